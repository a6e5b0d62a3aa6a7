package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_Block_Get_List;

import app.network.callback.LoadingCallback;

/**
 * Result handler for the blocked-user list. It replaces presenter.blockedUsers rather than
 * appending to it.
 */
public class BlockUserPresenter$2 implements OnJMMResultListener {
    public final BlockUserPresenter presenter;
    public final LoadingCallback callback;

    public BlockUserPresenter$2(BlockUserPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_User_Block_Get_List request = (JMM_User_Block_Get_List) jmm;
        if (request.isSuccess()) {
            presenter.blockedUsers = request.Reply_List_Block;
            // The flag passed to onComplete is true while the server reports more list entries,
            // and false once there are none.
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
