/*
 * Requests the user's activity history from the server and keeps the latest successful page for
 * the screen to read through getUserTownActions. requestActiveHistory reports through an
 * OnConnectCompleteListener. The nested listener writes the page into a TownActionState and
 * reports through a LoadingCallback.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_TownAction_History_List;
import com.cyrerio.everysing.server.structure.SNUser_TownAction;

import app.my.state.TownActionState;
import app.network.callback.LoadingCallback;

public class MyActiveHistoryPresenter {
    private MLContent_Loading mContent = null;

    /**
     * Kept between calls and created afresh only when none exists yet or a reload is asked for;
     * otherwise the same message object is sent again.
     */
    private JMM_User_TownAction_History_List mJMMUserTownActionHistoryList = null;
    /**
     * Starts empty; each successful reply replaces the whole vector with the reply's list.
     */
    private JMVector<SNUser_TownAction> mUserTownActions = new JMVector<SNUser_TownAction>();

    public MyActiveHistoryPresenter(MLContent_Loading pContent) {
        mContent = pContent;
    }


    //유저의 활동내역 요청을 서버에 보낸다
    public void requestActiveHistory(boolean pIsReload, final OnConnectCompleteListener pCommunicationComplete) {
        // No network means an immediate NETWORK_DISABLE failure and no request.
        if (Tool_App.isNetworkAvailable() == false) {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        if (mJMMUserTownActionHistoryList == null || pIsReload) {
            mJMMUserTownActionHistoryList = new JMM_User_TownAction_History_List();
        }

        Tool_App.createSender(mJMMUserTownActionHistoryList)
                .setResultListener(new OnJMMResultListener<JMM_User_TownAction_History_List>() {
                    @Override
                    public void onResult(JMM_User_TownAction_History_List pResult) {

                        if (pResult.isSuccess()) {
                            mUserTownActions = pResult.Reply_List_User_TownAction_History;
                            // A reply marked no-more-list yields onComplete(false); any other
                            // yields onComplete(true), telling the caller more pages remain.
                            if (pResult.isNoMoreList())
                                pCommunicationComplete.onComplete(false, mContent);
                            else
                                pCommunicationComplete.onComplete(true, mContent);
                        } else {
                            // On failure mUserTownActions keeps what it held.
                            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                        }
                    }
                })
                .start();
    }

    /**
     * Returns the field's current reference, which a later successful reply swaps out rather than
     * updates.
     */
    public JMVector<SNUser_TownAction> getUserTownActions() {
        return mUserTownActions;
    }

    /**
     * Answer to one page of the activity history for a TownActionState: the page replaces the
     * state's actions (as in requestActiveHistory); true is passed on while more pages remain.
     */
    public static class HistoryPageResultListener implements OnJMMResultListener<JMM_User_TownAction_History_List> {
        public final TownActionState state;
        public final LoadingCallback callback;

        public HistoryPageResultListener(TownActionState state, LoadingCallback callback) {
            this.state = state;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM_User_TownAction_History_List pResult) {
            if (pResult.isSuccess()) {
                state.actions = pResult.Reply_List_User_TownAction_History;
                callback.onComplete(!pResult.isNoMoreList(), state.loading);
            } else {
                // A failed reply leaves state.actions as it was.
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, state.loading);
            }
        }
    }
}
