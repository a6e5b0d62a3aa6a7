package com.sm1.EverySing.Common;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing;

import app.analytics.AnalyticsEvents;

/**
 * Handles the reply to an email signup.
 */
public class MembershipJoinMain$44
  implements OnJMMResultListener
{
  public final MembershipJoinMain main;

  public MembershipJoinMain$44(MembershipJoinMain main) {
    this.main = main;
  }
  
  @Override
  public void onResult(JMM jmm)
  {
    jmm = (JMM_User_SignUp_With_EverySing)jmm;
    // Loading stops before the result code is checked, so it ends on success and failure alike.
    main.stopLoading();
    if (jmm.Reply_ZZ_ResultCode == 0)
    {
      AnalyticsEvents.logEventWithParam("signup_enter_sso", "email");
      MembershipJoinMain.showSignUpComplete(main);
      // A profile image uploaded during signup is applied only after success.
      if (main.tempS3Key != null)
    	  main.requestProfileSet();
    }
    else
    {
      // A nonzero code shows the server's message as a long toast.
      JMProject_AndroidApp.toastL(jmm.Reply_ZZ_ResultMessage);
    }
  }
}
