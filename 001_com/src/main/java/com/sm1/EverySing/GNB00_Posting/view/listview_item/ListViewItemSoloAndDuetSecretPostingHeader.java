/*
 * Builds the header of a secret posting list item as a vertical stack: a secret-info banner, a
 * player sized to the display width, a song caption view and a user list. createView builds these
 * views and setData fills them from a ListViewItem_PostingHeader_Data, so setData relies on
 * createView having run first. While setData runs, the item makes itself the Manager_Player
 * overlay and offers its root layout as the player control layout.
 */
package com.sm1.EverySing.GNB00_Posting.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_Posting.SecretPostingParent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Player;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.posting.view2.PostingSecretInfoView;
import app.posting.view2.PostingSongView;
import app.posting.view2.PostingUserInfoView;
import app.core.duet.VideoSizeRatio;
import d.n.a.p.e0.player.controls.PlayerControlLayout;

import java.util.List;

public class ListViewItemSoloAndDuetSecretPostingHeader extends CMListItemViewParent implements PlayerControlLayout
{
    public SecretPostingParent aParentContent = null;
    public SNUserPosting aUserPosting = null;

    public PostingSongView songInfoView = null;
    public PostingUserInfoView userListView = null;

    /**
     * Picks the sizing ratio for video, the value passed to PostingUserInfoView, and whether
     * setData reads mList_Duets or the posting's own user.
     */
    public boolean aIsDuet;
    public Manager_Player aManagerPlayer;
    /**
     * Created in createView and attached to the manager on each setData call that has a posting,
     * so the same view instance is reused across calls.
     */
    public Manager_Player.PlayerContainer playerView = null;

    /**
     * Payload for setData; a non-null aSong sets the song caption, otherwise the posting's own
     * mSong supplies it.
     */
    public static class ListViewItem_PostingHeader_Data extends JMStructure
    {
        public SNSong aSong = null;
        public SNUserPosting aUserPosting = null;

        public ListViewItem_PostingHeader_Data()
        {
        }

        public ListViewItem_PostingHeader_Data(SNSong song, SNUserPosting userPosting){
            this.aSong = song;
            this.aUserPosting = userPosting;
        }
    }

    /**
     * With this constructor aManagerPlayer stays null, so createView returns without building any
     * view.
     */
    public ListViewItemSoloAndDuetSecretPostingHeader()
    {
    }

    public ListViewItemSoloAndDuetSecretPostingHeader(SecretPostingParent parent, SNUserPosting userPosting, boolean isDuet, Manager_Player managerPlayer)
    {
        this.aParentContent = parent;
        this.aUserPosting = userPosting;
        this.aIsDuet = isDuet;
        this.aManagerPlayer = managerPlayer;
    }

