/*
 * Connects the user's account to KakaoTalk through the Kakao SDK. joinKakao registers a session
 * callback and opens a Kakao session with the host activity. Once the session opens,
 * redirectSignupActivity requests the Kakao profile and sends its id to the server in a
 * sign-up-with-KakaoTalk message, and KakaoSignUpResultListener handles the reply. The constructor
 * hooks the host activity's results into the Kakao session, and destroy removes that hook and the
 * session callback, so an instance should be destroyed when its screen goes away.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.kakao.auth.AuthType;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.MeResponseCallback;
import com.kakao.usermgmt.callback.UnLinkResponseCallback;
import com.kakao.usermgmt.response.model.UserProfile;
import com.kakao.util.exception.KakaoException;
import com.kakao.util.helper.log.Logger;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_KaKaoTalk;

import java.security.MessageDigest;

public class SettingConnectKakao
{
    private MLActivity mContext = null;
    /**
     * Stays null until joinKakao runs, and destroy removes whatever callback it holds from the
     * session.
     */
    private SessionCallback Kakaocallback;

    public SettingConnectKakao(MLActivity pContext)
    {
        this.mContext = pContext;
        // Registered at construction so the login activity's result can reach the Kakao session.
        this.mContext.addOnActivityResultListener(mActivityForResult_ForKaKaoTalk);
    }

    public void destroy()
    {
        Session.getCurrentSession().removeCallback(Kakaocallback);
        this.mContext.removeOnActivityResultListener(mActivityForResult_ForKaKaoTalk);
    }

    public void joinKakao()
    {
        getAppKeyHash();
        // Stored in the field so destroy can later remove this callback from the session.
        Kakaocallback = new SessionCallback();
        Session.getCurrentSession().addCallback(Kakaocallback);
        Session.getCurrentSession().checkAndImplicitOpen();
        // The session is opened with the host activity, and the login result comes back through
        // mActivityForResult_ForKaKaoTalk.
        Session.getCurrentSession().open(AuthType.KAKAO_TALK_EXCLUDE_NATIVE_LOGIN, this.mContext);
    }

    /**
     * Every Kakao failure path still calls doRefreshContents(Tool_App.RefreshContents_SettingConnectkakao). On success the refresh waits
     * for the server reply and happens only if that reply reports success.
     */
    private void redirectSignupActivity()
    {
        // requestMe : 사용자 정보 요청. 사용자의 아이디, 프로필 등의 정보를 얻어옵니다.
        UserManagement.getInstance().requestMe(new MeResponseCallback()
        {
            @Override public void onFailure(ErrorResult errorResult)
            {
                super.onFailure(errorResult);

                Tool_App.doRefreshContents(Tool_App.RefreshContents_SettingConnectkakao);
            }

            @Override public void onSessionClosed(ErrorResult errorResult)
            {
                int errorCode = errorResult.getErrorCode();

                Tool_App.doRefreshContents(Tool_App.RefreshContents_SettingConnectkakao);
            }

            @Override public void onNotSignedUp()
            {
                Tool_App.doRefreshContents(Tool_App.RefreshContents_SettingConnectkakao);
            }

            // Sends the numeric Kakao user id as a string with the connect flag set; the server
            // reply arrives later in KakaoSignUpResultListener.
            @Override public void onSuccess(UserProfile userProfile)
            {
                JMM_User_SignUp_With_KaKaoTalk tMsg = new JMM_User_SignUp_With_KaKaoTalk();
                tMsg.Call_KaKaoTalk_ID = Long.toString(userProfile.getId());
                tMsg.Call_ConnectWithKaKaoTalk = true;

                Tool_App.createSender(tMsg).setResultListener(new KakaoSignUpResultListener()).start();
            }
        });
    }

    private void getAppKeyHash()
    {
        try
        {
            // Any exception here, such as missing package info or digest, is caught and ignored,
            // so joinKakao carries on either way.
            PackageInfo info = Tool_App.getContext().getPackageManager().getPackageInfo(Tool_App.getContext().getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures)
            {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String something = new String(Base64.encode(md.digest(), 0));
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * A failure is only logged, and session-closed or success replies do nothing here; a
     * not-signed-up reply falls through to the profile request and sign-up path.
     */
    public void onClickUnlink()
    {
        UserManagement.getInstance().requestUnlink(new UnLinkResponseCallback()
        {
            @Override public void onFailure(ErrorResult errorResult)
            {
                Logger.e(errorResult.toString());
            }

            @Override public void onSessionClosed(ErrorResult errorResult)
            {
            }

            @Override public void onNotSignedUp()
            {
                redirectSignupActivity();
            }

            @Override public void onSuccess(Long result)
            {
            }
        });
    }

    private PreferenceManager.OnActivityResultListener mActivityForResult_ForKaKaoTalk = new PreferenceManager.OnActivityResultListener()
    {
        @Override public boolean onActivityResult(int requestCode, int resultCode, Intent data)
        {
            // Every result the host activity receives is offered to the Kakao session first.
            if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data))
            {
                return false;
            }
            return false;
        }
    };

    /**
     * An opened session leads straight to the profile request, while an open failure is only
     * logged and triggers no settings refresh.
     */
    private class SessionCallback implements ISessionCallback
    {
        @Override public void onSessionOpened()
        {
            redirectSignupActivity();
        }

        @Override public void onSessionOpenFailed(KakaoException exception)
        {
            if (exception != null)
            {
                Logger.e(exception);
            }
        }
    }

    /**
     * Answer to the Kakao-linked sign-up: a success refreshes the settings and tells whether the
     * account was already connected or has just been connected.
     */
    public static class KakaoSignUpResultListener implements OnJMMResultListener<JMM_User_SignUp_With_KaKaoTalk>
    {
        @Override public void onResult(JMM_User_SignUp_With_KaKaoTalk pMessage)
        {
            // A failed reply is ignored, with no refresh and no toast.
            if (pMessage.isSuccess() == true)
            {
                if (pMessage.Reply_IsConnected == true)
                {
                    Tool_App.doRefreshContents(Tool_App.RefreshContents_SettingConnectkakao);
                    Tool_App.toast(LSA2.My.Setting34_6.get());
                }
                else
                {
                    // The connect analytics events are sent only for a new connection, not for an
                    // account that was already connected.
                    Manager_Analytics.sendEvent("account", "connect", "kakaotalk", 0L);
                    Manager_FAnalytics.sendEvent("connect_kakaotalk");

                    Tool_App.doRefreshContents(Tool_App.RefreshContents_SettingConnectkakao);
                    Tool_App.toast(LSA2.My.Setting34_4.get());
                }
            }
        }
    }
}
