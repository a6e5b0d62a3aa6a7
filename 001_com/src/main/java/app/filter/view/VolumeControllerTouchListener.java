/*
 * Touch listener bound to a volume controller; it never consumes the events it receives.
 */
package app.filter.view;

import android.view.MotionEvent;
import android.view.View;

import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioVolumeController;

public class VolumeControllerTouchListener implements View.OnTouchListener {

        public final SingingMixstudioVolumeController controller;

        public VolumeControllerTouchListener(SingingMixstudioVolumeController controller) {
            this.controller = controller;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            // Returning false leaves the touch unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }
