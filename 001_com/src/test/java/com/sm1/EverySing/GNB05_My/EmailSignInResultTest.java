/*
 * Robolectric tests of Manager_Login.EmailSignInResultListener. Each test starts the log-in screen
 * with no user data, then feeds the listener a sign-in reply for user 5001 with a nick name,
 * varying only the result code. Code 0 must leave the app logged in with that nick name and finish
 * the log-in activity. Code -101 must leave it logged out with the screen still open.
 */
package com.sm1.EverySing.GNB05_My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_EverySing;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The e-mail sign-in reply: a successful one signs the user in and closes the log-in screen; a refused one leaves the app signed out. */
@RunWith(RobolectricTestRunner.class)
public class EmailSignInResultTest {
    private Activity login;

    @Before
    public void openLogin() throws Exception {
        // User data lives in static state that can outlast an earlier test, so it is cleared
        // before each test starts.
        Manager_User.clearUserData();
        // Gives the emulated device an ANDROID_ID before the screen is built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Intent intent = MLActivity.createIntent_Activity(RuntimeEnvironment.getApplication(), new LoginMain(false));
        // The activity class is read from the intent's component, so the test follows whichever
        // activity createIntent_Activity picks for LoginMain.
        login = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Only the result code differs between the tests. The user fields are filled so that a success
     * has a user to sign in.
     */
    private JMM_User_SignIn_With_EverySing reply(int code) {
        JMM_User_SignIn_With_EverySing jmm = new JMM_User_SignIn_With_EverySing();
        jmm.Reply_ZZ_ResultCode = code;
        jmm.Reply_User.mUserUUID = 5001;
        jmm.Reply_User.mNickName = "dana_sings";
        return jmm;
    }

    @Test
    public void successSignsInAndClosesTheLoginScreen() {
        // Both tests pass the same loading dialog and the same true and false flags, so only the
        // reply's code decides the outcome.
        new Manager_Login.EmailSignInResultListener(new DialogPageLoading(Tool_App.getCurrentMLContent(), null), true, false).onResult(reply(0));
        assertTrue(Manager_Login.isLoggedIn());
        assertEquals("dana_sings", Manager_User.userData.mUser.mNickName);
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusedReplyLeavesTheAppSignedOut() {
        new Manager_Login.EmailSignInResultListener(new DialogPageLoading(Tool_App.getCurrentMLContent(), null), true, false).onResult(reply(-101));
        assertFalse(Manager_Login.isLoggedIn());
        assertFalse(login.isFinishing());
    }
}
