/*
 * Fetches club lists, club banners and the user's club-creation status from the server, and keeps
 * the last good reply of each so a screen can read it through the getters once a callback fires.
 * Each load method first checks the network and, if it is down, calls onFailed with
 * NETWORK_DISABLE at once without sending anything. Otherwise it sends a request object, and when
 * the reply comes it stores the reply's data and then calls onComplete, or calls onFailed with
 * NO_DATA. The recent and hot list requests are kept between calls and reused, with whatever state
 * they hold, until a refresh or clearClubListDatas drops them. The getters return the held objects
 * themselves, so a reference taken before a later reply keeps pointing at the older data.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Club_Banner_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Check_Create;
import com.cyrerio.everysing.server.message.JMM_Club_Get_List;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNClubBanner;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

public class PopularClubMainPresenter {

    /**
     * One list request per ordering, kept across calls; null means the next load builds a fresh
     * request.
     */
    private JMM_Club_Get_List mJMMClubGetListRecent = null;
    private JMM_Club_Get_List mJMMClubGetListHot = null;

    private JMM_Club_Check_Create mJMMClubCheckCreate = null;

    private JMM_Club_Banner_Get_List mJMMClubBannerGetList = null;

    /**
     * Replaced by the reply's list object on each successful load rather than appended to.
     */
    private JMVector<SNClub> mSNClubsDataRecent = new JMVector<>();
    private boolean mHasSNClubsMoreRecentData = false;
    private JMVector<SNClub> mSNClubsDataHot = new JMVector<>();
    private boolean mHasSNClubsMoreHotData = false;
    private JMVector<SNClubBanner> mClubBanners = new JMVector<>();
    private SNClub mSNUserClubInfo = new SNClub();
    private SNClubJoinRequest mSNClubJoinRequestUserClubInfo = new SNClubJoinRequest();
    /**
     * Creation checks and needed counts are filled only by a successful loadUserClub; until then
     * they stay false and 0.
     */
    private boolean mIsCreateClubWeekCheck = false;//생성가능 주차 체크
    private boolean mIsCreateClubPostingCheck = false;//커버가 충족이 되었는지?
    
    private boolean mIsCreateClubDailyCount = false;
    private boolean mIsCreateClubReputation = false;
    private int mCreateClubDailyCount = 0;
    private int mCreateClubPostingCount = 0;

    /**
     * Shared by both lists: it holds the size of whichever recent or hot reply arrived last, so
     * reading it after one load can show the other list's count.
     */
    private int mGetedCurrentItemCount = 0;

    private MLContent_Loading mContent = null;

    public PopularClubMainPresenter(MLContent_Loading content) {
        this.mContent = content;
    }

    /**
     * Loads clubs in recent order; pass isReFresh true to start from a fresh request and an
     * emptied held list instead of reusing the kept request.
     */
    public void loadClubRecentList(boolean isReFresh, final OnConnectCompleteListener pListener) {
        if (!Tool_App.isNetworkAvailable()) {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        if (mJMMClubGetListRecent == null || isReFresh) {
            if (isReFresh == true) {
                mJMMClubGetListRecent = null;
            } // end if
            // initValueForList prepares the new request, and the held list is cleared so a getter
            // called before the reply returns no stale rows.
            mJMMClubGetListRecent = new JMM_Club_Get_List();
            mJMMClubGetListRecent.initValueForList();
            mSNClubsDataRecent.clear();
        } // end if

        // Exactly one ordering flag is set true on each call, so a reused request cannot carry the
        // other ordering.
        mJMMClubGetListRecent.Call_Order_Ranking = false;
        mJMMClubGetListRecent.Call_Order_Recent = true;
        Tool_App.createSender(mJMMClubGetListRecent)
                .setResultListener(new OnJMMResultListener<JMM_Club_Get_List>() {
                    @Override
                    public void onResult(JMM_Club_Get_List pResult) {
                        // Result code 0 is the only success; any other code goes to onFailed with
                        // NO_DATA and leaves the held list and flags as they were.
                        if (pResult.Reply_ZZ_ResultCode == 0) {
                            mSNClubsDataRecent = pResult.Reply_List_Clubs;
                            mGetedCurrentItemCount = pResult.Reply_List_Clubs.size();
                            // The "more" flag is the inverse of isNoMoreList and is passed as the
                            // first argument of onComplete, so the caller can decide whether to
                            // load again.
                            mHasSNClubsMoreRecentData = !pResult.isNoMoreList();
                            pListener.onComplete(mHasSNClubsMoreRecentData, mContent);
                        } else {
                            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                        } // end else
                    }
                })
                .start();
    }

    /**
     * Same flow as loadClubRecentList, with ranking order and the hot list's own request, list and
     * flag; only the shared item count is common to both.
     */
    public void loadClubHotList(boolean isReFresh, final OnConnectCompleteListener pListener) {
        if (!Tool_App.isNetworkAvailable()) {
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        if (mJMMClubGetListHot == null || isReFresh) {
            if (isReFresh == true) {
                mJMMClubGetListHot = null;
            } // end if
            mJMMClubGetListHot = new JMM_Club_Get_List();
            mJMMClubGetListHot.initValueForList();
            mSNClubsDataHot.clear();
        } // end if

        mJMMClubGetListHot.Call_Order_Recent = false;
        mJMMClubGetListHot.Call_Order_Ranking = true;
        Tool_App.createSender(mJMMClubGetListHot)
                .setResultListener(new OnJMMResultListener<JMM_Club_Get_List>() {
                    @Override
                    public void onResult(JMM_Club_Get_List pResult) {
                        if (pResult.Reply_ZZ_ResultCode == 0) {

                            mSNClubsDataHot = pResult.Reply_List_Clubs;
                            mHasSNClubsMoreHotData = !pResult.isNoMoreList();
                            mGetedCurrentItemCount = pResult.Reply_List_Clubs.size();
                            pListener.onComplete(mHasSNClubsMoreHotData, mContent);

                        } else {
                            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                        } // end else
                    }
                })
                .start();
    }

    /**
     * A new request is built on every call, so nothing from an earlier check is reused. On success
     * it stores the user's club, join request, the four creation checks and two needed counts,
     * then calls onComplete with false.
     */
    public void loadUserClub(long userUUID, final OnConnectCompleteListener pCommunicationComplete) {
        if (!Tool_App.isNetworkAvailable()) {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        mJMMClubCheckCreate = new JMM_Club_Check_Create();
        mJMMClubCheckCreate.Call_UserUUID = userUUID;
        Tool_App.createSender(mJMMClubCheckCreate)
                .setResultListener(new OnJMMResultListener<JMM_Club_Check_Create>() {
                    @Override public void onResult(JMM_Club_Check_Create pResult) {

                        if (pResult.isSuccess()) {
                            mSNUserClubInfo = pResult.Reply_Club;
                            mSNClubJoinRequestUserClubInfo = pResult.Reply_Club_JoinRequest;
                            mIsCreateClubWeekCheck = pResult.Reply_ClubCreate_1_Week;//이주에 또 만들수 있는지 체크
                            mIsCreateClubPostingCheck = pResult.Reply_ClubCreate_2_Posting;
                            mCreateClubPostingCount = pResult.Reply_ClubCreate_2_Posting_NeedCount;
                            mCreateClubDailyCount = pResult.Reply_ClubCreate_3_DailyCount_Need;
                            mIsCreateClubDailyCount = pResult.Reply_ClubCreate_3_DailyCount;
                            mIsCreateClubReputation = pResult.Reply_ClubCreate_4_Reputation;//평가치가 충분한지 체크

                            pCommunicationComplete.onComplete(false, mContent);
                        } else {
                            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                        }

                    }
                })
                .start();
    }


    /**
     * The banner request is reused unless refresh is asked for; on success only the banner list is
     * replaced, and onComplete always gets false.
     */
    public void requestClubBannerList(boolean isReFresh, final OnConnectCompleteListener pCommunicationComplete) {
        if (!Tool_App.isNetworkAvailable()) {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        if (mJMMClubBannerGetList == null || isReFresh == true) {
            mJMMClubBannerGetList = new JMM_Club_Banner_Get_List();
        } // end if

        Tool_App.createSender(mJMMClubBannerGetList)
                .setResultListener(new OnJMMResultListener<JMM_Club_Banner_Get_List>() {
                    @Override
                    public void onResult(JMM_Club_Banner_Get_List pResult) {
                        if (pResult.isSuccess()) {
                            mClubBanners = pResult.Reply_List_ClubBanners;
                            pCommunicationComplete.onComplete(false, mContent);
                        } else {
                            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                        } // end else
                    }
                })
                .start();
    }

    public SNClub getSNUserClubInfo() {
        return mSNUserClubInfo;
    }

    public SNClubJoinRequest getSNClubJoinRequestUserClubInfo() {
        return mSNClubJoinRequestUserClubInfo;
    }

    public boolean isCreateClubWeekCheck(){
        return mIsCreateClubWeekCheck;
    }

    public boolean isCreateClubPostingCheck(){
        return mIsCreateClubPostingCheck;
    }



    /**
     * Returns the held list itself, which a later success swaps for a new object and
     * clearClubListDatas empties in place.
     */
    public JMVector<SNClub> getSNClubsDataRecent() {
        return mSNClubsDataRecent;
    }

    public JMVector<SNClub> getSNClubsDataHot() {
        return mSNClubsDataHot;
    }

    public boolean isSNClubsHasMoreHotData() {
        return mHasSNClubsMoreHotData;
    }

    public boolean isSNClubsHasMoreRecentData() {
        return mHasSNClubsMoreRecentData;
    }

    public JMVector<SNClubBanner> getClubBanners() {
        return mClubBanners;
    }

    public int getGetedCurrentItemCount() {
        return mGetedCurrentItemCount;
    }

    /**
     * Resets both lists for a fresh start: held lists emptied, both "more" flags set true so the
     * screen treats them as loadable, and both requests dropped so the next loads build new ones.
     */
    public void clearClubListDatas(){
        mGetedCurrentItemCount = 0;
        mSNClubsDataHot.clear();
        mSNClubsDataRecent.clear();
        mHasSNClubsMoreHotData = true;
        mHasSNClubsMoreRecentData = true;
        mJMMClubGetListHot = null;
        mJMMClubGetListRecent = null;
    }
    public boolean isCreateClubDailyCount(){
        return mIsCreateClubDailyCount;
    }

    public boolean isCreateClubReputation(){
        return mIsCreateClubReputation;
    }
    public int getCreateClubDailyCount(){return mCreateClubDailyCount;}
    public int getCreateClubPostingCount(){return mCreateClubPostingCount;}
}
