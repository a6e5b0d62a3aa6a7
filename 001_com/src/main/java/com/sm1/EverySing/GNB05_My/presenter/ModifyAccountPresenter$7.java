package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_LinkedSNS_Get_List;
import com.cyrerio.everysing.server.structure.E_SNS_Type;

import app.network.callback.LoadingCallback;

// 7. 카카오 연동 상태 조회
public class ModifyAccountPresenter$7 implements OnJMMResultListener {
    public final ModifyAccountPresenter presenter;
    public final LoadingCallback callback;

    public ModifyAccountPresenter$7(ModifyAccountPresenter presenter, LoadingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(JMM target) {
        JMM_User_LinkedSNS_Get_List jmm = (JMM_User_LinkedSNS_Get_List) target;
        if (jmm.isSuccess()) {
            // Stops at the first KAKAO entry. kakaoLinked is only ever set to true here, never
            // back to false, so an empty list leaves it at its current value.
            for (int i = 0; i < jmm.Reply_LinkedSNS.size(); i++) {
                if (jmm.Reply_LinkedSNS.get(i) == E_SNS_Type.KAKAO) {
                    presenter.kakaoLinked = true;
                    break;
                }
            }
            callback.onComplete(false, presenter.loadingContent);
            return;
        }
        // Reached only when isSuccess() is false, because the success branch returns early.
        callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loadingContent);
    }
}
