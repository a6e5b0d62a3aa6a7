/*
 * Renders one ranked row for a user-upload song on a CommonSongRankInstLayout, with uploader
 * nickname, sing count and rating. createView builds the layout once, and setData rebinds it for
 * each item. setData always shows the swipe image and chooses between a hit/hot rank and a regular
 * rank with promotion type. Row taps open sing options. Favorite taps call setSongFavorite for a
 * song that is already a favorite, and otherwise open the favorite-folder screen. The data item
 * can also carry an artist, but setData reads only the song, rank and sing-main flag.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonSongRankInstLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNSong;

import app.core.ContentStack;

public class ListViewItemSongRankInst extends CMListItemViewParent<ListViewItemSongRankInst.ListViewItem_SongInst_Data, FrameLayout>
{
    public CommonSongRankInstLayout mSongInstSwipe = null;

    public void createView()
    {
        setView(new FrameLayout(getMLActivity()));
        mSongInstSwipe = new CommonSongRankInstLayout(getMLActivity());
        getView().addView(mSongInstSwipe);
    }

    public Class<ListViewItem_SongInst_Data> getDataClass()
    {
        return ListViewItem_SongInst_Data.class;
    }

    public void setData(ListViewItem_SongInst_Data pData)
    {
        final SNSong lTempSong = pData.aSNSong;

        // The swipe image is shown on every bind, while the unranked upload row hides swipe unless
        // the item is recent.
        mSongInstSwipe.showSwipeImg(true);

        // Sing-main rows use the hit/hot rank display; all other rows use setRank, which also
        // receives the song's promotion type.
        if(pData.aIsSingMain)
        {
            mSongInstSwipe.setHitHotRank(lTempSong.mRankUpDown, pData.aRank);
        }
        else
        {
            mSongInstSwipe.setRank(lTempSong.mRankUpDown, pData.aRank, lTempSong.mSongPromotionType);
        }

        // The second argument is false and the search text is null, while the unranked upload row
        // passes true and the search text. The trailing false fills the position where that row
        // passes its recent flag.
        mSongInstSwipe.setData(lTempSong.mSongUUID.mUUID
                , false
                , null
                , lTempSong.mSongName
                , lTempSong.mArtist.mArtistName
                , Tool_App.getSongThumbnailURL(lTempSong)
                , lTempSong.mUser_Upload.mNickName
                , Tool_App.getCountString(lTempSong.mCount_Sing)
                , String.valueOf(lTempSong.mRating)
                , false
                , new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        Manager_Singing.openSingOption(getMLContent(), lTempSong, null);
                    }
                });

        mSongInstSwipe.setFavoriteClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Favorite state is read when the tap happens, so the action matches the song's
                // state at that moment, not its state when the row was bound.
                if(Manager_User.isFavoriteSong(lTempSong.mSongUUID.mUUID))
                {
                    Manager_User.setSongFavorite(lTempSong.mSongUUID.mUUID, 0L, true);
                }
                else
                {
                    ContentStack.openContent(new SingMyKaraokeFavoriteMain(true, lTempSong.mSongUUID.mUUID));
                }
            }
        });

        // Only the duet number is passed here; the free flag reaches the layout through the event
        // badge call below.
        mSongInstSwipe.setBadge(lTempSong.mDuetNumber);

        // The event badge shows only when the promotion UUID is positive and the promotion is
        // active, so an active promotion with UUID 0 leaves it off. The free flag is passed either
        // way.
        if (lTempSong.mPromotion.mPromotionUUID > 0 && lTempSong.mPromotion.mIsPromotionIng)
        {
            mSongInstSwipe.setEventadge(true, lTempSong.mIsFree);
        }
        else
        {
            mSongInstSwipe.setEventadge(false, lTempSong.mIsFree);
        }
    }

    /**
     * Per-row item. setData reads aSNSong and its fields directly, so items built with the
     * artist-only constructor need a song set before they are bound.
     */
    public static class ListViewItem_SongInst_Data extends JMStructure
    {
        public SNSong aSNSong = null;
        public int aRank = 0;
        public SNArtist aSNArtist = null;
        public boolean aIsSingMain = false;

        public ListViewItem_SongInst_Data()
        {
        }

        public ListViewItem_SongInst_Data(SNSong pSNSong)
        {
            this.aSNSong = pSNSong;
        }

        public ListViewItem_SongInst_Data(SNArtist pSNArtist)
        {
            this.aSNArtist = pSNArtist;
        }

        public ListViewItem_SongInst_Data(SNSong pSNSong, int pRank)
        {
            this.aSNSong = pSNSong;
            this.aRank = pRank;
        }

        public ListViewItem_SongInst_Data(SNSong pSNSong, int pRank, boolean isSingMain)
        {
            this.aSNSong = pSNSong;
            this.aRank = pRank;
            this.aIsSingMain = isSingMain;
        }
    }
}
