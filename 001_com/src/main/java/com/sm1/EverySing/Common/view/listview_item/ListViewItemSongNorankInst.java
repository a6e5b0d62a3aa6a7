package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonSongNorankInstLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.GNB05_My.SettingCustomerCenter;
import com.sm1.EverySing.GNB05_My.SettingTermsDetail;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNSong;

import app.core.ContentStack;
import app.ui.popup.CopyrightDialog;

public class ListViewItemSongNorankInst extends CMListItemViewParent<ListViewItemSongNorankInst.ListViewItem_SongAlbum_Inst_Data, FrameLayout>
{
    public Boolean isMain = false;
    public CommonSongNorankInstLayout mSongLayout = null;

    public void createView()
    {
        setView(new FrameLayout(getMLActivity()));
        mSongLayout = new CommonSongNorankInstLayout(getMLActivity());
        getView().addView(mSongLayout);
    }

    public void destroy()
    {
        super.destroy();
        mSongLayout.destroy();
    }

    public Class<ListViewItem_SongAlbum_Inst_Data> getDataClass()
    {
        return ListViewItem_SongAlbum_Inst_Data.class;
    }

    public void setData(final ListViewItem_SongAlbum_Inst_Data pData)
    {
        if (pData == null) {
            return;
        }

        // Swipe and the content notice are hidden first, so each bind starts from the same state;
        // swipe is then shown again only for items flagged as recent.
        mSongLayout.showSwipe(false);
        mSongLayout.showContent(false);
        final SNSong lTempSong = pData.aSong;
        // The recent flag is used twice: here to show swipe, and again as an argument to setData
        // below.
        Boolean recentFalg = pData.recentFalg;
        if(recentFalg) {
            mSongLayout.showSwipe(true);
        }
        if(!lTempSong.mIsUploadExist) { //게시물 삭제됨.
            mSongLayout.showContent(true);
            mSongLayout.setDelView(true);
            mSongLayout.setDelViewText(lTempSong.mIsUploadExist);
            mSongLayout.setCopyRightListener(lTempSong.mIsUploadExist, null, null);
        }else if(lTempSong.mIsCopyrightReported){
            mSongLayout.showContent(true);
            // Both the notice text and the listener are told whether the current user is the
            // uploader, by comparing the current user's UUID with the uploader's UUID.
            mSongLayout.setDelViewText(lTempSong.mIssueType, Manager_User.getUserUUID() == lTempSong.mUser_Upload.mUserUUID);
            mSongLayout.setCopyRightListener(lTempSong.mIssueType, Manager_User.getUserUUID() == lTempSong.mUser_Upload.mUserUUID, lTempSong.mIssueDetail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A QA preference switches to a test page. Language, country and os=android
                    // are appended as query parameters, for example
                    // ?lang=en&country=US&os=android.
                    String lURL = "https://board.songapp.example/user/copyright_agree.html";
                    if (Manager_Pref.CZZ_EasterEgg_IsQA.getBoolean()){
                        lURL = "https://webview-test.songapp.example/user/copyright_agree.html";
                    }
                    getMLContent().getMLActivity().startActivity(new SettingTermsDetail(LSA2.My.Setting82_1.get(), lURL + "?lang=" + Tool_App.getLanguageCode() + "&country=" + Tool_App.getCountryCode() + "&os=android", false));
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CopyrightDialog.showingDialog != null) CopyrightDialog.showingDialog.dismiss();
                    getMLContent().getMLActivity().startActivity(new SettingCustomerCenter(lTempSong.mSongUUID.mUUID, false, lTempSong.mIssueType));
                }
            });
        }else {
            // The song is neither deleted nor reported, so the content notice stays hidden.
            mSongLayout.showContent(false);
        }
        // The second argument is fixed at true here, while the ranked upload row passes false. The
        // sing count is formatted by Tool_App.getCountString, and the rating is shown as its
        // String.valueOf text.
        mSongLayout.setData(
                lTempSong.mSongUUID.mUUID
                , true
                , lTempSong.mSearchResultText
                , lTempSong.mSongName
                , lTempSong.mArtist.mArtistName
                , Tool_App.getSongThumbnailURL(lTempSong)
                , lTempSong.mUser_Upload.mNickName
                , Tool_App.getCountString(lTempSong.mCount_Sing)
                , String.valueOf(lTempSong.mRating)
                , recentFalg,
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Manager_Singing.openSingOption(getMLContent(), lTempSong, null);
                    }
                });

        mSongLayout.setBadge(lTempSong.mDuetNumber);
        mSongLayout.setUGCBadge(lTempSong.mIsUserUpload);
        mSongLayout.setFavoriteClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Manager_User.isFavoriteSong(lTempSong.mSongUUID.mUUID)) {
                    Manager_User.setSongFavorite(lTempSong.mSongUUID.mUUID, 0L, true);
                } else {
                    ContentStack.openContent(new SingMyKaraokeFavoriteMain(true, lTempSong.mSongUUID.mUUID));
                }
            }
        });

        // The event badge shows only when the promotion UUID is positive and the promotion is
        // active, so an active promotion with UUID 0 still hides it. The free flag is passed in
        // both cases.
        if (lTempSong.mPromotion.mPromotionUUID > 0 && lTempSong.mPromotion.mIsPromotionIng) {
            mSongLayout.setEventadge(true, lTempSong.mIsFree);
        }else{
            mSongLayout.setEventadge(false, lTempSong.mIsFree);
        }
    }

    /**
     * Per-row item; recentFalg stays false and aContestUUID stays 0 unless a constructor sets
     * them.
     */
    public static class ListViewItem_SongAlbum_Inst_Data extends JMStructure
    {
        public SNSong aSong = null;
        public Boolean recentFalg = false;
        public long aContestUUID = 0;

        public ListViewItem_SongAlbum_Inst_Data() {
            this.aSong = null;
        }
        public ListViewItem_SongAlbum_Inst_Data(SNSong pSong, Boolean recentFalg) {
            this.aSong = pSong;
            this.recentFalg = recentFalg;
        }
        public ListViewItem_SongAlbum_Inst_Data(SNSong pSong) {
            this.aSong = pSong;
        }
        public ListViewItem_SongAlbum_Inst_Data(SNSong pSong, long pContestUUID)
        {
            this.aSong = pSong;
            this.aContestUUID = pContestUUID;
        }
    }
}
