/*
 * Shows one member of a club's member-management list in a swipeable user row and lets the
 * operator kick a non-leader member through a reason dialog. createView must run before setData,
 * which fills the userListSwipe it builds. setData also reads the club from the ClubInfoPresenter
 * passed to the constructor, so rows need that constructor rather than the empty one. When a kick
 * is submitted with a non-empty reason, the presenter's leaveClub gets the club, the member's
 * UUID, the reason and this row's list position.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import com.sm1.EverySing.Common.LSA2;
import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonUserListSwipe;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNClubMember;

import app.town.listener.ClubManageMemberChannelClickListener;
import app.town.listener.DialogDismissCompleteListener;

public class ListViewItemClubManageMember extends CMListItemViewParent {
	public CommonUserListSwipe							userListSwipe           	= null;
	public	ClubInfoPresenter aClubInfoPresenter = null;

	public ListViewItemClubManageMember() {}

	public 	ListViewItemClubManageMember(ClubInfoPresenter clubInfoPresenter){
		this.aClubInfoPresenter = clubInfoPresenter;
	}
	@Override
	public void createView() {
		setView(new FrameLayout(getMLActivity()));
		userListSwipe = new CommonUserListSwipe(getMLActivity());
		((FrameLayout) getView()).addView(userListSwipe);
	}

	@Override
	public Class<ListViewItem_ClubManageMember_Data> getDataClass() {
		return ListViewItem_ClubManageMember_Data.class;
	}

	@Override
	public void setData(final Object data) {
		final ListViewItem_ClubManageMember_Data aData = (ListViewItem_ClubManageMember_Data) data;
		// Resets the swipe first so the branch below starts from the same state whichever layout
		// the row showed before.
		userListSwipe.showSwipe(false);
		final SNClubMember aClubMember = ((ListViewItem_ClubManageMember_Data) (data)).aClubMember;
		final SNClub club = aClubInfoPresenter.club;

		// Only the member whose user UUID equals aLeaderUUID gets the leader frame and no swipe,
		// so the kick action appears on every other row.
		if (aClubMember.mUser.mUserUUID == aData.aLeaderUUID){
			userListSwipe.setLeaderFrame(true);
			userListSwipe.setNoSwipe();
			userListSwipe.setData(null, aClubMember.mUser, null);
		}else {
			userListSwipe.setLeaderFrame(false);
			userListSwipe.showSwipe(true);
			userListSwipe.setData(null, aClubMember.mUser, null);
		}

		userListSwipe.setUserProfileClickListener(new ClubManageMemberChannelClickListener(ListViewItemClubManageMember.this, aClubMember));
		userListSwipe.setSwipeLayoutTextClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh dialog is built on each tap, bound to the member captured for this bind.
				final DialogBasic kickUserDialog = new DialogBasic(ListViewItemClubManageMember.this.getMLContent());

				String exitMessage = LSA2.Town.Club117.get();
				kickUserDialog.titleView.setText(exitMessage);
				kickUserDialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
				kickUserDialog.setContentType(DialogBasic.ContentType.TEXT_AND_EDITTEXT);
				// The kick reason is capped at 100 characters.
				kickUserDialog.setMaxLength(100);
				kickUserDialog.setEditHint(LSA2.Town.Club121.get());
				kickUserDialog.submitButton.setText(LSA2.Town.Club122.get());
				DialogBasic resultDialog = kickUserDialog.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
					@Override
					public void onDialogResult(final DialogBasic progenitor) {
						DialogBasic aDialog = progenitor;
						// With a missing or empty reason nothing is sent, so a kick always carries
						// a reason.
						if (kickUserDialog.getEditText() != null &&
								kickUserDialog.getEditText().length() > 0) {
							// The dismiss listener receives both this submit listener and the
							// dialog it fired for.
							aClubInfoPresenter.leaveClub(
									club.mClubUUID,
									aClubMember.mUser.mUserUUID,
									true,
									kickUserDialog.getEditText(),
									getPosition(),
									new DialogDismissCompleteListener(this, aDialog));
						}
					}
				});
				// Sets the subtitle on the dialog returned by setOnSubmitListener, filled in with
				// the member's nickname.
				resultDialog.setSubTitles(LSA2.Town.Club120.get(aClubMember.mUser.mNickName));
				resultDialog.show();
			}
		});
	}

	/**
	 * aLeaderUUID is compared with the member's user UUID to pick the leader layout. aIndex is the
	 * member's place in the page it came in; leaveClub is given the row's place in the list.
	 */
	public static class ListViewItem_ClubManageMember_Data extends JMStructure {
		/**
		 * setData reads aClubMember.mUser without null checks, so both must be set.
		 */
		public SNClubMember		aClubMember				= null;
		public int				aIndex					= 0;
		public long				aLeaderUUID				= 0;

		public ListViewItem_ClubManageMember_Data() {}

		public ListViewItem_ClubManageMember_Data(final SNClubMember aClubMember, final int aIndex, final long aLeaderUUID) {
			this.aClubMember	= aClubMember;
			this.aIndex			= aIndex;
			this.aLeaderUUID	= aLeaderUUID;
		}
	}
}
