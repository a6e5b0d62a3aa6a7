/*
 * Renders one song row with no rank number, showing thumbnail, title, artist, optional
 * search-result text and badges on a CommonSongNorankLayout. createView builds the FrameLayout and
 * child layout once, setData rebinds that layout for each item, and destroy releases it after the
 * parent's teardown. Tapping the row pauses the current content and opens sing options. Tapping
 * the favorite control calls setSongFavorite with folder 0L if the song is already a favorite, and
 * otherwise opens SingMyKaraokeFavoriteMain for that song.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonSongNorankLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNSong;

import app.core.ContentStack;

public class ListViewItemSongNorank extends CMListItemViewParent<ListViewItemSongNorank.ListViewItem_SongAlbum_Data, FrameLayout> {
    public CommonSongNorankLayout mSongLayout = null;

    public void createView() {
        setView(new FrameLayout(getMLActivity()));
        mSongLayout = new CommonSongNorankLayout(getMLActivity());
        getView().addView(mSongLayout);
    }

    public void destroy() {
        super.destroy();
        // The child layout is destroyed after super.destroy(); it exists only if createView has
        // run.
        mSongLayout.destroy();
    }

    public Class<ListViewItem_SongAlbum_Data> getDataClass() {
        return ListViewItem_SongAlbum_Data.class;
    }

    public void setData(ListViewItem_SongAlbum_Data pData) {
        if (pData == null) {
            return;
        }
        // Swipe is switched off before the song check, so it stays off even for items that carry
        // no song.
        mSongLayout.showSwipe(false);

        final SNSong lTempSong = pData.aSong;
        // A null song skips all further binding, so text, listeners and badges keep their earlier
        // values.
        if (lTempSong != null) {
            mSongLayout.setData(lTempSong.mSongUUID.mUUID, lTempSong.mSearchResultText, lTempSong.mSongName, lTempSong.mArtist.mArtistName, Tool_App.getSongThumbnailURL(lTempSong), new View.OnClickListener() {
                public void onClick(View v) {
                    // on7Pause runs before sing options open, so the current content is paused
                    // first.
                    getMLContent().on7Pause();
                    Manager_Singing.openSingOption(getMLContent(), lTempSong, null);
                }
            });
            mSongLayout.setFavoriteClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The favorite state is read when the tap happens, not when the row is bound,
                    // so the tap sees any change made after binding.
                    if (Manager_User.isFavoriteSong(lTempSong.mSongUUID.mUUID)) {
                        Manager_User.setSongFavorite(lTempSong.mSongUUID.mUUID, 0L, true);
                    } else {
                        ContentStack.openContent(new SingMyKaraokeFavoriteMain(true, lTempSong.mSongUUID.mUUID));
                    }
                }
            });

            // Badges are built from the promotion, duet number, free flag, highlight and
            // user-upload fields, so the song must carry non-null mPromotion and mHighlight
            // objects.
            mSongLayout.setBadge(lTempSong.mPromotion.mPromotionUUID, lTempSong.mPromotion.mIsPromotionIng, lTempSong.mDuetNumber, lTempSong.mIsFree);
            mSongLayout.setHighLightBadge(lTempSong.mHighlight.mHighlightUUID);
            mSongLayout.setUGCBadge(lTempSong.mIsUserUpload);
        }
    }

    /**
     * Per-row item; aContestUUID defaults to 0 unless the two-argument constructor sets it.
     */
    public static class ListViewItem_SongAlbum_Data extends JMStructure {
        public SNSong aSong = null;
        public long aContestUUID = 0;

        public ListViewItem_SongAlbum_Data() {
            this.aSong = null;
        }

        public ListViewItem_SongAlbum_Data(SNSong pSong, long pContestUUID) {
            this.aSong = pSong;
            this.aContestUUID = pContestUUID;
        }

        public ListViewItem_SongAlbum_Data(SNSong pSong) {
            this.aSong = pSong;
        }
    }
}
