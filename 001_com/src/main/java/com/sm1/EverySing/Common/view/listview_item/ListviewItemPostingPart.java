/*
 * A list row that shows a posting in a CommonPostingDuetHostLayout, which also receives the duet
 * count alongside the like and view counts. When the posting has at least two duet entries, the
 * first entry supplies the left user and the second supplies the part data, shown with the song's
 * part display type. A click on an available posting may run up to two caller listeners, depending
 * on the current tab and on which listeners are set, and then opens the posting. Search-word
 * highlighting, the rank badge and the retry handler are applied only inside the non-null posting
 * branch. setData dereferences the data at once, so the caller must pass a non-null value.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonPostingDuetHostLayout;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.core.ContentStack;
import app.search.model.SearchTargetType;
import userchannel.callback.ChannelCallback;

public class ListviewItemPostingPart extends CMListItemViewParent<ListviewItemPostingPart.ListViewItem_Posting_Data, FrameLayout> {

    /**
     * Never assigned in this class.
     */
    public ContentTitleView mContentTitleView = null;
    public CommonPostingDuetHostLayout mCommonPostingLayout = null;

    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));

        mCommonPostingLayout = new CommonPostingDuetHostLayout(getMLActivity());
        getView().addView(mCommonPostingLayout);
    }

    @Override
    public Class<ListViewItem_Posting_Data> getDataClass() {
        return ListViewItem_Posting_Data.class;
    }

    @Override
    public void setData(final ListViewItem_Posting_Data pData) {

        //조인,듀엣 데이터
        final SNUserPosting lPosting = pData.aSNUserPostingJoinDuet;
        // Every update, including the rank badge, happens only when the posting is non-null.
        if(lPosting != null){
            // The thumbnail, song and recording are read with no null checks. Duet, like and view
            // counts go through Tool_App.formatCountShort.
            mCommonPostingLayout.setDuetHostPostingData(lPosting.mS3Key_VideoThumbnail.mCloudFrontUrl, lPosting.mSong.mSongName, Tool_App.formatClockWrapped(lPosting.mUserRecorded.mDurationInSec), Tool_App.formatCountShort(lPosting.mCount_Duet), Tool_App.formatCountShort(lPosting.mCount_Like), Tool_App.formatCountShort(lPosting.mCount_View), lPosting.isAvailable());

            // Fewer than two duet entries leave the left user and part data unset. Entries past
            // the second are ignored.
            if(lPosting.mList_Duets != null && lPosting.mList_Duets.size() > 1) {
                SNDuet lLeftUserDuet = lPosting.mList_Duets.get(0);
                SNDuet lRightUserDuet = lPosting.mList_Duets.get(1);

                // aUserListener is handed to the layout together with the left user.
                mCommonPostingLayout.setLeftUserData(lLeftUserDuet.mUser, pData.aUserListener);
                mCommonPostingLayout.setPartData(lRightUserDuet, lPosting.mSong.mSongPartDisplayType);
            }

            mCommonPostingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    if(lPosting.isAvailable()) {

                        // aItemListener runs only when ContentStack.currentTab is 1.
                        if(ContentStack.currentTab == 1) {
                            if (pData.aItemListener != null) {
                                pData.aItemListener.onClick(pView);
                            }
                        }

                        // aListener runs when either aItemListener or aUserListener is set. None
                        // of the constructors set aListener along with either of those, so the
                        // fields must be assigned directly for this call to happen. For example,
                        // on tab 1 with all three set, aItemListener runs, then aListener, and
                        // then the posting opens.
                        if(pData.aItemListener != null || pData.aUserListener != null) {
                            if(pData.aListener != null) {
                                pData.aListener.onClick(pView);
                            }
                        }

                        // Opens the posting by its UUID, its song UUID and its owner's UUID,
                        // whatever the listeners did.
                        PostingParent.openPosting(lPosting.mUserPostingUUID, lPosting.mSong.mSongUUID, lPosting.mUser.mUserUUID, true);
                    }
                }
            });

            // Only the mSearchWord string of the SNSearchWord is passed, and the call is skipped
            // when no search word was given.
            if(pData.aSearchedText != null) {
                mCommonPostingLayout.setLeftTranslateText(pData.aSearchedType, pData.aSearchedText.mSearchWord);
            }

            // Runs only for data built with the rank constructor, since aIndex otherwise stays -1.
            if(pData.aIndex > -1) {
                mCommonPostingLayout.setRankBadge(pData.aIndex, pData.aIsWeekly);
            }

            // The retry callback is null unless the two-argument retry constructor was used.
            mCommonPostingLayout.setEncodingFailure(lPosting, pData.aRetryListener);
        }
    }

    //*********************************************************************************
    // [[ DATA
    //*********************************************************************************
    public static class ListViewItem_Posting_Data extends JMStructure {
        public SearchTargetType aSearchedType = SearchTargetType.Song;
        /**
         * Holds the whole search word object. setData reads only its mSearchWord text.
         */
        public SNSearchWord aSearchedText = null;

        public SNUserPosting aSNUserPostingJoinDuet = null;

        /**
         * -1 means there is no rank badge. aIsWeekly is passed along with the index.
         */
        public int aIndex = -1;
        public boolean aIsWeekly = true;

        public ChannelCallback aRetryListener = null;

        /**
         * Set only by the five-argument search constructor. Their effect on clicks is described in
         * setData.
         */
        public View.OnClickListener aItemListener = null;
        public View.OnClickListener aUserListener = null;

        /**
         * Set only by the four-argument search constructor. It fires only when aItemListener or
         * aUserListener is also non-null.
         */
        public View.OnClickListener aListener = null;

        public ListViewItem_Posting_Data(){
        }

        public ListViewItem_Posting_Data(SearchTargetType pSearchedType, SNSearchWord pSearchedText, SNUserPosting pSNUserPostingJoinDuet){
            aSearchedType = pSearchedType;
            aSearchedText = pSearchedText;
            aSNUserPostingJoinDuet = pSNUserPostingJoinDuet;
        }

        public ListViewItem_Posting_Data(SNUserPosting pSNUserPostingJoinDuet, ChannelCallback pRetryListener){
            aSNUserPostingJoinDuet = pSNUserPostingJoinDuet;
            aRetryListener = pRetryListener;
        }

        public ListViewItem_Posting_Data(SNUserPosting pSNUserPostingJoinDuet, int pIndex, boolean pIsWeekly){
            aSNUserPostingJoinDuet = pSNUserPostingJoinDuet;
            aIndex = pIndex;
            aIsWeekly = pIsWeekly;
        }

        public ListViewItem_Posting_Data(SNUserPosting pSNUserPostingJoinDuet){
            aSNUserPostingJoinDuet = pSNUserPostingJoinDuet;
        }

        public ListViewItem_Posting_Data(SearchTargetType pSearchedType, SNSearchWord pSearchedText, SNUserPosting pSNUserPostingJoinDuet, View.OnClickListener pItemListener, View.OnClickListener pUserListener){
            aSearchedType = pSearchedType;
            aSearchedText = pSearchedText;
            aSNUserPostingJoinDuet = pSNUserPostingJoinDuet;

            aItemListener = pItemListener;
            aUserListener = pUserListener;
        }

        public ListViewItem_Posting_Data(SearchTargetType pSearchedType, SNSearchWord pSearchedText, SNUserPosting pSNUserPostingJoinDuet, View.OnClickListener pListener){
            aSearchedType = pSearchedType;
            aSearchedText = pSearchedText;
            aSNUserPostingJoinDuet = pSNUserPostingJoinDuet;

            aListener = pListener;
        }
    }
    //*********************************************************************************
    // ]] DATA
    //*********************************************************************************
}