    @Override
    public void createView()
    {
        // Without a player manager nothing is built, and the views that setData uses stay null.
        if (this.aManagerPlayer == null) {
            return;
        }

        this.setView(new LinearLayout(this.getMLActivity()));
        ((LinearLayout) this.getView()).setOrientation(LinearLayout.VERTICAL);

        PostingSecretInfoView  secretInfoView = new PostingSecretInfoView(this.getMLActivity());
        ((LinearLayout) this.getView()).addView(secretInfoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        ////플레이어
        int width = Tool_App.getDisplayWidth();
        int height = 0;
        // Player size comes from the posting given to the constructor, not from the data later
        // passed to setData.
        SNUserRecorded recorded = this.aUserPosting.mUserRecorded;

        // Height comes from one of three VideoSizeRatio constants chosen by record mode and
        // solo/duet, each given the full display width and the recording's mDuetVersion; any mode
        // other than Video uses the audio ratio.
        if(recorded.mRecordMode == E_RecordMode.Video){
            if(this.aIsDuet == false){//solo
                height = VideoSizeRatio.VIDEO_SIZE_SOLO.scaledWidth(width, recorded.mDuetVersion);
            }
            else{//duet
                height = VideoSizeRatio.VIDEO_SIZE_DUET_FINISHED.scaledWidth(width, recorded.mDuetVersion);
            }
        }
        else{
            height = VideoSizeRatio.AUDIO_SIZE.scaledWidth(width, recorded.mDuetVersion);
        }
        // The player is added right after the banner, which fixes the vertical order as banner,
        // player, song view, user list.
        this.playerView = this.aManagerPlayer.createPlayer(getMLContent(), true, width, height);

        ((LinearLayout) this.getView()).addView(playerView);


        this.aManagerPlayer.getPlayerController();

        ////곡
        boolean enableShowingMoreCaption =
                this.aUserPosting.mIsPublish &&
                this.aUserPosting.mIsShowable;
        // The extra caption is enabled only when the posting is both published and showable;
        // either flag false turns it off.
        songInfoView = new PostingSongView(this.getMLActivity(), false, enableShowingMoreCaption);
        ((LinearLayout) this.getView()).addView(songInfoView);
        ////유저리스트
        if(this.aIsDuet){//duet
            // Passed 2 for duet and 1 for solo; setData later binds one entry for solo and one
            // entry per duet record for duet.
            userListView = new PostingUserInfoView(this.getMLActivity(), 2);
        }
        else{//solo
            userListView = new PostingUserInfoView(this.getMLActivity(), 1);
        }
        ((LinearLayout) this.getView()).addView(userListView);
    }

    @Override
    public List<View> getViews() {
        return null;
    }

    @Override
    public Class<ListViewItem_PostingHeader_Data> getDataClass() {
        // Tells the list which payload class setData will receive.
        return ListViewItem_PostingHeader_Data.class;
    }

    @Override
    public void setData(Object object) {
        // The payload must be a ListViewItem_PostingHeader_Data; any other type throws
        // ClassCastException before anything is set.
        ListViewItem_PostingHeader_Data data = (ListViewItem_PostingHeader_Data) object;
        // Set before the null check, so even a null payload makes this item the player's overlay.
        this.aManagerPlayer.overlay = this;
        if (data != null) {
            if (data.aSong != null) {
                songInfoView.setSongAndArtist(data.aSong.mSongName, data.aSong.mArtist.mArtistName);
            }
            if (data.aUserPosting != null) {
                // When both aSong and aUserPosting are given, the caption keeps aSong's names and
                // the posting's mSong is not read.
                if(data.aSong == null){
                    SNSong song = data.aUserPosting.mSong;
                    songInfoView.setSongAndArtist(song.mSongName, song.mArtist.mArtistName);
                }

                ////플레이어
                SNUserPosting userPosting = data.aUserPosting;
                // The player view is attached first and the posting handed over after, so the
                // manager already holds this item's view when it receives the posting.
                this.aManagerPlayer.attachPlayer(this.playerView);
                this.aManagerPlayer.setUserPosting(userPosting);

                ////유저 리스트
                SNUser[] aUserArray = null;
                String[] aRoleArray = null;
                String[] aCommentArray = null;
                if (this.aIsDuet) {
                    // One entry per SNDuet in list order: a list of two gives three arrays of
                    // length two, where index i holds that duet's user, its part name from
                    // Tool_App.getDuetPartName and its comment.
                    JMVector<SNDuet> listDuets = userPosting.mList_Duets;
                    int duetSize = listDuets.size();
                    aUserArray = new SNUser[duetSize];
                    aRoleArray = new String[listDuets.size()];
                    aCommentArray = new String[listDuets.size()];
                    for (int i = 0; i < aUserArray.length; i++) {
                        aUserArray[i] = listDuets.get(i).mUser;
                        aRoleArray[i] = Tool_App.getDuetPartName(listDuets.get(i));
                        aCommentArray[i] = listDuets.get(i).mComment;
                    }
                }else{
                    // Solo binds a single entry, the posting's user with the posting text as
                    // comment; the role entry stays null.
                    aUserArray = new SNUser[1];
                    aRoleArray = new String[1];
                    aCommentArray = new String[1];
                    aUserArray[0] = userPosting.mUser;
                    aCommentArray[0] = userPosting.mPosting;
                }
                // The three arrays are parallel: same length, and the same index refers to the
                // same user.
                userListView.bindUsers(aUserArray, aRoleArray, aCommentArray);
            }
        }
    }

    @Override
    public LinearLayout getControlLayout() {
        // The vertical LinearLayout built in createView doubles as the player control layout.
        return (LinearLayout) getView();
    }
}
