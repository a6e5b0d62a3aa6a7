/*
 * A compact list row that shows a song or an artist in a CommonSongAndArtistSmallView inside a
 * FrameLayout. createView must run before setData, because setData writes straight to
 * mSongAndArtistView. setData checks the song first and then the artist, so an artist in the same
 * data overwrites the song's text, badges and click action. Song taps open the sing options.
 * Artist taps log a "view_artist" event and open the artist's song list.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.Common.view.CommonSongAndArtistSmallView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB03_Sing.SingCategoryArtistSongList;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class ListViewItemSongAndArtistSmall extends CMListItemViewParent<ListViewItemSongAndArtistSmall.ListViewItem_SongAndArtist_Data, FrameLayout> {
    public static class ListViewItem_SongAndArtist_Data {
        public SNSong aSNSong = null;
        public SNArtist aSNArtist = null;
        /**
         * Read only in the song branch, and only when the current tab is 1.
         */
        public View.OnClickListener aItemListener = null;

        public ListViewItem_SongAndArtist_Data() {}
        public ListViewItem_SongAndArtist_Data(SNSong pSNSong) { this.aSNSong = pSNSong; }
        public ListViewItem_SongAndArtist_Data(SNSong pSNSong, View.OnClickListener pLister) { this.aSNSong = pSNSong; this.aItemListener = pLister;}
        public ListViewItem_SongAndArtist_Data(SNArtist pSNAritst) { this.aSNArtist = pSNAritst; }
    }

    public CommonSongAndArtistSmallView mSongAndArtistView = null;

    @Override public void createView() {
        this.setView(new FrameLayout(this.getMLActivity()));
        this.mSongAndArtistView = new CommonSongAndArtistSmallView(this.getMLActivity());
        this.getView().addView(this.mSongAndArtistView);
    }

    @Override public Class<ListViewItem_SongAndArtist_Data> getDataClass() {
        return ListViewItem_SongAndArtist_Data.class;
    }

    @Override public void setData(final ListViewItem_SongAndArtist_Data pData) {
        // pData is dereferenced at once, so callers must not pass null here.
        if(pData.aSNSong != null) {
            final SNSong lSNSong = pData.aSNSong;
            // Small rows never show search-result text or a trailing value, so both slots get
            // null.
            this.mSongAndArtistView.setData(null, lSNSong.mSongName, lSNSong.mArtist.mArtistName, Tool_App.getSongImageUrl(lSNSong), null);

            this.mSongAndArtistView.setEventBadge(lSNSong.mPromotion.mPromotionUUID, lSNSong.mPromotion.mIsPromotionIng);
            this.mSongAndArtistView.setUGCBadge(lSNSong.mPromotion.mPromotionUUID, lSNSong.mPromotion.mIsPromotionIng, lSNSong.mIsUserUpload);

            this.mSongAndArtistView.setFavoriteBadge(Manager_User.isSongFavorite(lSNSong.mSongUUID.mUUID));
            this.mSongAndArtistView.setRecordBadge(true, R.drawable.overrides_list_contents_album_sing);
            this.mSongAndArtistView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The extra listener fires only while ContentStack.currentTab equals 1; the
                    // sing options open on every tab.
                    if(ContentStack.currentTab == 1) {
                        if(pData.aItemListener != null) pData.aItemListener.onClick(v);
                    }
                    Manager_Singing.openSingOption(getMLContent(), lSNSong, null);
                }
            });
        }

        if(pData.aSNArtist != null) {
            final SNArtist lSNAritst = pData.aSNArtist;
            this.mSongAndArtistView.setData(null, lSNAritst.mArtistName, lSNAritst.mArtistName_En, lSNAritst.mS3Key_ArtistImage.mCloudFrontUrl, null);
            // Artist rows clear the event badge by passing UUID 0 and not-in-progress.
            this.mSongAndArtistView.setEventBadge(0, false);
            // A favourite artist shows the artist album badge; any other artist has its record
            // badge hidden.
            if(lSNAritst.mIsFavorite) {
                this.mSongAndArtistView.setRecordBadge(true, R.drawable.overrides_list_contents_album_artist);
            } else {
                this.mSongAndArtistView.setRecordBadge(false, 0);
            }
            this.mSongAndArtistView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Bundle lBundle = new Bundle();
                    // The UUID goes in as a decimal string, e.g. UUID 7 becomes "7".
                    lBundle.putString("artist_id", String.valueOf(lSNAritst.mArtistUUID.mUUID));
                    AnalyticsEvents.logEventWithScreenAndBundle("view_artist", lBundle);
                    // No contest UUID is passed here, unlike the larger song-and-artist row.
                    ContentStack.openContent(new SingCategoryArtistSongList(lSNAritst));
                }
            });
        }

    }
}
