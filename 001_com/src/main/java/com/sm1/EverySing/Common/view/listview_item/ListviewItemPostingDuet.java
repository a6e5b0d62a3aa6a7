/*
 * A list row that shows a solo or duet posting in a CommonPostingSoloDuetLayout. setData fills in
 * the thumbnail URL, song name, formatted duration, like and view counts, and availability. For
 * Duet-type postings it also sets the users and badges. A click opens the posting only when the
 * posting is available, and runs the caller's listener first. The row then gets search-text
 * highlighting, a retry handler for encoding failures, and a rank badge when aIndex is zero or
 * more. The data holder's constructors choose between search text with an optional click listener,
 * a retry callback, and a rank.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonPostingSoloDuetLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.search.model.SearchTargetType;
import userchannel.callback.ChannelCallback;

public class ListviewItemPostingDuet extends CMListItemViewParent<ListviewItemPostingDuet.ListViewItem_Posting_Data, FrameLayout> {

    public CommonPostingSoloDuetLayout mCommonPostingLayout = null;

    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));

        mCommonPostingLayout = new CommonPostingSoloDuetLayout(getMLActivity());
        getView().addView(mCommonPostingLayout);
    }

    @Override
    public Class<ListViewItem_Posting_Data> getDataClass() {
        return ListViewItem_Posting_Data.class;
    }

    @Override
    public void setData(final ListViewItem_Posting_Data pData) {
        if(pData == null){
            return;
        }

        //솔로,듀엣 데이터
        final SNUserPosting lPosting = pData.aSNUserPostingDuet;
        // Null posting data skips all posting fields, but the rank badge below is still applied.
        if(lPosting != null){

            mCommonPostingLayout.setType(false);
            // This line reads the thumbnail, song and recording through nested fields with no null
            // checks. Duration and counts are formatted by Tool_App before they reach the layout.
            mCommonPostingLayout.setDuetPostingData(lPosting.mS3Key_VideoThumbnail.mCloudFrontUrl, lPosting.mSong.mSongName, Tool_App.formatClockWrapped(lPosting.mUserRecorded.mDurationInSec), Tool_App.formatCountShort(lPosting.mCount_Like), Tool_App.formatCountShort(lPosting.mCount_View), lPosting.isAvailable());
            mCommonPostingLayout.setLeftTranslateText(pData.aSearchedType, pData.aSearchedText);

            // Users and badges are set only for postings whose type is Duet.
            if(lPosting.mDuetType == E_DuetType.Duet) {
                // At least one duet entry is required. The left user comes from the first entry,
                // and the right user is the posting's own mUser.
                if(lPosting.mList_Duets != null && lPosting.mList_Duets.size() > 0) {
                    mCommonPostingLayout.setLeftUserData(lPosting.mList_Duets.get(0).mUser);
                    SNUser lRightUser = lPosting.mList_Duets.size() > 1 ? lPosting.mList_Duets.get(1).mUser : null;
                    mCommonPostingLayout.setRightUserData(lPosting.mUser);
                }

                // An empty badge list hides the badge area instead of setting badges.
                if (lPosting.mBadgeList.size() > 0) {
                    mCommonPostingLayout.setBadges(lPosting.mBadgeList);
                } else {
                    mCommonPostingLayout.setBadgesVisible(false);
                }
            }

            // The posting is read at click time, so a click on an unavailable posting does
            // nothing. Otherwise the caller's listener runs and then the posting opens, identified
            // by its own UUID, its song UUID and its owner's UUID.
            mCommonPostingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    if(lPosting.isAvailable()) {
                        if(pData.aListener != null) {
                            pData.aListener.onClick(pView);
                        }

                        PostingParent.openPosting(lPosting.mUserPostingUUID, lPosting.mSong.mSongUUID, lPosting.mUser.mUserUUID, true);
                    }
                }
            });

            mCommonPostingLayout.setLeftTranslateText(pData.aSearchedType, pData.aSearchedText);
            // Gives the layout the posting and the retry callback, which is null unless the retry
            // constructor was used.
            mCommonPostingLayout.setEncodingFailure(lPosting, pData.aRetryListener);
        }

        // aIndex defaults to -1, and only the rank constructor changes it, so rank badges appear
        // only for ranked data.
        if(pData.aIndex > -1) {
            mCommonPostingLayout.setRankBadge(pData.aIndex, pData.aIsWeekly);
        }
    }

    public static class ListViewItem_Posting_Data extends JMStructure {
        /**
         * Defaults to Song when a constructor without a search type is used.
         */
        public SearchTargetType aSearchedType = SearchTargetType.Song;
        public String aSearchedText = null;

        public SNUserPosting aSNUserPostingDuet = null;

        /**
         * -1 means there is no rank. aIsWeekly is passed along with the index to the rank badge.
         */
        public int aIndex = -1;
        public boolean aIsWeekly = true;

        public ChannelCallback aRetryListener = null;

        /**
         * Runs before the posting opens on a click. Only the four-argument search constructor sets
         * it.
         */
        public View.OnClickListener aListener = null;

        public ListViewItem_Posting_Data(){
        }

        public ListViewItem_Posting_Data(SearchTargetType pSearchedType, String pSearchedText, SNUserPosting pSNUserPostingDuet){
            aSearchedType = pSearchedType;
            aSearchedText = pSearchedText;
            aSNUserPostingDuet = pSNUserPostingDuet;
        }

        public ListViewItem_Posting_Data(SNUserPosting pSNUserPostingDuet, ChannelCallback pRetryListener){
            aSNUserPostingDuet = pSNUserPostingDuet;
            aRetryListener = pRetryListener;
        }

        public ListViewItem_Posting_Data(SNUserPosting pSNUserPostingDuet, int pIndex, boolean pIsWeekly){
            aSNUserPostingDuet = pSNUserPostingDuet;
            aIndex = pIndex;
            aIsWeekly = pIsWeekly;
        }

        public ListViewItem_Posting_Data(SNUserPosting pSNUserPostingDuet){
            aSNUserPostingDuet = pSNUserPostingDuet;
        }

        public ListViewItem_Posting_Data(SearchTargetType pSearchedType, String pSearchedText, SNUserPosting pSNUserPostingDuet, View.OnClickListener pListener){
            aSearchedType = pSearchedType;
            aSearchedText = pSearchedText;
            aSNUserPostingDuet = pSNUserPostingDuet;

            aListener = pListener;
        }
    }
}
