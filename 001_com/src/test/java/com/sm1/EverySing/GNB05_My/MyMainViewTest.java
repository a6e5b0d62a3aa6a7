package com.sm1.EverySing.GNB05_My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The my tab: logged out, it shows the log-in row, whose tap opens the log-in screen. */
@RunWith(RobolectricTestRunner.class)
public class MyMainViewTest {

    private static Activity startMyTab() throws Exception {
        // The app's classes keep their statics between tests: an earlier test may have left a user signed in.
        Manager_User.clearUserData();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Intent intent = MLActivity.createIntent_Activity(RuntimeEnvironment.getApplication(), new My_main_v());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void loggedOutMyTabLeadsToLogin() throws Exception {
        Activity activity = startMyTab();
        assertFalse(activity.isFinishing());
        View logout = activity.findViewById(R.id.more_user_info_layout_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.more_user_info_layout_login).getVisibility());
        logout.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Apply on the audition form with the name never typed is refused, not a crash. */
    @Test
    public void auditionFormWithoutNameRefusesApply() throws Exception {
        assertFalse(new com.sm1.EverySing.GNB05_My.view.MyAuditionApplyFormLayout(startMyTab()).isAllChecked());
    }
}
