package com.sm1.EverySing.Common;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_Facebook;

import app.analytics.AnalyticsEvents;

/**
 * Handles the reply to a Facebook signup.
 */
public class MembershipJoinMain$46
  implements OnJMMResultListener
{
  public final MembershipJoinMain main;

  public MembershipJoinMain$46(MembershipJoinMain main) {
    this.main = main;
  }
  
  @Override
  public void onResult(JMM jmm)
  {
    jmm = (JMM_User_SignUp_With_Facebook)jmm;
    // Loading stops on every reply, whatever the result code.
    main.stopLoading();
    if (jmm.Reply_ZZ_ResultCode == 0)
    {
        AnalyticsEvents.logEventWithParam("signup_enter_sso", "facebook");
      MembershipJoinMain.showSignUpComplete(main);
      // A profile image uploaded earlier is applied only after a successful signup.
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
