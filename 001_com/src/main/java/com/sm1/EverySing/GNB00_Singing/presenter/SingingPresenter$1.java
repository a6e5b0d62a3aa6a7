package com.sm1.EverySing.GNB00_Singing.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Song_Get_Option_V2;

import app.network.callback.LoadingCallback;

/**
 * Handles the song option reply, storing the song and its duet and solo postings on the presenter.
 */
public class SingingPresenter$1 implements OnJMMResultListener {

    public final SingingPresenter presenter;
    public final LoadingCallback callback;

    public SingingPresenter$1(SingingPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_Song_Get_Option_V2 reply = (JMM_Song_Get_Option_V2) jmm;

        // Result code 0 is the only code treated as success; any other code reports NO_DATA.
        if (reply.Reply_ZZ_ResultCode == 0) {

            // 로그인 상태인데 서버가 사용자를 돌려주지 않은 경우
            if (Manager_User.userData.mUser != null && reply.Reply_User.mUserUUID == 0) {
                // Passes true to onComplete, and the presenter's song and posting fields keep
                // their previous values.
                callback.onComplete(true, presenter.loading);
            } else {
                // Presenter fields are only replaced on this path, and all three together from one
                // reply.
                presenter.song = reply.Reply_Song;
                presenter.duetPostings = reply.Reply_List_UserPostings_Duet;
                presenter.soloPostings = reply.Reply_List_UserPostings_Solo;
                callback.onComplete(false, presenter.loading);
            }
        } else {
            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
        }
    }
}
