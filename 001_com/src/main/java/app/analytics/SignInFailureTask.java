/*
 * Builds a sign-in-with-EverySing reply marked as failed, with result code -1 and the generic
 * unknown-reason message.
 */
package app.analytics;

import com.cyrelix.lib.core.structure.message.JMM;
import com.sm1.EverySing.Common.LSA;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_EverySing;

public class SignInFailureTask implements Runnable
{
    @Override
    public void run(){
        JMM result = new JMM_User_SignIn_With_EverySing();
    
        result.Reply_ZZ_ResultCode = -1;
        result.Reply_ZZ_ResultMessage = LSA.Error.FailedByUnknownReason.get();
    }
}
