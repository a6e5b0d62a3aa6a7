/*
 * Checks that a lifted finger makes the gallery ease to an item and report that selection once, on
 * the main thread, using a two-picture gallery in a Robolectric activity and a listener that
 * records the calling thread.
 */
package com.cyrelix.lib.android.view.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.cyrelix.lib.core.structure.util.JMVector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// The gallery's selection after the centering animation.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JMGallery_TranslatingFlowTest {

    @Test
    public void theSelectionAfterCenteringReachesTheListenerOnTheUiThread() throws Exception {
        JMVector<Bitmap> bitmaps = new JMVector<>();
        bitmaps.add(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        bitmaps.add(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JMGallery_TranslatingFlow gallery = new JMGallery_TranslatingFlow(activity, bitmaps);
        activity.setContentView(gallery);
        // The listener's record: its size counts the calls and each entry is the thread that made
        // one.
        final List<Thread> threads = new ArrayList<>();
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { threads.add(Thread.currentThread()); }
            @Override public void onNothingSelected(AdapterView<?> parent) { }
        });

        // the finger lifts: the gallery eases to the centered item
        long now = SystemClock.uptimeMillis();
        gallery.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Up to 100 rounds of 50 ms, about 5 seconds: each sleep lets time-driven work post its
        // result, idling the main looper runs what was posted, and the loop ends at the first
        // recorded call.
        for (int i = 0; i < 100 && threads.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one call, so a repeated report of the selection also fails.
        assertEquals(1, threads.size());
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
    }
}
