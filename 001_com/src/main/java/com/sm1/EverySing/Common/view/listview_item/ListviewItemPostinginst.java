package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonPostingInstLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.GNB05_My.SettingCustomerCenter;
import com.sm1.EverySing.GNB05_My.SettingTermsDetail;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNPromotion;
import com.cyrerio.everysing.server.structure.SNSong;

import app.core.ContentStack;
import app.search.model.SearchTargetType;
import app.ui.popup.CopyrightDialog;

public class ListviewItemPostinginst extends CMListItemViewParent<ListviewItemPostinginst.ListViewItem_Posting_Data, FrameLayout> {

    /**
     * Row payload. aPosting holds the song, and the search fields default to the Song type with no
     * text.
     */
    public static class ListViewItem_Posting_Data extends JMStructure {
        public SearchTargetType aSearchedType = SearchTargetType.Song;
        public String aSearchedText = null;
        public SNSong aPosting = null;
        public int aIndex = -1;
        public boolean aIsWeekly = true;


        public ListViewItem_Posting_Data () { }

        public ListViewItem_Posting_Data (SNSong pPosting) {
            aPosting = pPosting;
        }

        public ListViewItem_Posting_Data (SNSong pPosting, int pIndex, boolean pIsWeekly) {
            aPosting = pPosting;
            aIndex = pIndex;
            aIsWeekly = pIsWeekly;
        }

        public ListViewItem_Posting_Data (SearchTargetType pSearchedType, String pSearchedText, SNSong pPosting) {
            aSearchedType = pSearchedType;
            aPosting = pPosting;
            aSearchedText = pSearchedText;
        }

    }

    /**
     * Created once in createView and reused across binds, so every setter below overwrites the
     * previous song's state.
     */
    public CommonPostingInstLayout mCommonPostingInstLayout = null;

    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));
        mCommonPostingInstLayout = new CommonPostingInstLayout(getMLActivity());
        getView().addView(mCommonPostingInstLayout);
    }

    @Override
    public Class<ListViewItem_Posting_Data> getDataClass() {
        return ListViewItem_Posting_Data.class;
    }

    @Override
    public void setData(final ListViewItem_Posting_Data pData) {
        final SNSong lPosting = pData.aPosting;
        if (lPosting != null) {
            if (lPosting.mIsUploadExist) {
                if (lPosting.mIsCopyrightReported) {
                    //COPY RIGHT
                    mCommonPostingInstLayout.setInstPostingData(Long.valueOf(lPosting.mSongUUID.getUUID()), lPosting.mS3Key_SongImage.mCloudFrontUrl, lPosting.mSongName, lPosting.mArtist.mArtistName, lPosting.mUser_Upload.mNickName, Tool_App.formatCountShort(lPosting.mCount_Sing), String.valueOf(lPosting.mRating), true, lPosting.mIsCopyrightReported, lPosting.mIssueType, lPosting.mIssueDetail);
                } else {
                    //업로드 존재
                    mCommonPostingInstLayout.setInstPostingData(Long.valueOf(lPosting.mSongUUID.getUUID()), lPosting.mS3Key_SongImage.mCloudFrontUrl, lPosting.mSongName, lPosting.mArtist.mArtistName, lPosting.mUser_Upload.mNickName, Tool_App.formatCountShort(lPosting.mCount_Sing), String.valueOf(lPosting.mRating), true, lPosting.mIsCopyrightReported);
                }
            } else {
                //업로드 존재 x
                mCommonPostingInstLayout.setInstPostingData(Long.valueOf(lPosting.mSongUUID.getUUID()), lPosting.mS3Key_SongImage.mCloudFrontUrl, lPosting.mSongName, lPosting.mArtist.mArtistName, lPosting.mUser_Upload.mNickName, Tool_App.formatCountShort(lPosting.mCount_Sing), String.valueOf(lPosting.mRating), true, lPosting.mIsCopyrightReported, lPosting.mIssueType, lPosting.mIssueDetail, lPosting.mIsUploadExist);
            }
        }
        // Repeating the null check stops the listeners and badges below from being set when there
        // is no song. The data calls above already run only for a non-null song.
        if (lPosting == null) {
            return;
        }
        mCommonPostingInstLayout.setLeftUserData(lPosting.mUser_Upload);

        // Search text is applied only when present. Otherwise the layout's earlier translate text
        // stays as it was.
        if(pData.aSearchedText != null){
            mCommonPostingInstLayout.setLeftTranslateText(pData.aSearchedType, pData.aSearchedText);
        }

        mCommonPostingInstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!lPosting.mIsCopyrightReported) {
                    Manager_Singing.openSingOption(getMLContent(), lPosting, null);
                } else {
                    boolean isMine = lPosting.mUser_Upload.mUserUUID == Manager_User.getUserUUID();
                    mCommonPostingInstLayout.setCopyRightListener(lPosting.mIssueType, isMine, lPosting.mIssueDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The base page is one of two addresses, chosen by the QA preference.
                            // The lang, country and os=android query parameters are appended from
                            // the app's language and country settings.
                            String aCopyright = new StringBuilder(Manager_Pref.CZZ_EasterEgg_IsQA.getValue() ? "https://webview-test.singapp.example/user/copyright_agree.html" : "https://board.singapp.example/user/copyright_agree.html").append("?lang=").append(Tool_App.getLanguageIso()).append("&country=").append(Tool_App.getCountryIso()).append("&os=android").toString();
                            getMLContent().getMLActivity().startActivity(new SettingTermsDetail(LSA2.My.Setting82_1.get(), aCopyright, false));
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CopyrightDialog.showingDialog != null) {
                                CopyrightDialog.showingDialog.dismiss();
                            }
                            getMLContent().getMLActivity().startActivity(new SettingCustomerCenter(lPosting.mSongUUID.mUUID, false, lPosting.mIssueType));
                        }
                    });
                }
            }
        });
        mCommonPostingInstLayout.setBadge(lPosting.mDuetNumber);
        mCommonPostingInstLayout.setUGCBadge(lPosting.mIsUserUpload);
        SNPromotion lP = lPosting.mPromotion;
        // The event badge needs both a positive promotion UUID and a promotion in progress. A UUID
        // of 0, or a promotion that is not running, hides it.
        if(lP.mPromotionUUID > 0 && lP.mIsPromotionIng) {
            mCommonPostingInstLayout.setEventadge(true);
        }else{
            mCommonPostingInstLayout.setEventadge(false);
        }
        mCommonPostingInstLayout.setFavoriteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A song already in favourites is passed to setSongFavorite with 0L and true. Any
                // other song opens SingMyKaraokeFavoriteMain for that song UUID.
                if(Manager_User.isSongFavorite(lPosting.mSongUUID.mUUID)){
                    Manager_User.setSongFavorite(lPosting.mSongUUID.mUUID, 0L, true);
                }else{
                    ContentStack.openContent(new SingMyKaraokeFavoriteMain(true,lPosting.mSongUUID.mUUID));
                }
            }
        });
    }
}
