package com.sm1.EverySing.Common;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_GooglePlus;

import app.analytics.AnalyticsEvents;

/**
 * Handles the reply to a Google signup.
 */
public class MembershipJoinMain$47
  implements OnJMMResultListener
{
  public final MembershipJoinMain main;

  public MembershipJoinMain$47(MembershipJoinMain main) {
    this.main = main;
  }
  
  @Override
  public void onResult(JMM jmm)
  {
    jmm = (JMM_User_SignUp_With_GooglePlus)jmm;
    // Loading stops on every reply, whatever the result code.
    main.stopLoading();
    if (jmm.Reply_ZZ_ResultCode == 0)
    {
        AnalyticsEvents.logEventWithParam("signup_enter_sso", "google");
      MembershipJoinMain.showSignUpComplete(main);
      // requestProfileSet runs only when tempS3Key was set by an upload.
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
