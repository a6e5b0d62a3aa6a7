/*
 * Shows one join request for a club as a user row: the user's image and name, the request state, a
 * request-date text, and handlers for the profile and the detail ("more") action. createView
 * builds userList, and setData then fills it. A null request leaves the row's views exactly as the
 * last bind left them.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import com.sm1.EverySing.Common.LSA2;
import android.content.Context;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonUserListClub;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubJoinRequestType;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

import app.town.listener.ClubManageRequestChannelClickListener;
import app.town.listener.ClubManageRequestDetailClickListener;

public class ListViewItemClubManageRequest extends CMListItemViewParent {
	public 	ClubInfoPresenter 		aClubInfoPresenter = null;

	public 	CommonUserListClub 		userList	= null;
	/**
	 * Holds the state last shown, kept across binds of this row.
	 */
	public		E_ClubJoinRequestType	requestType	= null;

	public ListViewItemClubManageRequest() {}

	public 	ListViewItemClubManageRequest(ClubInfoPresenter clubInfoPresenter){
		this.aClubInfoPresenter	= clubInfoPresenter;
	}

	@Override
	public void createView() {
		setView(new FrameLayout(getMLActivity()));
		userList = new CommonUserListClub(getMLActivity());
		((FrameLayout) getView()).addView(userList);
	}

	@Override
	public Class<ListViewItem_ClubManageRequest_Data> getDataClass() {
		return ListViewItem_ClubManageRequest_Data.class;
	}
	@Override
	public void setData(final Object data) {
		ListViewItem_ClubManageRequest_Data aData = (ListViewItem_ClubManageRequest_Data) data;
		final SNClubJoinRequest aRequest = aData.aRequest;

		if(aRequest != null){
			// The relative "time ago" text is put into a localized string, and that string is then
			// used as the pattern for formatting the request date.
			String dateFormat	= LSA2.Town.Club125_1.get(aRequest.mDateTime_Requested.formatBefore());
			String dateTxt 		= aRequest.mDateTime_Requested.format(dateFormat);

			// Only these four types update requestType. Any other value keeps whatever an earlier
			// bind stored.
			if(aRequest.mClubJoinRequestType == E_ClubJoinRequestType.Waiting)	{ requestType = E_ClubJoinRequestType.Waiting; }
			if(aRequest.mClubJoinRequestType == E_ClubJoinRequestType.Accept) 	{ requestType = E_ClubJoinRequestType.Accept; }
			if(aRequest.mClubJoinRequestType == E_ClubJoinRequestType.Cancel) 	{ requestType = E_ClubJoinRequestType.Cancel; }
			if(aRequest.mClubJoinRequestType == E_ClubJoinRequestType.Reject) 	{ requestType = E_ClubJoinRequestType.Reject; }

			userList.setImageText(aRequest.mUser);
			userList.setTvStateText(requestType);
			userList.setJoinDate(dateTxt);
			userList.setUserProfileClickListener(new ClubManageRequestChannelClickListener(this, aRequest));
			// The detail listener receives the whole data item, so it can reach the context and
			// index as well as the request.
			userList.setTvMoreClickListener(new ClubManageRequestDetailClickListener(this, aRequest, aData));

			// Asks for a new layout pass after the texts and state have changed size.
			userList.requestLayout();
		}
	}

	public static class ListViewItem_ClubManageRequest_Data extends JMStructure {
		public 	int 					aIndex		= 0;
		public	SNClubJoinRequest 		aRequest 	= null;
		/**
		 * Carried for consumers of the item, such as the detail listener.
		 */
		public	Context		 			mContext 	= null;

		public ListViewItem_ClubManageRequest_Data() {}

		public ListViewItem_ClubManageRequest_Data(final SNClubJoinRequest aRequest, final	Context aContext, final int aIndex) {
			this.aRequest	= aRequest;
			this.mContext	= aContext;
			this.aIndex		= aIndex;
		}
	}
}
