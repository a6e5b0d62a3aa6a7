/*
 * Binds one club talk post into a ClubTalkItemView: leader mark, profile image, official or
 * premium badge, nickname, posting time, body and comment count. aIsDetail chooses between list
 * mode and detail mode. In list mode the menu icon is hidden, the whole view is clickable, and
 * body expansion is checked later. In detail mode the menu icon shows and the "more" text is
 * hidden. setData reads the club leader through the presenter handed to the view in createView, so
 * rows need the presenter constructor.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.SNClubTalk;
import com.cyrerio.everysing.server.structure.SNUser;

import app.town.feed.ClubTalkExpandRunnable;
import app.town.feed.ClubTalkItemMenuListener;
import app.town.feed.ClubTalkItemView;

public class ListViewItemClubTalk extends CMListItemViewParent {
	public	ClubInfoPresenter 		aClubInfoPresenter 	= null;
	public ClubTalkItemView 		talkView 			= null;

	public ListViewItemClubTalk() {}

	public 	ListViewItemClubTalk(ClubInfoPresenter clubInfoPresenter){
		this.aClubInfoPresenter = clubInfoPresenter;
	}
	@Override
	public void createView() {
		setView(new FrameLayout(getMLActivity()));
		this.talkView = new ClubTalkItemView(getMLActivity(), this.aClubInfoPresenter);
		talkView.setMLContent(getMLContent());
		((FrameLayout) getView()).addView(talkView);
	}

	@Override
	public Class<ListViewItem_Talk_Data> getDataClass() {
		return ListViewItem_Talk_Data.class;
	}

	@Override
	public void setData(final Object data) {
		ListViewItem_Talk_Data aData	= ((ListViewItem_Talk_Data) (data));
		ClubTalkItemView view 			= this.talkView;
		boolean isDetail  	 			= aData.aIsDetail;
		final SNClubTalk talk 			= aData.aClubTalk;

		view.talk = talk;
		// The menu listener is attached in both modes, even when the icon is hidden.
		view.moreImage.setOnClickListener(new ClubTalkItemMenuListener(view, talk));
		if(isDetail == true) {
			view.moreImage.setVisibility(View.VISIBLE);
		}else{
			view.moreImage.setVisibility(View.GONE);
			// In list mode the item view acts as its own click listener.
			view.setOnClickListener(view);
		}

		if(talk != null) {

			// 그룹장 리더이미지 노출여부
			if(view.aClubInfoPresenter.club.mUser_Leader.mUserUUID == talk.mUser.mUserUUID) {
				view.leaderImage.setVisibility(View.VISIBLE);
			}else{
				view.leaderImage.setVisibility(View.GONE);
			}

			view.profileImage.setUserProfileImage(talk.mUser);

			SNUser user = talk.mUser;
			// The official check comes first, so an Admin user shows the official badge even when
			// also premium. A null user is not official.
			boolean isOfficial = user != null && user.mUserStarType == E_UserStarType.Admin;
			if(isOfficial == true){
				view.vipBadgeImage.setVisibility(View.VISIBLE);
				view.vipBadgeImage.setImageResource(R.drawable.badge_official_01);

			}else{
				boolean vipUser = Manager_User.isVipUser(talk.mUser);
				if (vipUser) {
					view.vipBadgeImage.setVisibility(View.VISIBLE);
					view.vipBadgeImage.setImageResource(R.drawable.badge_premium_profile);
				}else{
					// INVISIBLE keeps the badge's space, so the nickname stays in place whether or
					// not a badge shows.
					view.vipBadgeImage.setVisibility(View.INVISIBLE);
				}
			}

			view.nicknameText.setText(talk.mUser.mNickName);
			// One week is 1000 × 60 × 60 × 24 × 7 = 604,800,000 ms. A post created 8 days ago
			// shows its date, and one from 2 days ago shows relative text.
			long oneWeekTime = 1000L * 60 * 60 * 24 * (7);
			if(talk.mDateTime_Created.getTime() < (JMDate.getCurrentTime() - oneWeekTime)){
				view.timeText.setText(talk.mDateTime_Created.toStringForDate());
			}else
			view.timeText.setText(talk.mDateTime_Created.formatBefore());

			view.commentText.setText(talk.mContent);
			if(!isDetail){
				// Posted to the text view, so the expand check runs later on the UI thread, after
				// the new text has been applied.
				view.commentText.post(new ClubTalkExpandRunnable(view));

			}else{
				view.moreText.setVisibility(View.GONE);
			}

			view.guestCommentCountText.setText(String.valueOf(talk.mCount_Comment));
		}
	}

	public static class ListViewItem_Talk_Data extends JMStructure {
		/**
		 * Also decides whether binding shows the menu icon or makes the view clickable.
		 */
		public boolean aIsDetail		= 	false;
		public SNClubTalk aClubTalk 	= 	null;

		public ListViewItem_Talk_Data() {}

		public ListViewItem_Talk_Data(final boolean isDetail, final SNClubTalk aClubTalk) {
			this.aIsDetail	= isDetail;
			this.aClubTalk 	= aClubTalk;
		}
	}
}
