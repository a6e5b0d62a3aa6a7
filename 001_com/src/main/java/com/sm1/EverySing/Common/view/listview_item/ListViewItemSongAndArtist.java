/*
 * A list row that shows either a song, an artist or a user posting in one CommonSongAndArtistView
 * held inside a FrameLayout. createView builds the two views and must run before setData, because
 * setData writes to mSongAndArtistView without a null check. setData fills in the text, image and
 * badges for whichever item the data carries. It also installs the click action for that item:
 * song rows open the sing options, artist rows open the artist's song list and log an analytics
 * event, and posting rows open the posting.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.Common.view.CommonSongAndArtistView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB03_Sing.SingCategoryArtistSongList;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class ListViewItemSongAndArtist extends CMListItemViewParent<ListViewItemSongAndArtist.ListViewItem_SongAndArtist_Data, FrameLayout> {
    /**
     * Holds the item for one row. setData checks aSNSong, aSNArtist and aSNPosting in that order,
     * and each branch replaces the text, image and click listener. When more than one is set, the
     * posting wins over the artist and the artist wins over the song.
     */
    public static class ListViewItem_SongAndArtist_Data {
        public SNUserPosting aSNPosting = null;
        public SNSong aSNSong = null;
        public SNArtist aSNArtist = null;
        /**
         * Stays 0 unless an artist constructor supplies it, and it is read only by the artist
         * click, which hands it to SingCategoryArtistSongList.
         */
        public long aContestUUID = 0;
        /**
         * Read only in the song branch, where it runs on tap before the sing options open.
         */
        public View.OnClickListener aListener = null;

        public ListViewItem_SongAndArtist_Data() {}
        public ListViewItem_SongAndArtist_Data(SNSong pSNSong) { this.aSNSong = pSNSong; }
        public ListViewItem_SongAndArtist_Data(SNArtist pSNArtist) { this.aSNArtist = pSNArtist; }
        public ListViewItem_SongAndArtist_Data(SNArtist pSNArtist, long pContestUUID) { this.aSNArtist = pSNArtist; this.aContestUUID = pContestUUID; }
        public ListViewItem_SongAndArtist_Data(SNArtist pSNArtist, long pContestUUID, View.OnClickListener pListener) {
            this.aSNArtist = pSNArtist;
            this.aContestUUID = pContestUUID;
            this.aListener = pListener;
        }
        public ListViewItem_SongAndArtist_Data(SNUserPosting pSNPosting) { this.aSNPosting = pSNPosting; }
    }

    public CommonSongAndArtistView mSongAndArtistView = null;

    @Override public void createView() {
        this.setView(new FrameLayout(this.getMLActivity()));
        this.mSongAndArtistView = new CommonSongAndArtistView(this.getMLActivity());
        this.getView().addView(this.mSongAndArtistView);
    }

    @Override public Class<ListViewItem_SongAndArtist_Data> getDataClass() {
        return ListViewItem_SongAndArtist_Data.class;
    }

    @Override public void setData(final ListViewItem_SongAndArtist_Data pData) {
        // A null item leaves the row showing whatever was bound to it before.
        if(pData == null) return;

        if(pData.aSNSong != null) {
            final SNSong lSNSong = pData.aSNSong;
            // Song rows pass the song's search-result text first and the artist's name as the
            // subtitle, with nothing in the trailing slot.
            this.mSongAndArtistView.setData(lSNSong.mSearchResultText, lSNSong.mSongName, lSNSong.mArtist.mArtistName, Tool_App.getSongImageUrl(lSNSong), null);
            this.mSongAndArtistView.setFavoriteBadge(Manager_User.isSongFavorite(lSNSong.mSongUUID.mUUID));
            this.mSongAndArtistView.setEventBadge(lSNSong.mPromotion.mPromotionUUID, lSNSong.mPromotion.mIsPromotionIng);
            this.mSongAndArtistView.setUGCBadge(lSNSong.mPromotion.mPromotionUUID, lSNSong.mPromotion.mIsPromotionIng, lSNSong.mIsUserUpload);
            this.mSongAndArtistView.setRecordBadge(true, R.drawable.overrides_list_contents_album_sing);
            this.mSongAndArtistView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The optional listener runs first; the sing options open on every tap whether
                    // or not a listener is set.
                    if(pData.aListener != null) pData.aListener.onClick(v);
                    Manager_Singing.openSingOption(getMLContent(), lSNSong, null);
                }
            });
        }

        if(pData.aSNArtist != null) {
            final SNArtist lSNArtist = pData.aSNArtist;

            this.mSongAndArtistView.setData(lSNArtist.mSearchResultText, lSNArtist.mArtistName, lSNArtist.mArtistName_En, lSNArtist.mS3Key_ArtistImage.mCloudFrontUrl, null);
            // Artist rows carry no record badge.
            this.mSongAndArtistView.setRecordBadge(false, 0);

            this.mSongAndArtistView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Bundle lBundle = new Bundle();
                    // The artist UUID is sent as a decimal string, so an artist with UUID 42 is
                    // logged as "42".
                    lBundle.putString("artist_id", String.valueOf(lSNArtist.mArtistUUID.mUUID));
                    AnalyticsEvents.logEventWithScreenAndBundle("view_artist", lBundle);
                    ContentStack.openContent(new SingCategoryArtistSongList(lSNArtist, pData.aContestUUID));
                }
            });
        }

        if(pData.aSNPosting != null) {
            final SNUserPosting lSNPosting = pData.aSNPosting;

            // Posting rows have no search text: the song name is the title and the uploader's
            // nickname the subtitle. The square video thumbnail is the image, and the recorded
            // duration, formatted by formatClockWrapped, fills the trailing slot.
            this.mSongAndArtistView.setData(null, lSNPosting.mSong.mSongName, lSNPosting.mUser.mNickName, lSNPosting.mS3Key_VideoThumbnail_Square.mCloudFrontUrl, Tool_App.formatClockWrapped(lSNPosting.mUserRecorded.mDurationInSec));
            this.mSongAndArtistView.setRecordBadge(false, 0);
            // An empty badge list hides the badge area instead of showing an empty set.
            if(lSNPosting.mBadgeList.size() > 0) {
                this.mSongAndArtistView.setBadges(lSNPosting.mBadgeList);
            } else {
                this.mSongAndArtistView.setBadgesVisible(false);
            }

            this.mSongAndArtistView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // A tap on a posting whose isAvailable returns false does nothing.
                    if(lSNPosting.isAvailable()) PostingParent.openPosting(lSNPosting.mUserPostingUUID, lSNPosting.mSong.mSongUUID, lSNPosting.mUser.mUserUUID, true);
                }
            });
        }

    }
}
