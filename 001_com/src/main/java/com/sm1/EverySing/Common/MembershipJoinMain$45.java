package com.sm1.EverySing.Common;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_KaKaoTalk;

import app.analytics.AnalyticsEvents;

/**
 * Handles the reply to a KakaoTalk signup.
 */
public class MembershipJoinMain$45
  implements OnJMMResultListener
{
  public final MembershipJoinMain main;

  public MembershipJoinMain$45(MembershipJoinMain main) {
    this.main = main;
  }
  
  @Override
  public void onResult(JMM jmm)
  {
    jmm = (JMM_User_SignUp_With_KaKaoTalk)jmm;
    // Loading stops on every reply, whether it succeeded or failed.
    main.stopLoading();
    if (jmm.Reply_ZZ_ResultCode == 0)
    {
      AnalyticsEvents.logEventWithParam("signup_enter_sso", "kakaotalk");
      MembershipJoinMain.showSignUpComplete(main);
      // requestProfileSet runs only when an image was uploaded and the signup succeeded.
      if (this.main.tempS3Key != null)
    	  this.main.requestProfileSet();
    }
    else
    {
      // Any nonzero result code shows the server's message.
      JMProject_AndroidApp.toastL(jmm.Reply_ZZ_ResultMessage);
    }
  }
}
