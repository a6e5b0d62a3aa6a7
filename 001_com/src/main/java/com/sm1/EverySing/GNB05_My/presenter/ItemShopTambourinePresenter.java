/*
 * Fetches the tambourine item list and tambourine summary from the server and keeps the last
 * successful reply for the screen to read through the getters. requestTambourineItemList reports
 * through an OnConnectCompleteListener. The nested listener instead writes into a TambourineState
 * and reports through a LoadingCallback.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import app.my.state.TambourineState;
import app.network.callback.LoadingCallback;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_Item_List_Get;
import com.cyrerio.everysing.server.structure.SNTambourineInfo;
import com.cyrerio.everysing.server.structure.SNTambourineItemInfo;

public class ItemShopTambourinePresenter {
    /**
     * Reused between calls unless a reload is requested, so otherwise the same message object is
     * sent again.
     */
    private JMM_User_Tambourine_Item_List_Get JMMUserTambourineItemListGet;
    private JMVector<SNTambourineItemInfo> mTambourineItemInfo = new JMVector<>();
    private SNTambourineInfo ReplyTambourineInfo;
    private MLContent_Loading mContent = null;

    public ItemShopTambourinePresenter(MLContent_Loading pContent) {
        mContent = pContent;
    }

    /**
     * Returns the current reference; a later successful reply replaces the vector rather than
     * filling it, so a reference taken earlier keeps the old items.
     */
    public JMVector<SNTambourineItemInfo> getmTambourineItemInfo() {
        return mTambourineItemInfo;
    }

    /**
     * Null until the first successful reply.
     */
    public SNTambourineInfo getReplyTambourineInfo() {
        return ReplyTambourineInfo;
    }

    public void requestTambourineItemList(boolean pIsReload, final OnConnectCompleteListener pCommunicationComplete) {
        // Without network the listener fails at once with NETWORK_DISABLE and nothing is sent.
        if (Tool_App.isNetworkAvailable() == false) {
            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NETWORK_DISABLE, mContent);
            return;
        }

        if (JMMUserTambourineItemListGet == null || pIsReload) {
            JMMUserTambourineItemListGet = new JMM_User_Tambourine_Item_List_Get();
        }

        Tool_App.createSender(JMMUserTambourineItemListGet)
                .setResultListener(new OnJMMResultListener<JMM_User_Tambourine_Item_List_Get>() {
                    @Override
                    public void onResult(JMM_User_Tambourine_Item_List_Get pResult) {
                        if (pResult.isSuccess()) {
                            mTambourineItemInfo = pResult.Reply_List_TambourineItem;
                            ReplyTambourineInfo = pResult.Reply_TambourineInfo;
                            // The boolean passed on means more items remain: a reply marked
                            // no-more-list gives onComplete(false), and any other gives
                            // onComplete(true).
                            if (pResult.isNoMoreList())
                                pCommunicationComplete.onComplete(false, mContent);
                            else
                                pCommunicationComplete.onComplete(true, mContent);
                        } else {
                            // A failed reply leaves the previous items and summary in place.
                            pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.NO_DATA, mContent);
                        }
                    }
                })
                .start();
    }

    /** Answer to the tambourine item list for a TambourineState: the same handling as requestTambourineItemList. */
    public static class ItemListResultListener implements OnJMMResultListener<JMM_User_Tambourine_Item_List_Get> {
        public final TambourineState state;
        public final LoadingCallback callback;

        public ItemListResultListener(TambourineState state, LoadingCallback callback) {
            this.state = state;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM_User_Tambourine_Item_List_Get pResult) {
            if (pResult.isSuccess()) {
                state.items = pResult.Reply_List_TambourineItem;
                state.info = pResult.Reply_TambourineInfo;
                callback.onComplete(!pResult.isNoMoreList(), state.loading);
            } else {
                // On failure state.items and state.info keep their earlier values.
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, state.loading);
            }
        }
    }
}
