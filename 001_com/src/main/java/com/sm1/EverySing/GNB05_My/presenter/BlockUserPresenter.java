/*
 * Sends block or unblock requests for the signed-in user and handles replies for the blocked-user
 * list. blockUser checks connectivity, fills a JMM_User_Block with the signed-in user's UUID and
 * the target UUID, and reports the outcome to a LoadingCallback together with the loading view.
 * BlockListResultListener takes a JMM_User_Block_Get_List reply, stores its list in blockedUsers,
 * and tells the callback whether more entries remain.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Block;
import com.cyrerio.everysing.server.message.JMM_User_Block_Get_List;
import com.cyrerio.everysing.server.structure.SNUser;

import app.network.callback.LoadingCallback;

public class BlockUserPresenter {

    /**
     * Handed to every callback call so the caller can update this loading view; set once by the
     * constructor.
     */
    public MLContent_Loading loading = null;
    public JMM_User_Block blockRequest = null;
    public JMM_User_Block_Get_List blockListRequest = null;
    /**
     * Replaced by each successful list reply rather than appended to, so it holds only the latest
     * reply's list.
     */
    public JMVector<SNUser> blockedUsers = new JMVector<>();

    public BlockUserPresenter(MLContent_Loading loading){
        this.loading = loading;
    }

    public void blockUser(boolean isBlock, long userUUID, final LoadingCallback callback){
        // Without a network, no request is built and the callback fails at once with
        // NETWORK_DISABLE.
        if(!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
            return;
        }

        blockRequest = new JMM_User_Block();
        blockRequest.Call_IsBlock = isBlock;
        // The blocking side is always the signed-in user from Manager_User; only the target UUID
        // comes from the caller.
        blockRequest.Call_UserUUID = Manager_User.getUserUUID();
        blockRequest.Call_UserUUID_Block = userUUID;

        Tool_App.createJMMSender(blockRequest)
                .setResultListener(new OnJMMResultListener() {
                @Override
                public void onResult(JMM jmm) {
                    JMM_User_Block request = (JMM_User_Block) jmm;

                    // Any reply that is not a success is reported as NO_DATA.
                    if(request.isSuccess()) callback.onComplete(false, loading);
                    else callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loading);
                }
            })
            .start();
    }

    public static class BlockListResultListener implements OnJMMResultListener {
        public final BlockUserPresenter presenter;
        public final LoadingCallback callback;

        public BlockListResultListener(BlockUserPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_User_Block_Get_List request = (JMM_User_Block_Get_List) jmm;
            if (request.isSuccess()) {
                presenter.blockedUsers = request.Reply_List_Block;
                // The first onComplete argument is true only while more entries remain; for
                // example, isNoMoreList() returning true gives onComplete(false, loading).
                if (request.isNoMoreList()) {
                    callback.onComplete(false, presenter.loading);
                } else {
                    callback.onComplete(true, presenter.loading);
                }
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
            }
        }
    }
}
