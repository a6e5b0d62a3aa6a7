/*
 * Fetches the duet tab's posting lists from the server and keeps them for the screen to read
 * through getters. Each request method checks the network first. It then reuses or recreates its
 * request message and sends it asynchronously. When the reply arrives, it stores the reply's lists
 * in fields and reports through OnConnectCompleteListener, passing true while isNoMoreList() is
 * false. The getters return whatever the last reply stored, so they are meant to be read after the
 * matching callback. The nested static listeners handle replies the same way for
 * SingJoinDuetPresenter, writing into its fields and reporting through LoadingCallback.
 */
package com.sm1.EverySing.GNB03_Sing.presenter;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Sing_Total;
import com.cyrerio.everysing.server.message.JMM_UserPosting_DuetJoin_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserPosting_SingWithStar_Get_List;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import app.network.callback.LoadingCallback;
import app.sing.listener3.SingJoinDuetPresenter;

public class SingJoinDuetDataPresenter {
    /**
     * Handed back unchanged with every success and failure callback.
     */
    private MLContent_Loading mContent = null;
    /**
     * Request messages are kept between calls, so a call without refresh sends the same object
     * again and whatever state it holds carries over; a refresh builds a fresh one and then calls
     * initValueForList on it.
     */
    private JMM_Sing_Total mJMM_sing_total = null;
    private JMM_UserPosting_SingWithStar_Get_List mSingWithStarGetList = null;
    private JMM_UserPosting_DuetJoin_Get_List mJMMUserPostingDuetJoinGetList = null;
    /**
     * The Detail lists come from the dedicated list requests, the other two from the combined
     * JMM_Sing_Total request; a reply replaces each field by reference, so the getters hand out
     * the reply's own vector.
     */
    private JMVector<SNUserPosting> aSNUserPostingSingWithStarDetail = new JMVector<>();
    private JMVector<SNUserPosting> aSNUserPostingJoinDuetDetail = new JMVector<>();
    private JMVector<SNUserPosting> aSNUserPostingSingWithStar = new JMVector<>();
    private JMVector<SNUserPosting> aSNUserPostingJoinDuet = new JMVector<>();

    public SingJoinDuetDataPresenter(MLContent_Loading mContent) {
        this.mContent = mContent;
    }

    /**
     * Loads both duet menu lists in one JMM_Sing_Total call. With no network it calls
     * onFailed(NETWORK_DISABLE) at once and sends nothing. Result code 0 stores both lists and
     * calls onComplete(true) while more may follow, or onComplete(false) at the end. Any other
     * code calls onFailed(NO_DATA) and keeps the lists already stored.
     */
    public void requestSingJoinDuetData(final boolean pIsRefresh, final OnConnectCompleteListener pCommunicationComplete) {
        if (Tool_App.isNetworkAvailable()) {
            if (mJMM_sing_total == null || pIsRefresh) {
                mJMM_sing_total = new JMM_Sing_Total();
            }
            // Set on every call, even on a reused message, so each request asks for the duet menu.
            mJMM_sing_total.Call_Menu2_Duet = true;
            if (pIsRefresh == true) mJMM_sing_total.initValueForList();
            Tool_App.createSender(mJMM_sing_total).setResultListener(new OnJMMResultListener<JMM_Sing_Total>() {
                @Override
                public void onResult(JMM_Sing_Total pResultMessage) {
                    if (pResultMessage.Reply_ZZ_ResultCode == 0) {
                        // On refresh the old vectors themselves are emptied before the fields
                        // point at the new ones, so a screen still holding them through the
                        // getters sees them empty rather than stale.
                        if (pIsRefresh) {
                            aSNUserPostingSingWithStar.clear();
                            aSNUserPostingJoinDuet.clear();
                        }
                        aSNUserPostingSingWithStar = pResultMessage.Reply_2_List_UserPostings_SingWithStar;
                        aSNUserPostingJoinDuet = pResultMessage.Reply_2_List_UserPostings_DuetJoin;
                        if(pResultMessage.isNoMoreList() == true){
                            pCommunicationComplete.onComplete(false, mContent);
                        }else{
                            pCommunicationComplete.onComplete(true, mContent);
                        }
                    } else {
                        pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                    }
                }
            }).start();
        } else {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
        }
    }

    /**
     * Loads the sing-with-star detail list. A failed reply keeps the previous list but still
     * reports onComplete, with the flag taken from isNoMoreList(). Only a missing network leads to
     * onFailed.
     */
    public void requestSingWithStarList(final boolean pIsRefresh, final OnConnectCompleteListener pCommunicationComplete) {
        if (Tool_App.isNetworkAvailable()) {
            if (mSingWithStarGetList == null || pIsRefresh == true) {
                mSingWithStarGetList = new JMM_UserPosting_SingWithStar_Get_List();
            }
            if (pIsRefresh == true) mSingWithStarGetList.initValueForList();
            Tool_App.createSender(mSingWithStarGetList).setResultListener(new OnJMMResultListener<JMM_UserPosting_SingWithStar_Get_List>() {
                @Override
                public void onResult(JMM_UserPosting_SingWithStar_Get_List pResultMessage) {
                    if(pResultMessage.isSuccess())
                        aSNUserPostingSingWithStarDetail = pResultMessage.Reply_List_UserPostings;
                    if(pResultMessage.isNoMoreList() == true){
                        pCommunicationComplete.onComplete(false, mContent);
                    }else{
                        pCommunicationComplete.onComplete(true, mContent);
                    }
                }
            }).start();
        } else {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
        }
    }

