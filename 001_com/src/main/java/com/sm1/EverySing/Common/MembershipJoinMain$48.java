package com.sm1.EverySing.Common;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_CyreRio;

import app.analytics.AnalyticsEvents;

/**
 * Handles the reply to a partner SSO signup that includes the SSO id.
 */
public class MembershipJoinMain$48
  implements OnJMMResultListener
{
  public final MembershipJoinMain main;

  public MembershipJoinMain$48(MembershipJoinMain main) {
    this.main = main;
  }
  
  @Override
  public void onResult(JMM result)
  {
    JMM_User_SignUp_With_CyreRio jmm = (JMM_User_SignUp_With_CyreRio)result;
    this.main.stopLoading();
    // A reply that fails isSuccess() shows no toast; only loading stops.
    if (jmm.isSuccess())
    {
      if (jmm.Reply_ZZ_ResultCode == 0)
      {  	
        AnalyticsEvents.logEventWithParam("signup_enter_sso", "cyrerio");
        MembershipJoinMain.showSignUpComplete(this.main);
        // An uploaded profile image is applied only after result code 0.
        if (main.tempS3Key != null)
      	  main.requestProfileSet();
      }   else {
        // A successful reply with a nonzero code shows the server's message.
        JMProject_AndroidApp.toastL(jmm.Reply_ZZ_ResultMessage);
      }
    }
  }
}
