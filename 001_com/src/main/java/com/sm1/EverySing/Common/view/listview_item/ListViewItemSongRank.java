/*
 * Renders one ranked song row on a CommonSongRankLayout. setData chooses among several rank
 * displays using flags on the item, then binds title, artist, thumbnail, badges and click actions.
 * createView builds the layout once, and setData rebinds it for each item; setData expects a
 * non-null item and song. Row taps open sing options. Favorite taps call setSongFavorite with
 * folder 0L for a song that is already a favorite, and otherwise open the favorite-folder screen.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonSongRankLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNSong;

import app.core.ContentStack;

public class ListViewItemSongRank extends CMListItemViewParent<ListViewItemSongRank.ListViewItem_Song_Data, FrameLayout>
{
    public CommonSongRankLayout mSongLayout = null;

    public void createView()
    {
        setView(new FrameLayout(getMLActivity()));
        mSongLayout = new CommonSongRankLayout(getMLActivity());
        getView().addView(mSongLayout);
    }

    public Class<ListViewItem_Song_Data> getDataClass()
    {
        return ListViewItem_Song_Data.class;
    }

    public void setData(ListViewItem_Song_Data pData)
    {
        final SNSong lTempSong = pData.aSNSong;

        // The rank display is chosen in order. Sing-main items use setHitHotRank. Otherwise,
        // hit/hot items with rank below 1 use setHitHotRank1, items without hit/hot use
        // setHitHotRank, and hit/hot items ranked 1 or higher use setRank1 with the promotion
        // type. For example, a hit/hot item that is not sing-main goes to setHitHotRank1 with
        // aRank 0 and to setRank1 with aRank 3.
        if(pData.aIsSingMain)
        {
            mSongLayout.setHitHotRank(lTempSong.mRankUpDown, pData.aRank);
        }
        else if (pData.aHasHitOrHot && pData.aRank < 1) {
            mSongLayout.setHitHotRank1(lTempSong.mRankUpDown, pData.aRank);
        } else if (!pData.aHasHitOrHot) {
            mSongLayout.setHitHotRank(lTempSong.mRankUpDown, pData.aRank);
        } else {
            mSongLayout.setRank1(lTempSong.mRankUpDown, pData.aRank, lTempSong.mSongPromotionType);
        }

        // Search-result text is passed as null here, while the unranked row passes the song's
        // search-result text.
        mSongLayout.setData(lTempSong.mSongUUID.mUUID, null, lTempSong.mSongName, lTempSong.mArtist.mArtistName, Tool_App.getSongThumbnailURL(lTempSong), new View.OnClickListener() {
            public void onClick(View v) {
                Manager_Singing.openSingOption(getMLContent(), lTempSong, null);
            }
        });

        mSongLayout.setFavoriteClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Favorite state is checked at tap time, so a song favorited after binding goes to
                // setSongFavorite and not to the folder screen.
                if (Manager_User.isFavoriteSong(lTempSong.mSongUUID.mUUID)) {
                    Manager_User.setSongFavorite(lTempSong.mSongUUID.mUUID, 0L, true);
                } else {
                    ContentStack.openContent(new SingMyKaraokeFavoriteMain(true, lTempSong.mSongUUID.mUUID));
                }
            }
        });

        // The song's mHighlight and mPromotion objects must be non-null, because their fields are
        // read directly here.
        mSongLayout.setHighLightBadge(lTempSong.mHighlight.mHighlightUUID);
        mSongLayout.setBadge(lTempSong.mPromotion.mPromotionUUID, lTempSong.mPromotion.mIsPromotionIng, lTempSong.mDuetNumber, lTempSong.mIsFree);
        mSongLayout.setUGCBadge(lTempSong.mIsUserUpload);
    }

    /**
     * Per-row rank item. All flags default to false, so the two-argument constructor gives a row
     * that falls through to setHitHotRank.
     */
    public static class ListViewItem_Song_Data extends JMStructure
    {
        public SNSong aSNSong = null;
        public int aRank = 0;
        public boolean aIsSingMain = false;
        public boolean aHasHitOrHot = false;

        public ListViewItem_Song_Data()
        {
        }

        public ListViewItem_Song_Data(SNSong pSong, int pRank)
        {
            this.aSNSong = pSong;
            this.aRank = pRank;
        }

        public ListViewItem_Song_Data(SNSong pSong, int pRank, boolean isSingMain)
        {
            this.aSNSong = pSong;
            this.aRank = pRank;
            this.aIsSingMain = isSingMain;
        }

        public ListViewItem_Song_Data(SNSong pSong, int pRank, boolean isSingMain, boolean hasHitOrHot)
        {
            this.aSNSong = pSong;
            this.aRank = pRank;
            this.aIsSingMain = isSingMain;
            this.aHasHitOrHot = hasHitOrHot;
        }
    }
}
