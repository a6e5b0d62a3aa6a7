/*
 * Shows a club talk notice by handing the item's talk to a ClubTalkNoticeLayout, which owns all
 * display of it. The layout is built with the presenter given to the constructor; the empty
 * constructor leaves that presenter null.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.cyrerio.everysing.server.structure.SNClubTalk;

import app.town.feed.ClubTalkNoticeLayout;

public class ListViewItemClubTalkNotice extends CMListItemViewParent {

	public	ClubInfoPresenter 		aClubInfoPresenter 	= null;

	public ClubTalkNoticeLayout noticeView = null;

	public ListViewItemClubTalkNotice() {}

	public ListViewItemClubTalkNotice(final ClubInfoPresenter clubInfoPresenter){
		this.aClubInfoPresenter = clubInfoPresenter;
	}

	@Override
	public void createView() {
		setView(new FrameLayout(getMLActivity()));
		this.noticeView = new ClubTalkNoticeLayout(getMLActivity(), this.aClubInfoPresenter);
		((FrameLayout) getView()).addView(noticeView);
	}


	@Override
	public Class<ListViewItem_TalkNotice_Data> getDataClass() {
		return ListViewItem_TalkNotice_Data.class;
	}


	@Override
	public void setData(final Object data) {
		final ListViewItem_TalkNotice_Data aData = (ListViewItem_TalkNotice_Data)data;
		final ClubTalkNoticeLayout notice = noticeView;
			SNClubTalk talk = aData.aClubTalk;

			// The talk is passed on unchecked, null included, so setContent decides what an empty
			// notice looks like.
			notice.setContent(talk);
	}

	public static class ListViewItem_TalkNotice_Data extends JMStructure {
		/**
		 * Null until set, either by the data constructor or directly.
		 */
		public SNClubTalk aClubTalk;

		public ListViewItem_TalkNotice_Data(){
			this.aClubTalk = null;
		}

		public ListViewItem_TalkNotice_Data(final SNClubTalk aClubTalk) {
			this.aClubTalk = aClubTalk;
		}
	}
}
