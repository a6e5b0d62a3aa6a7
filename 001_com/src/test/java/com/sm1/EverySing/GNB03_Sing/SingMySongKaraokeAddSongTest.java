/*
 * The add-song screen of my karaoke is built as a full activity, and the tests check what its
 * window shows. Each test writes a fixed ANDROID_ID into the secure settings and wraps a new
 * SingMySongKaraokeAddSong in an intent with MLActivity.createIntent_Activity. Robolectric then
 * creates, starts and resumes the activity class named in that intent, and the tests search its
 * decor view.
 */
package com.sm1.EverySing.GNB03_Sing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The add-song screen of my karaoke shows its title bar with the title and the close button, and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class SingMySongKaraokeAddSongTest {

    @Test
    public void theScreenShowsItsTitleBar() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Intent intent = MLActivity.createIntent_Activity(RuntimeEnvironment.getApplication(), new SingMySongKaraokeAddSong());
        // The activity class is loaded by the name in the intent's component, so the test starts
        // whichever activity createIntent_Activity chose.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // find and findText walk the view tree depth first and return the first match or null, so
        // a missing view fails at assertNotNull.
        TitleBarLayout titleBar = SingTabTest.find(activity.getWindow().getDecorView(), TitleBarLayout.class);
        assertNotNull(titleBar);
        assertNotNull(SingTabTest.findText(titleBar, LSA2.Sing.My_Playlist3.get()));
        // isShown is true only when the view and all of its ancestors are visible inside a window.
        assertTrue(titleBar.mCloseImageView.isShown());
    }

    @Test
    public void theScreenShowsItsTabsOfSongSources() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Intent intent = MLActivity.createIntent_Activity(RuntimeEnvironment.getApplication(), new SingMySongKaraokeAddSong());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The tab is found by its LSA2 text anywhere in the window, not inside the title bar.
        View tab = SingTabTest.findText(activity.getWindow().getDecorView(), LSA2.Sing.My_Playlist6.get());
        assertNotNull(tab);
        assertTrue(tab.isShown());
    }
}
