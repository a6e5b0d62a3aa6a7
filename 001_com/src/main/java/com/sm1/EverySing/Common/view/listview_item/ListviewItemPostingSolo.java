/*
 * Renders one solo or duet posting as a list row. createView builds a FrameLayout holding a single
 * CommonPostingSoloDuetLayout, and setData copies a ListViewItem_Posting_Data into that layout.
 * The data holder carries the posting plus optional search context, a rank index, a weekly flag, a
 * click listener and a retry callback, and each constructor fills a different subset while the
 * rest keep their defaults. createView has to run before setData, because setData writes into
 * mCommonPostingLayout.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonPostingSoloDuetLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.search.model.SearchTargetType;
import userchannel.callback.ChannelCallback;

public class ListviewItemPostingSolo extends CMListItemViewParent<ListviewItemPostingSolo.ListViewItem_Posting_Data, FrameLayout> {

    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));
        mCommonPostingLayout = new CommonPostingSoloDuetLayout(getMLActivity());
        getView().addView(mCommonPostingLayout);
    }

    public ListviewItemPostingSolo () { }

    @Override
    public Class<ListViewItem_Posting_Data> getDataClass() {
        return ListViewItem_Posting_Data.class;
    }

    /**
     * Row payload. An aIndex of -1 means no rank badge, and the search fields default to the Song
     * type with no text.
     */
    public static class ListViewItem_Posting_Data extends JMStructure {
        public SearchTargetType aSearchedType = SearchTargetType.Song;
        public String aSearchedText = null;
        public SNUserPosting aPosting = null;
        public int aIndex = -1;
        public boolean aIsWeekly = true;
        public ChannelCallback aRetryListener = null;
        public View.OnClickListener aListener = null;

        public ListViewItem_Posting_Data () { }

        public ListViewItem_Posting_Data (SNUserPosting pPosting) {
            aPosting = pPosting;
        }

        public ListViewItem_Posting_Data (SNUserPosting pPosting, int pIndex, boolean pIsWeekly) {
            aPosting = pPosting;
            aIndex = pIndex;
            aIsWeekly = pIsWeekly;
        }

        public ListViewItem_Posting_Data (SearchTargetType pSearchedType, String pSearchedText, SNUserPosting pPosting) {
            aSearchedType = pSearchedType;
            aPosting = pPosting;
            aSearchedText = pSearchedText;
        }

        public ListViewItem_Posting_Data (SearchTargetType pSearchedType, String pSearchedText, SNUserPosting pPosting, View.OnClickListener pListener) {
            aSearchedType = pSearchedType;
            aPosting = pPosting;
            aSearchedText = pSearchedText;
            aListener = pListener;
        }

        public ListViewItem_Posting_Data (SNUserPosting pPosting, ChannelCallback pRetryListener) {
            aPosting = pPosting;
            aRetryListener = pRetryListener;
        }
    }

    /**
     * Created once in createView and reused by every setData call on this row, so each bind
     * overwrites what the previous data set.
     */
    public CommonPostingSoloDuetLayout mCommonPostingLayout = null;

    @Override
    public void setData(ListViewItem_Posting_Data pData) {
        if (pData != null) {
            mCommonPostingLayout.setType(true);

            final SNUserPosting lPosting = pData.aPosting;
            if (lPosting != null) {
                mCommonPostingLayout.setLeftUserData(lPosting.mUser);
                mCommonPostingLayout.setDuetPostingData(lPosting.mS3Key_VideoThumbnail.mCloudFrontUrl, lPosting.mSong.mSongName, Tool_App.formatClockWrapped(lPosting.mUserRecorded.mDurationInSec), Tool_App.formatCountShort(lPosting.mCount_Like), Tool_App.formatCountShort(lPosting.mCount_View), lPosting.isAvailable());
                mCommonPostingLayout.setLeftTranslateText(pData.aSearchedType, pData.aSearchedText);
                // Badges are set only when the posting lists at least one. Otherwise the badge
                // area is hidden rather than left as the last bind set it.
                if(lPosting.mBadgeList.size() > 0){
                    mCommonPostingLayout.setBadges(lPosting.mBadgeList);
                }else {
                    mCommonPostingLayout.setBadgesVisible(false);
                }
                // A click does nothing unless the posting is available. When it is, the caller's
                // optional aListener runs first, and then the posting is opened from its posting,
                // song and user UUIDs.
                mCommonPostingLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lPosting.isAvailable()) {
                            if (pData.aListener != null) {
                                pData.aListener.onClick(v);
                            }
                            PostingParent.openPosting(lPosting.mUserPostingUUID, lPosting.mSong.mSongUUID, lPosting.mUser.mUserUUID, true);
                        }
                    }
                });
                // Hands over the posting together with the retry callback, which may be null, so
                // the layout can show an encoding failure state.
                mCommonPostingLayout.setEncodingFailure(lPosting, pData.aRetryListener);
            }
        }
        int lIndex = pData.aIndex;
        // The rank badge is drawn only for an index of 0 or above. For example, aIndex 2 with
        // aIsWeekly false passes 2 and false to setRankBadge, while the default -1 leaves the
        // badge untouched.
        if(lIndex > -1){
            mCommonPostingLayout.setRankBadge(lIndex, pData.aIsWeekly);
        }
    }
}