    /**
     * Loads the duet postings open to join. pIsPopular is written on every call, so a reused
     * message can switch between the popular list and the other one. A failed reply calls
     * onFailed(NO_DATA) and keeps the previous list.
     */
    public void requestLetsJoinDuet(final boolean pIsRefresh, final boolean pIsPopular, final OnConnectCompleteListener pCommunicationComplete) {
        if (Tool_App.isNetworkAvailable()) {
            if (mJMMUserPostingDuetJoinGetList == null || pIsRefresh) {
                mJMMUserPostingDuetJoinGetList = new JMM_UserPosting_DuetJoin_Get_List();
            }
            if (pIsRefresh == true) mJMMUserPostingDuetJoinGetList.initValueForList();
            mJMMUserPostingDuetJoinGetList.Call_IsPopular = pIsPopular;
            Tool_App.createSender(mJMMUserPostingDuetJoinGetList).setResultListener(new OnJMMResultListener<JMM_UserPosting_DuetJoin_Get_List>() {
                @Override
                public void onResult(JMM_UserPosting_DuetJoin_Get_List pResultMessage) {
                    if (pResultMessage.isSuccess()){
                        aSNUserPostingJoinDuetDetail = pResultMessage.Reply_List_UserPostings;
                        if(pResultMessage.isNoMoreList() == true){
                            pCommunicationComplete.onComplete(false, mContent);
                        }else{
                            pCommunicationComplete.onComplete(true, mContent);
                        }
                    }else
                        pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                }
            }).start();
        } else {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
        }
    }

    /**
     * Returns the live field, which a later reply may swap for another vector, so it is re-read
     * after each callback instead of being cached.
     */
    public JMVector<SNUserPosting> getaSNUserPostingSingWithStar() {
        return aSNUserPostingSingWithStar;
    }

    public JMVector<SNUserPosting> getaSNUserPostingJoinDuet() {
        return aSNUserPostingJoinDuet;
    }

    public JMVector<SNUserPosting> getaSNUserPostingSingWithStarDetail() {
        return aSNUserPostingSingWithStarDetail;
    }

    public JMVector<SNUserPosting> getaSNUserPostingJoinDuetDetail() {
        return aSNUserPostingJoinDuetDetail;
    }
    /** Duet tab (JMM_Sing_Total, menu 2): the sing-with-star and the join-duet postings. */
    public static class DuetTotalResultListener implements OnJMMResultListener<JMM_Sing_Total> {
        public final SingJoinDuetPresenter presenter;
        public final boolean zeroBasic;
        public final LoadingCallback callback;

        public DuetTotalResultListener(SingJoinDuetPresenter presenter, boolean zeroBasic, LoadingCallback callback) {
            this.presenter = presenter;
            this.zeroBasic = zeroBasic;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM_Sing_Total reply) {
            if (reply.isSuccess()) {
                presenter.singWithStarPostings = reply.Reply_2_List_UserPostings_SingWithStar;
                presenter.duetJoinPostings = reply.Reply_2_List_UserPostings_DuetJoin;
                callback.onComplete(!reply.isNoMoreList(), presenter.loading);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }
        }
    }

    /** Postings to sing with a star. */
    public static class SingWithStarResultListener implements OnJMMResultListener<JMM_UserPosting_SingWithStar_Get_List> {
        public final SingJoinDuetPresenter presenter;
        public final LoadingCallback callback;

        public SingWithStarResultListener(SingJoinDuetPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM_UserPosting_SingWithStar_Get_List reply) {
            if (reply.isSuccess())
                presenter.singWithStarPostings = reply.Reply_List_UserPostings;
            callback.onComplete(!reply.isNoMoreList(), presenter.loading);
        }
    }

    /** Duet postings open to join (recent or popular). */
    public static class DuetJoinResultListener implements OnJMMResultListener<JMM_UserPosting_DuetJoin_Get_List> {
        public final SingJoinDuetPresenter presenter;
        public final LoadingCallback callback;

        public DuetJoinResultListener(SingJoinDuetPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM_UserPosting_DuetJoin_Get_List reply) {
            if (reply.isSuccess()) {
                presenter.duetJoinPostings = reply.Reply_List_UserPostings;
                callback.onComplete(!reply.isNoMoreList(), presenter.loading);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }
        }
    }
}
