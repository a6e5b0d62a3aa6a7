/*
 * Builds the header row shown above a secret duet-host posting: a vertical layout holding a
 * secret-info view, a player container, a song view and a user info view, which it then fills from
 * a header data object. createView must run before setData, because setData writes into the song
 * view, player container and user view that createView creates and keeps in fields. The shared
 * Manager_Player creates the player, receives this item as its overlay, has the container attached
 * to it and is handed the posting to play.
 */
package com.sm1.EverySing.GNB00_Posting.view.listview_item;

import android.view.View;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_Posting.SecretPostingParent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Player;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.posting.view2.PostingSecretInfoView;
import app.posting.view2.PostingSongView;
import app.posting.view2.PostingUserInfoView;
import d.n.a.p.e0.player.controls.PlayerControlLayout;
import app.core.duet.VideoSizeRatio;

import java.util.ArrayList;
import java.util.List;

public class ListViewItemDuetHostSecretPostingHeader extends CMListItemViewParent implements PlayerControlLayout  {
	
	public SecretPostingParent aParentContent = null;
	public SNUserPosting aUserPosting = null;
	public Manager_Player aManagerPlayer;
	
	public PostingSongView songView = null;
	public PostingUserInfoView userInfoView = null;
	public Manager_Player.PlayerContainer playerContainer = null;
	
	public PostingSecretInfoView secretInfoView = null;

	public ListViewItemDuetHostSecretPostingHeader() {
		super();
	}

	public ListViewItemDuetHostSecretPostingHeader(
			SecretPostingParent aParentContent,
			SNUserPosting aUserPosting,
			Manager_Player aManagerPlayer) {
		super();
		this.aParentContent = aParentContent;
		this.aUserPosting = aUserPosting;
		this.aManagerPlayer = aManagerPlayer;
	}

	@Override
	public List<View> getViews() {
		// Only the secret-info view is reported, so the player, song and user views built in
		// createView are not part of this list.
		ArrayList<View> views = new ArrayList<>();
		views.add(secretInfoView);
		return views;
	}

	@Override
	public void createView() {
		// Without a player manager the method returns before any layout is set, so no view is
		// built for the item.
		if(aManagerPlayer == null){
			return;
		}
		setView(new LinearLayout(getMLActivity()));
		((LinearLayout) getView()).setOrientation(LinearLayout.VERTICAL);
		
		secretInfoView = new PostingSecretInfoView(getMLActivity());
		((LinearLayout) getView()).addView(secretInfoView);
		
		int aDisplayWidth = Tool_App.getDisplayWidth();

		int aDisplayHeight;

		// The player height is the ratio's scaledWidth result for the full display width and the
		// recording's duet version: the duet-host video ratio for video recordings, the audio
		// ratio for every other record mode.
		if(this.aUserPosting.mUserRecorded.mRecordMode == E_RecordMode.Video) {
			aDisplayHeight = VideoSizeRatio.VIDEO_SIZE_DUET_HOST.scaledWidth(aDisplayWidth, this.aUserPosting.mUserRecorded.mDuetVersion);
		} else {
			aDisplayHeight = VideoSizeRatio.AUDIO_SIZE.scaledWidth(aDisplayWidth, this.aUserPosting.mUserRecorded.mDuetVersion);
		}

		playerContainer = aManagerPlayer.createPlayer(getMLContent(), true, aDisplayWidth, aDisplayHeight);
		((LinearLayout) getView()).addView(playerContainer);
		aManagerPlayer.getPlayerController();
		
		// The third argument is true only when the posting is both published and showable.
		songView = new PostingSongView(getMLActivity(), false, aUserPosting.mIsPublish == true && aUserPosting.mIsShowable == true);
		((LinearLayout) getView()).addView(songView);
		userInfoView = new PostingUserInfoView(getMLActivity(), 1);
		((LinearLayout) getView()).addView(userInfoView);
	}

	@Override
	public LinearLayout getControlLayout() {
		return (LinearLayout) getView();
	}

	@Override
	public Class<ListViewItem_PostingHeader_Data> getDataClass() {
		return ListViewItem_PostingHeader_Data.class;
	}

	@Override
	public void setData(Object aData) {
		// The cast expects the class named by getDataClass; the overlay is set before the null
		// check, so it is set even for null data.
		ListViewItem_PostingHeader_Data aCastedData = (ListViewItem_PostingHeader_Data) aData;
		aManagerPlayer.overlay = this;
		
		if(aCastedData != null){
			// The song in the data takes priority; the posting's own song is used only when no
			// separate song was supplied.
			if(aCastedData.aSong != null){
				songView.setSongAndArtist(aCastedData.aSong.mSongName, aCastedData.aSong.mArtist.mArtistName);
			}
			
			if(aCastedData.aUserPosting != null){
				if (aCastedData.aSong == null){
					songView.setSongAndArtist(aCastedData.aUserPosting.mSong.mSongName, aCastedData.aUserPosting.mSong.mArtist.mArtistName);
				}
				
				SNUserPosting aUserPosting = aCastedData.aUserPosting;

				aManagerPlayer.attachPlayer(playerContainer);
				
				aManagerPlayer.setUserPosting(aUserPosting);
				
				// The user view is bound with three parallel one-element arrays, so index 0 holds
				// this posting's user, its part name and its posting text together.
				String[] aArray_Part = new String[1];
				aArray_Part[0] = Tool_App.getPostingPartName(aUserPosting);
				
				String[] aArray_Text = new String[1];
				aArray_Text[0] = aUserPosting.mPosting;
				
				SNUser[] aArray_User = new SNUser[1];
				aArray_User[0] = aUserPosting.mUser;
				userInfoView.bindUsers(aArray_User, aArray_Part, aArray_Text);
			}
		}
	}

	/**
	 * Carries the song and user posting for one header; either may be null, and setData then skips
	 * the matching step.
	 */
	public static class ListViewItem_PostingHeader_Data extends JMStructure {
		public SNSong aSong = null;
		public SNUserPosting aUserPosting = null;
		
		public ListViewItem_PostingHeader_Data() {
			super();
		}
		
		public ListViewItem_PostingHeader_Data(SNSong aSong, SNUserPosting aUserPosting) {
			super();
			this.aSong = aSong;
			this.aUserPosting = aUserPosting;
		}
	}

}
