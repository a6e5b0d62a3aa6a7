/*
 * Shows a popular-club card. createView wraps a CommonPopularClubView in a FrameLayout. setData
 * passes the club to that view and installs a click listener that opens a ClubMain screen, for
 * that club and the current user, through ContentStack.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.Common.view.CommonPopularClubView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB04_Town.ClubMain;
import app.core.ContentStack;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNClub;

public class ListViewItemPopuarClub
		extends CMListItemViewParent<ListViewItemPopuarClub.ListViewItem_PopuarClub_Data, FrameLayout>
{
	private CommonPopularClubView mClubView = null;

	@Override
	public Class<ListViewItem_PopuarClub_Data> getDataClass()
	{
		return ListViewItem_PopuarClub_Data.class;
	}

	@Override
	public void createView()
	{
		setView(new FrameLayout(getMLActivity()));

		mClubView = new CommonPopularClubView(getMLActivity());
		getView().addView(mClubView);
	}

	@Override
	public void setData(final ListViewItem_PopuarClub_Data pData)
	{
		// A null data object skips the whole bind, so the card keeps its previous club and
		// listener.
		if (pData != null)
		{
			mClubView.setData(pData.aClub);

			mClubView.requestLayout();

			// A new listener is created on each bind and captures pData, so a tap opens the club
			// from the latest bind, not the one present when the view was created.
			mClubView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					ClubMain cm = new ClubMain(pData.aClub.mClubUUID, Manager_User.getUserUUID());
					ContentStack.openContent(cm);
				}
			});
		}
	}

	public static class ListViewItem_PopuarClub_Data
	{
		public SNClub aClub = null;

		public ListViewItem_PopuarClub_Data()
		{
		}

		public ListViewItem_PopuarClub_Data(SNClub pClub)
		{
			aClub = pClub;
		}
	}
}
