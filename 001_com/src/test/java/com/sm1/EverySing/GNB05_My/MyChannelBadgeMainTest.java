/*
 * One Robolectric test opens the badge screen for user 7, adds a single reward badge to its
 * presenter, and runs MyChannelBadgeLoadCallback's completion by hand. The reward badge must
 * become the active grid's only child, while the competition grid stays empty.
 */
package com.sm1.EverySing.GNB05_My;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrerio.everysing.server.structure.SNBadge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.my.listener.MyChannelBadgeLoadCallback;

/** The badge screen: a loaded list fills its two sections. */
@RunWith(RobolectricTestRunner.class)
public class MyChannelBadgeMainTest {

    @Test
    public void rewardBadgesFillTheActiveGrid() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Intent intent = MLActivity.createIntent_Activity(RuntimeEnvironment.getApplication(), new MyChannelBadgeMain(7, "Dana"));
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The screen is the top of the activity's content stack, which is how the test reaches its
        // presenter and grids directly.
        MyChannelBadgeMain badges = (MyChannelBadgeMain) ((MLActivity) activity).getContentStack().lastElement();
        badges.badgesPresenter.rewardBadges.add(new SNBadge());
        // onComplete is called directly with the refresh flag false, so the grids are filled from
        // the presenter's lists as they stand after the badge was added.
        new MyChannelBadgeLoadCallback(badges).onComplete(false, badges);
        assertEquals(1, badges.activeGrid.getChildCount());
        assertEquals(0, badges.competitionGrid.getChildCount());
    }
}
