/*
 * One-shot layout callback that gives a volume controller's seek bar its normal progress colour
 * after a layout pass: it builds the drawable from R.color.progress, stores it as normalDrawable
 * and applies it.
 */
package app.filter.view;

import android.view.ViewTreeObserver;

import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioVolumeController;
import com.sm1.EverySing.R;

public class VolumeControllerNormalColorListener implements ViewTreeObserver.OnGlobalLayoutListener {

        public final SingingMixstudioVolumeController controller;

        public VolumeControllerNormalColorListener(SingingMixstudioVolumeController controller) {
            this.controller = controller;
        }

        @Override
        public void onGlobalLayout() {
            // With no seek bar the listener stays registered and runs again on the next layout
            // pass; otherwise it unregisters before doing the work, so the work happens only once.
            if(controller.seekBar == null){
                return;
            }
            controller.seekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            controller.normalDrawable = controller.createProgressDrawable(R.color.progress);
            controller.applyNormalProgress();
        }
    }
