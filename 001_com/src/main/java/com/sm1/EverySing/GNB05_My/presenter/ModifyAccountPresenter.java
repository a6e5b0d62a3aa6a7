/*
 * Runs the account-settings server calls for the signed-in user and reports each outcome to a
 * LoadingCallback, always passing back the presenter's loadingContent. Each public method checks
 * network availability first and, if it is off, calls onFailed with NETWORK_DISABLE at once
 * without building a request. Otherwise it stores a new request in its field, sends it through
 * Tool_App.createJMMSender and answers from the result listener. The static nested listeners
 * handle replies in the same way, reaching the presenter for loadingContent and for the result
 * fields. Those fields (googleEmail, emailExists, kakaoLinked) are written before onComplete
 * fires, so callers should read them from inside the callback.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Disconnect_From_KaKaoTalk;
import com.cyrerio.everysing.server.message.JMM_User_LinkedSNS_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Password_Modify;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_Delete;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_Get;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_EverySing;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_EverySing_IsExist;
import com.cyrerio.everysing.server.message.JMM_User_SignLeave;

import app.network.callback.LoadingCallback;
import com.cyrerio.everysing.server.structure.E_SNS_Type;
import com.sm1.EverySing.Common.LSA2;

public class ModifyAccountPresenter {

    /**
     * Each sending method overwrites its own request field, so a field holds the latest request of
     * that kind.
     */
    public JMM_User_Password_Modify passwordModifyRequest = null;
    public JMM_User_Service_Google_Get googleGetRequest = null;
    public JMM_User_Service_Google_Delete googleDeleteRequest = null;
    public JMM_User_SignIn_With_EverySing signInRequest = null;
    public JMM_User_SignLeave signLeaveRequest = null;
    public JMM_User_LinkedSNS_Get_List linkedSnsListRequest = null;
    public JMM_User_Disconnect_From_KaKaoTalk disconnectKakaoRequest = null;

    /**
     * Stays null until fetchGoogleEmail gets a successful reply; a failed reply leaves the
     * previous value.
     */
    public String googleEmail = null;
    /**
     * Written only by AccountExistResultListener on a successful reply.
     */
    public boolean emailExists = false;
    public MLContent_Loading loadingContent = null;
    /**
     * LinkedSNSResultListener only ever sets this to true, so a later query that finds no link
     * leaves an earlier true in place.
     */
    public boolean kakaoLinked = false;

    public ModifyAccountPresenter(MLContent_Loading loadingContent) {
        new JMM_User_SignIn_With_EverySing_IsExist();
        // The same loadingContent is handed back unchanged to every callback from this presenter
        // and its listeners.
        this.loadingContent = loadingContent;
    }

    public void fetchGoogleEmail(LoadingCallback callback) {
        // The network check runs before any request is built, so on failure the callback fires
        // synchronously and googleGetRequest keeps its old value.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loadingContent);
            return;
        }
        googleGetRequest = new JMM_User_Service_Google_Get();
        // The lookup targets the current user's UUID as held by Manager_User.
        googleGetRequest.Call_Target_UserUUID = Manager_User.getUserUUID();
        Tool_App.createJMMSender(googleGetRequest)
                .setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM target) {
                        JMM_User_Service_Google_Get jmmGet = (JMM_User_Service_Google_Get) target;
                        if (jmmGet.isSuccess()) {
                            // Stored before onComplete so the callback can read googleEmail.
                            googleEmail = jmmGet.Reply_Email_Google;
                            callback.onComplete(false, loadingContent);
                        } else {
                            callback.onFailed(LoadingCallback.ErrorType.ETC, loadingContent);
                        }
                    }
                }).start();
    }

    /**
     * Both passwords are sent as the given byte arrays, with no conversion here.
     */
    public void changePassword(byte[] oldPassword, byte[] newPassword, LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loadingContent);
            return;
        }
        passwordModifyRequest = new JMM_User_Password_Modify();
        passwordModifyRequest.Call_OldPassword = oldPassword;
        passwordModifyRequest.Call_NewPassword = newPassword;
        Tool_App.createJMMSender(passwordModifyRequest)
                .setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM target) {
                        JMM_User_Password_Modify jmm = (JMM_User_Password_Modify) target;
                        // Success is judged by a result code of 0 rather than by isSuccess().
                        if (jmm.Reply_ZZ_ResultCode == 0) {
                            callback.onComplete(false, loadingContent);
                        } else {
                            // The server's message is shown only when present, but RESULT_FAIL is
                            // reported in both cases.
                            if (jmm.Reply_ZZ_ResultMessage != null) {
                                JMProject_AndroidApp.toast(jmm.Reply_ZZ_ResultMessage);
                            }
                            callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, loadingContent);
                        }
                    }
                }).start();
    }

    /**
     * Checks a password by signing in with the current user's email and the given password, so a
     * successful sign-in means the password matches.
     */
    public void verifyPassword(byte[] password, LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loadingContent);
            return;
        }
        signInRequest = new JMM_User_SignIn_With_EverySing();
        // Needs Manager_User.userData.mUser to be loaded, since the email is read from it.
        signInRequest.Call_Email = Manager_User.userData.mUser.mEmail;
        signInRequest.Call_Password = password;
        Tool_App.createJMMSender(signInRequest)
                .setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM target) {
                        JMM_User_SignIn_With_EverySing jmm = (JMM_User_SignIn_With_EverySing) target;
                        if (jmm.isSuccess()) {
                            callback.onComplete(false, loadingContent);
                        } else {
                            callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, loadingContent);
                        }
                    }
                }).start();
    }

    // 1. 이메일 가입 여부 확인
    public static class AccountExistResultListener implements OnJMMResultListener {
        public final ModifyAccountPresenter presenter;
        public final JMM_User_SignIn_With_EverySing_IsExist existRequest;
        public final LoadingCallback callback;

        /**
         * onExistChecked reads this existRequest rather than the reply object, so it must be the
         * same request the listener is attached to.
         */
        public AccountExistResultListener(ModifyAccountPresenter presenter, JMM_User_SignIn_With_EverySing_IsExist existRequest,
                LoadingCallback callback) {
            this.presenter = presenter;
            this.existRequest = existRequest;
            this.callback = callback;
        }

        public void onExistChecked() {
            if (existRequest.isSuccess()) {
                // emailExists follows Reply_IsExist, e.g. a reply of false clears an earlier true.
                if (existRequest.Reply_IsExist) {
                    presenter.emailExists = true;
                } else {
                    presenter.emailExists = false;
                }
                callback.onComplete(false, presenter.loadingContent);
            } else {
                // On failure emailExists keeps its previous value.
                callback.onFailed(LoadingCallback.ErrorType.ETC, presenter.loadingContent);
            }
        }

        @Override
        public void onResult(JMM target) {
            JMM_User_SignIn_With_EverySing_IsExist jmm = (JMM_User_SignIn_With_EverySing_IsExist) target;
            onExistChecked();
        }
    }

    // 4. 구글 계정 삭제
    public static class GoogleDeleteResultListener implements OnJMMResultListener {
        public final ModifyAccountPresenter presenter;
        public final LoadingCallback callback;

        public GoogleDeleteResultListener(ModifyAccountPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM target) {
            JMM_User_Service_Google_Delete jmm = (JMM_User_Service_Google_Delete) target;
            // Only the callback is told; googleEmail on the presenter is left as it was.
            if (jmm.isSuccess()) {
                callback.onComplete(false, presenter.loadingContent);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loadingContent);
            }
        }
    }

    // 6. 회원 탈퇴
    public static class SignLeaveResultListener implements OnJMMResultListener {
        public final ModifyAccountPresenter presenter;
        public final LoadingCallback callback;

        public SignLeaveResultListener(ModifyAccountPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM target) {
            JMM_User_SignLeave jmm = (JMM_User_SignLeave) target;
            // Only the result is reported; no presenter state is changed here.
            if (jmm.isSuccess()) {
                callback.onComplete(false, presenter.loadingContent);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loadingContent);
            }
        }
    }

    // 7. 카카오 연동 상태 조회
    public static class LinkedSNSResultListener implements OnJMMResultListener {
        public final ModifyAccountPresenter presenter;
        public final LoadingCallback callback;

        public LinkedSNSResultListener(ModifyAccountPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM target) {
            JMM_User_LinkedSNS_Get_List jmm = (JMM_User_LinkedSNS_Get_List) target;
            if (jmm.isSuccess()) {
                // Stops at the first KAKAO entry, e.g. a list whose second item is KAKAO sets
                // kakaoLinked at index 1 and skips the rest.
                for (int i = 0; i < jmm.Reply_LinkedSNS.size(); i++) {
                    if (jmm.Reply_LinkedSNS.get(i) == E_SNS_Type.KAKAO) {
                        presenter.kakaoLinked = true;
                        break;
                    }
                }
                // onComplete is called whether or not a KAKAO entry was found.
                callback.onComplete(false, presenter.loadingContent);
                return;
            }
            callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loadingContent);
        }
    }

    // 8. 카카오 연동 해제
    public static class KakaoDisconnectResultListener implements OnJMMResultListener {
        public final ModifyAccountPresenter presenter;
        public final LoadingCallback callback;

        public KakaoDisconnectResultListener(ModifyAccountPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM target) {
            JMM_User_Disconnect_From_KaKaoTalk jmm = (JMM_User_Disconnect_From_KaKaoTalk) target;
            if (jmm.isSuccess()) {
                // A localized notice is shown before onComplete; kakaoLinked is not cleared here.
                JMProject_AndroidApp.toast(LSA2.My.Setting34_3.get());
                callback.onComplete(false, presenter.loadingContent);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loadingContent);
            }
        }
    }
}
