/*
 * Shows a JMAbsolView480 with base width 480 in an Activity, adds an ImageView at base
 * coordinates, and moves it after layout. It then checks the child's pixel left and width once the
 * main looper has run the pending layout.
 */
package com.cyrelix.lib.android.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The 480-based view places its children by base coordinates scaled to its width.
@RunWith(RobolectricTestRunner.class)
public class JMAbsolView480Test {

	@Test
	public void childMovedAfterLayoutIsShownAtItsNewPlaceInItsOwnSize() {
		Activity lActivity = Robolectric.buildActivity(Activity.class).setup().get();
		JMAbsolView480 lView = new JMAbsolView480(lActivity, 480);
		lActivity.setContentView(lView);
		ImageView lChild = lView.addNewImageView(10, 10, 100, 100);
		// Idling the main looper runs the pending layout before the move.
		shadowOf(Looper.getMainLooper()).idle();

		lView.moveChildView(lChild, 200, 10);
		shadowOf(Looper.getMainLooper()).idle();

		// The left is rounded from 200 × width / 480, while the width truncates 100 × width / 480
		// and adds 1; at width 480 that gives 200 and 101.
		assertEquals(Math.round(200 * lView.getWidth() / 480f), lChild.getLeft());
		assertEquals((int) (100 * lView.getWidth() / 480f) + 1, lChild.getWidth());
	}
}
