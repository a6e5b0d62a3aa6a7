/*
 * Binds one row showing either an album (collection) or an artist, using a
 * CommonSongNorankInstLayout instead of the album layout. createView has to run first, because
 * setData writes into the layout it creates. A collection takes priority over an artist. The
 * artist name can be split into a main part and a parenthesised part before display. The layout
 * also receives fixed literal values, and no badges are set here. A tap logs an analytics event
 * and opens the album or artist song list.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonSongNorankInstLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB02_Search.SearchResultAlbumSongList;
import com.sm1.EverySing.GNB03_Sing.SingCategoryArtistSongList;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNCollection;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class ListViewItemAlbumInst extends CMListItemViewParent<ListViewItemAlbumInst.ListViewItem_Album_Data, FrameLayout> {
    /**
     * Same shape as the album row's payload. Only one of the collection or the artist is expected
     * to be set, and aIsSearchedResult is not read when binding.
     */
    public static class ListViewItem_Album_Data extends JMStructure {
        public boolean aIsSearchedResult = false;
        public SNCollection aSNCollection = null;
        public SNArtist aSNArtist = null;

        public ListViewItem_Album_Data() {
            super();
        }

        public ListViewItem_Album_Data(final boolean pIsSearchedResult, final SNCollection pCollection) {
            super();
            aIsSearchedResult = pIsSearchedResult;
            aSNCollection = pCollection;
        }

        public ListViewItem_Album_Data(final boolean pIsSearchedResult, final SNArtist pArtist) {
            super();
            aIsSearchedResult = pIsSearchedResult;
            aSNArtist = pArtist;
        }
    }

    public CommonSongNorankInstLayout mCommonAlbumLayout = null;

    public ListViewItemAlbumInst() {
        super();
    }

    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));

        mCommonAlbumLayout = new CommonSongNorankInstLayout(getMLActivity());
        getView().addView(mCommonAlbumLayout);
    }

    @Override
    public Class<ListViewItem_Album_Data> getDataClass() {
        return ListViewItem_Album_Data.class;
    }

    @Override
    public void setData(final ListViewItem_Album_Data pData) {
        // Null data, or data with neither a collection nor an artist, leaves whatever the layout
        // last showed.
        if (pData == null) {
            return;
        }

        if (pData.aSNCollection != null) {
            // Captured when binding, so a later click opens the list with these values. The
            // analytics id is read from pData only at click time.
            final String lFinalColletionName = pData.aSNCollection.mCollectionName;
            final long lFinalColletionUUID = pData.aSNCollection.mCollectionUUID.getUUID();

            // The collection row passes false as the second argument and the artist row passes
            // true. The literal strings and the trailing false are the same fixed values on every
            // collection row.
            mCommonAlbumLayout.setData(0, false, pData.aSNCollection.mSearchResultText, pData.aSNCollection.mCollectionName, pData.aSNCollection.mArtist.mArtistName, pData.aSNCollection.mS3Key_CollectionImage.mCloudFrontUrl, "", "9999", "3.5", false, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //Event - 디테일 정보를 확인하고자 하는 경우
                    Bundle bundle = new Bundle();
                    bundle.putString("album_id", String.valueOf(pData.aSNCollection.mCollectionUUID.mUUID));
                    AnalyticsEvents.logEventWithScreenAndBundle("view_album", bundle);
                    ContentStack.openContent(new SearchResultAlbumSongList(lFinalColletionName, lFinalColletionUUID));
                }
            });

        } else if (pData.aSNArtist != null) {
            String aArtistName = pData.aSNArtist.mArtistName;
            String aArtistNameKor = null;
            String aArtistNameEng = null;

            // English mode skips splitting, so the whole name is shown and the second text is
            // null.
            if (Tool_App.getCurrentLanguage() == JMLanguage.English) {
                // 영어모드에서도 긴이름 사용
            } else if (aArtistName.contains("f(x)") && aArtistName.contains("에프엑스")) {
                aArtistNameKor = "에프엑스";
                aArtistNameEng = "f(x)";
            } else if (0 < aArtistName.lastIndexOf("(") && aArtistName.lastIndexOf("(") < aArtistName.lastIndexOf(")")) {
                aArtistNameEng = aArtistName.substring(0, aArtistName.lastIndexOf("(")).toString();
                aArtistNameKor = aArtistName.subSequence(aArtistName.lastIndexOf("(") + 1, aArtistName.lastIndexOf(")")).toString();
            }

            // The main text is replaced by the first part only when one of the branches above
            // produced a split.
            if (!(aArtistNameKor == null && aArtistNameEng == null)) {
                aArtistName = aArtistNameEng;
            }

            // Unlike the album layout version, no badge setters are called after binding.
            mCommonAlbumLayout.setData(0, true, pData.aSNArtist.mSearchResultText, aArtistName, aArtistNameKor, pData.aSNArtist.mS3Key_ArtistImage.mCloudFrontUrl, "null", "1999", "3.5", false, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Event - 디테일 정보를 확인하는 경우 - artist
                    Bundle bundle = new Bundle();
                    bundle.putString("artist_id", String.valueOf(pData.aSNArtist.mArtistUUID.mUUID));
                    AnalyticsEvents.logEventWithScreenAndBundle("view_artist", bundle);
                    ContentStack.openContent(new SingCategoryArtistSongList(pData.aSNArtist));
                }
            });

        }
    }
}
