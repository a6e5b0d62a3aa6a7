/*
 * Handles the reply to accepting a join request. Result codes 0 and -10 are both treated as
 * handled. Code 0 marks the request accepted and adds one to memberCount. Code -10 records whether
 * the request had already been canceled or the club had hit its member limit. In both cases
 * changeListener, if set, gets the row index and the callback completes; any other code fails with
 * NO_DATA.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubJoinRequestType;
import com.cyrerio.everysing.server.message.JMM_Club_Join_Confirm;

import app.network.callback.LoadingCallback;

public class JoinConfirmAcceptCallback implements OnJMMResultListener {
    public final ClubInfoPresenter presenter;
    public final int index;
    public final LoadingCallback callback;

    public JoinConfirmAcceptCallback(ClubInfoPresenter presenter, int index, LoadingCallback callback) {
        this.presenter = presenter;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM iJMM) {
        JMM_Club_Join_Confirm reply = (JMM_Club_Join_Confirm) iJMM;
        if (reply.Reply_ZZ_ResultCode == -10 || reply.Reply_ZZ_ResultCode == 0) {
            // If -10 comes with neither error flag set, joinResult and joinRequestType keep their
            // previous values, yet the listener is still notified and the callback still
            // completes.
            if (reply.Reply_ZZ_ResultCode == -10) {
                if (reply.Reply_Error_IsCanceledRequest) {
                    presenter.joinResult = ClubInfoPresenter.JoinResult.ALREADY_CANCELED;
                    presenter.joinRequestType = E_ClubJoinRequestType.Cancel;
                } else if (reply.Reply_Error_IsMemberLimit) {
                    presenter.joinResult = ClubInfoPresenter.JoinResult.MEMBER_LIMITIED;
                    presenter.joinRequestType = E_ClubJoinRequestType.Waiting;
                }
            } else if (reply.Reply_ZZ_ResultCode == 0) {
                presenter.joinResult = ClubInfoPresenter.JoinResult.NONE;
                presenter.joinRequestType = E_ClubJoinRequestType.Accept;
                presenter.memberCount++;
            }
            if (presenter.changeListener != null) {
                presenter.changeListener.onIndexSelected(index);
            }
            callback.onComplete(false, presenter.loading);
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
