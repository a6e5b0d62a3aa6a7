package com.sm1.EverySing.Common;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_CyreRio_Japan;

import app.analytics.AnalyticsEvents;

/**
 * Handles the reply to the Japan partner SSO signup, which sends no SSO id.
 */
public class MembershipJoinMain$49
  implements OnJMMResultListener
{
  public final MembershipJoinMain main;

  public MembershipJoinMain$49(MembershipJoinMain main) {
    this.main = main;
  }
  
  @Override
  public void onResult(JMM result)
  {
    JMM_User_SignUp_With_CyreRio_Japan jmm = (JMM_User_SignUp_With_CyreRio_Japan)result;
    this.main.stopLoading();
    // A reply that fails isSuccess() shows no toast; only loading stops.
    if (jmm.isSuccess())
    {
      if (jmm.Reply_ZZ_ResultCode == 0)
      {  	
        AnalyticsEvents.logEventWithParam("signup_enter_sso", "smtownjapan");
        MembershipJoinMain.showSignUpComplete(this.main);
        // requestProfileSet runs only after result code 0 and an earlier upload.
        if (this.main.tempS3Key != null)
      	  this.main.requestProfileSet();
      } else {
        // A successful reply with a nonzero code shows the server's message.
        JMProject_AndroidApp.toastL(jmm.Reply_ZZ_ResultMessage);
      }
    }
  }
}
