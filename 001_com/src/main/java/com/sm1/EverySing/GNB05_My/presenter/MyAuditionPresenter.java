/*
 * Loads audition data from the server: the list of auditions, the auditions the user applied to,
 * and the detail of one application; it also sends an application. Each load keeps its result in a
 * field read through the getters and treats a reply code of 0 as success. Each reports through an
 * OnConnectCompleteListener, always passing false for more data. One instance can be shared
 * through getInstance until destroy clears it. The nested listeners do the two list loads into an
 * AuditionState with a LoadingCallback.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Audition_Get_List_V2;
import com.cyrerio.everysing.server.message.JMM_User_Audition_Applied_Detail;
import com.cyrerio.everysing.server.message.JMM_User_Audition_Applied_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Audition_Apply;
import com.cyrerio.everysing.server.structure.SNAudition;
import com.cyrerio.everysing.server.structure.SNUser_Audition_Applied;
import com.cyrerio.everysing.server.structure.SNUser_Audition_Applied_Detail;

import app.my.state.AuditionState;
import app.network.callback.LoadingCallback;

public class MyAuditionPresenter {

    /**
     * Starts as an empty vector and is replaced by the reply's list on each successful load.
     */
    private JMVector<SNAudition> mAuditionList;

    private JMVector<SNUser_Audition_Applied> mAuditionAppliedList;

    /**
     * Null until loadAppliedAuditionDetail succeeds.
     */
    private SNUser_Audition_Applied_Detail mAppliedAuditionDetail;

    private MLContent_Loading mContent = null;

    /**
     * The shared instance; it is volatile so a write from one thread is seen by other threads that
     * read it outside the lock.
     */
    private static volatile MyAuditionPresenter sInstance;

    public MyAuditionPresenter(MLContent_Loading pContent){
        mAuditionList = new JMVector<SNAudition>();
        mAuditionAppliedList = new JMVector<SNUser_Audition_Applied>();

        mAppliedAuditionDetail = null;

        mContent = pContent;
    }

    /**
     * The content passed on the first call is kept; later calls return the same instance and
     * ignore their argument until destroy clears it.
     */
    public static synchronized MyAuditionPresenter getInstance(MLContent_Loading pContent){
        if(sInstance == null){
            synchronized (MyAuditionPresenter.class){
                if(sInstance == null){
                    sInstance = new MyAuditionPresenter(pContent);
                }
            }
        }
        return sInstance;
    }

    /**
     * Only drops the shared reference; the next getInstance builds a new instance with the content
     * it is given, and references already handed out keep working.
     */
    public static void destroy(){
        if(sInstance != null){
            sInstance = null;
        }
    }

    public void loadAuditionList(final OnConnectCompleteListener pListener){
        if(Tool_App.isNetworkAvailable() == false){
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        // With a non-empty cached list the listener hears onComplete at once, with null content,
        // and the request still goes out, so on success it is called a second time with mContent.
        if(mAuditionList != null && mAuditionList.size() > 0){
            pListener.onComplete(false, null);
        }

        Tool_App.createSender(new JMM_Audition_Get_List_V2())
                .setResultListener(new OnJMMResultListener<JMM_Audition_Get_List_V2>() {
                    @Override
                    public void onResult(JMM_Audition_Get_List_V2 pResult) {
                        // Success here is a result code of 0 rather than isSuccess; any other code
                        // reports NO_DATA and keeps the cached list.
                        if(pResult.Reply_ZZ_ResultCode == 0){
                            mAuditionList = pResult.Reply_List_Audition;

                            pListener.onComplete(false, mContent);
                        } else{
                            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                        }
                    }
                })
                .start();
    }

    public void loadAppliedAuditionList(final OnConnectCompleteListener pListener){
        if(Tool_App.isNetworkAvailable() == false){
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        Tool_App.createSender(new JMM_User_Audition_Applied_Get_List())
                .setResultListener(new OnJMMResultListener<JMM_User_Audition_Applied_Get_List>() {
                    @Override
                    public void onResult(JMM_User_Audition_Applied_Get_List pResult) {
                        if(pResult.Reply_ZZ_ResultCode == 0){
                            // Replaces the applied list only on success; a failed reply leaves the
                            // earlier one.
                            mAuditionAppliedList = pResult.Reply_List_AppliedAudition;

                            pListener.onComplete(false, mContent);
                        } else{
                            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                        }
                    }
                })
                .start();
    }

    /**
     * Sends one application for the given audition and recording ids; nothing is stored, and the
     * listener only learns whether the result code was 0.
     */
    public void requestAuditionApply(long pAuditionUuid, long pUserRecordedUuid, final OnConnectCompleteListener pListener){
        if(Tool_App.isNetworkAvailable() == false){
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        JMM_User_Audition_Apply jmmUserAuditionApply = new JMM_User_Audition_Apply();
        jmmUserAuditionApply.Call_AuditionUUID = pAuditionUuid;
        jmmUserAuditionApply.Call_UserRecordedUUID = pUserRecordedUuid;

        Tool_App.createSender(jmmUserAuditionApply)
                .setResultListener(new OnJMMResultListener<JMM_User_Audition_Apply>() {
                    @Override
                    public void onResult(JMM_User_Audition_Apply pResult) {
                        if(pResult.Reply_ZZ_ResultCode == 0){
                            pListener.onComplete(false, mContent);
                        } else{
                            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                        }
                    }
                })
                .start();
    }

    /**
     * Fetches the detail for one audition and recording pair and stores it in
     * mAppliedAuditionDetail, which keeps its earlier value when the code is not 0.
     */
    public void loadAppliedAuditionDetail(long pAuditionUuid, long pUserRecordedUuid, final OnConnectCompleteListener pListener){
        if(Tool_App.isNetworkAvailable() == false){
            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        JMM_User_Audition_Applied_Detail jmmUserAuditionAppliedDetail = new JMM_User_Audition_Applied_Detail();
        jmmUserAuditionAppliedDetail.Call_AuditionUUID = pAuditionUuid;
        jmmUserAuditionAppliedDetail.Call_UserRecordedUUID = pUserRecordedUuid;

        Tool_App.createSender(jmmUserAuditionAppliedDetail)
                .setResultListener(new OnJMMResultListener<JMM_User_Audition_Applied_Detail>() {
                    @Override
                    public void onResult(JMM_User_Audition_Applied_Detail pResult) {
                        if(pResult.Reply_ZZ_ResultCode == 0){
                            mAppliedAuditionDetail = pResult.Reply_AppliedAuditionDetail;

                            pListener.onComplete(false, mContent);
                        } else{
                            pListener.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                        }
                    }
                })
                .start();
    }

    /**
     * Each getter returns the field's current reference; a successful load replaces it, so
     * references taken earlier are not updated.
     */
    public JMVector<SNAudition> getAuditionList(){
        return mAuditionList;
    }

    public JMVector<SNUser_Audition_Applied> getAuditionAppliedList(){
        return mAuditionAppliedList;
    }

    public SNUser_Audition_Applied_Detail getAuditionAppliedDetail(){
        return mAppliedAuditionDetail;
    }

    /** Answer to the audition list for an AuditionState (as in the OnConnectCompleteListener version above). */
    public static class AuditionListResultListener implements OnJMMResultListener<JMM_Audition_Get_List_V2> {
        public final AuditionState state;
        public final LoadingCallback callback;

        public AuditionListResultListener(AuditionState state, LoadingCallback callback) {
            this.state = state;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM_Audition_Get_List_V2 pResult) {
            // Unlike loadAuditionList, this listener sends no early completion for data already
            // loaded; only the reply triggers the callback.
            if (pResult.Reply_ZZ_ResultCode == 0) {
                state.auditions = pResult.Reply_List_Audition;
                callback.onComplete(false, state.loading);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, state.loading);
            }
        }
    }

    /** Answer to the list of auditions applied to, for an AuditionState. */
    public static class AppliedListResultListener implements OnJMMResultListener<JMM_User_Audition_Applied_Get_List> {
        public final AuditionState state;
        public final LoadingCallback callback;

        public AppliedListResultListener(AuditionState state, LoadingCallback callback) {
            this.state = state;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM_User_Audition_Applied_Get_List pResult) {
            // A code of 0 stores the reply's list in state.applied; any other code leaves it
            // unchanged and reports NO_DATA.
            if (pResult.Reply_ZZ_ResultCode == 0) {
                state.applied = pResult.Reply_List_AppliedAudition;
                callback.onComplete(false, state.loading);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, state.loading);
            }
        }
    }
}
