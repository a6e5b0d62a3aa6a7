/*
 * Animation listener that, when a panel animation ends, marks each control that is currently shown
 * as active and restarts the panel's delayed message.
 */
package app.filter.view;

import android.view.animation.Animation;

public class PanelAnimationScheduler implements Animation.AnimationListener{

        public final SoundControllerLayout panel;

        public PanelAnimationScheduler(SoundControllerLayout panel) {
            this.panel = panel;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (panel.mrToneShown) {
                panel.mrToneActive = true;
            }

            if (panel.volumeShown) {
                panel.volumeActive = true;
            }

            if (panel.echoShown) {
                panel.echoActive = true;
            }

            // Removing any pending message 1 first keeps a single countdown: if two animations end
            // 1 s apart, message 1 arrives 4000 ms after the second one, not the first.
            panel.autoHideHandler.removeMessages(1);
            panel.autoHideHandler.sendEmptyMessageDelayed(1, 4000);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
