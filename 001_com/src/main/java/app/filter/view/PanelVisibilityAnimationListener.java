/*
 * Animation listener that switches which of three controls (echo/reverb, tone, volume) is visible
 * once a panel animation ends. It reads and writes SoundControllerLayout's shown flags, active
 * flags and pendingUpdate. Three blocks run in a fixed order (echo, tone, volume), and each acts
 * only when its control is shown and pendingUpdate is set. Later blocks see the flags that earlier
 * blocks changed. Null controls are skipped, but their flags are still updated.
 */
package app.filter.view;

import android.view.View;
import android.view.animation.Animation;

public class PanelVisibilityAnimationListener implements Animation.AnimationListener {

        public final SoundControllerLayout panel;

        public PanelVisibilityAnimationListener(SoundControllerLayout panel) {
            this.panel = panel;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Echo block: hide the other two controls. If echo was already active, hide it too and
            // clear pendingUpdate and echoActive. If volume or tone was active, slide echo in and
            // mark it active. Finally clear the other two active flags. Example: with
            // pendingUpdate and volumeActive true and the rest false, volume and tone are hidden,
            // echo slides in, and only echoActive and pendingUpdate stay true.
            if (panel.echoShown) {
                if (panel.pendingUpdate) {
                    if (panel.volumeControl != null) {
                        panel.volumeControl.setVisibility(View.GONE);
                    }
                    if (panel.mrToneControl != null) {
                        panel.mrToneControl.setVisibility(View.GONE);
                    }

                    // This check runs before the other two, so an echo that was active is hidden
                    // first; if volume or tone was also active, the next checks show it again.
                    if (panel.echoActive) {
                        if (panel.mEchoReverbControlLayout != null) {
                            panel.mEchoReverbControlLayout.setVisibility(View.GONE);
                        }

                        panel.pendingUpdate = false;
                        panel.echoActive = false;
                    }

                    if (panel.volumeActive) {
                        if (panel.mEchoReverbControlLayout != null) {
                            panel.mEchoReverbControlLayout.startAnimation(panel.slideInAnim);
                            panel.mEchoReverbControlLayout.setVisibility(View.VISIBLE);
                        }

                        panel.pendingUpdate = true;
                        panel.echoActive = true;
                    }

                    if (panel.mrToneActive) {
                        if (panel.mEchoReverbControlLayout != null) {
                            panel.mEchoReverbControlLayout.startAnimation(panel.slideInAnim);
                            panel.mEchoReverbControlLayout.setVisibility(View.VISIBLE);
                        }

                        panel.pendingUpdate = true;
                        panel.echoActive = true;
                    }

                    // After this, echoActive is the only one of the three active flags that can
                    // still be set.
                    panel.volumeActive = false;
                    panel.mrToneActive = false;
                }
            }

            // Tone block: the same steps for the tone control. It runs after the echo block, so it
            // sees echoActive and pendingUpdate as that block left them.
            if (panel.mrToneShown) {
                if (panel.pendingUpdate) {
                    if (panel.volumeControl != null) {
                        panel.volumeControl.setVisibility(View.GONE);
                    }
                    if (panel.mEchoReverbControlLayout != null) {
                        panel.mEchoReverbControlLayout.setVisibility(View.GONE);
                    }

                    if (panel.mrToneActive) {
                        if (panel.mrToneControl != null) {
                            panel.mrToneControl.setVisibility(View.GONE);
                        }

                        panel.pendingUpdate = false;
                        panel.mrToneActive = false;
                    }

                    if (panel.volumeActive) {
                        if (panel.mrToneControl != null) {
                            panel.mrToneControl.startAnimation(panel.slideInAnim);
                            panel.mrToneControl.setVisibility(View.VISIBLE);
                        }

                        panel.pendingUpdate = true;
                        panel.mrToneActive = true;
                    }

                    if (panel.echoActive) {
                        if (panel.mrToneControl != null) {
                            panel.mrToneControl.startAnimation(panel.slideInAnim);
                            panel.mrToneControl.setVisibility(View.VISIBLE);
                        }

                        panel.pendingUpdate = true;
                        panel.mrToneActive = true;
                    }

                    panel.volumeActive = false;
                    panel.echoActive = false;
                }
            }

            // Volume block: the same steps for the volume control, using the flags as both earlier
            // blocks left them.
            if (panel.volumeShown) {
                if (panel.pendingUpdate) {
                    if (panel.mrToneControl != null) {
                        panel.mrToneControl.setVisibility(View.GONE);
                    }
                    if (panel.mEchoReverbControlLayout != null) {
                        panel.mEchoReverbControlLayout.setVisibility(View.GONE);
                    }

                    if (panel.volumeActive) {
                        if (panel.volumeControl != null) {
                            panel.volumeControl.setVisibility(View.GONE);
                        }

                        panel.pendingUpdate = false;
                        panel.volumeActive = false;
                    }

                    if (panel.mrToneActive) {
                        if (panel.volumeControl != null) {
                            panel.volumeControl.startAnimation(panel.slideInAnim);
                            panel.volumeControl.setVisibility(View.VISIBLE);
                        }

                        panel.pendingUpdate = true;
                        panel.volumeActive = true;
                    }

                    if (panel.echoActive) {
                        if (panel.volumeControl != null) {
                            panel.volumeControl.startAnimation(panel.slideInAnim);
                            panel.volumeControl.setVisibility(View.VISIBLE);
                        }

                        panel.pendingUpdate = true;
                        panel.volumeActive = true;
                    }

                    panel.mrToneActive = false;
                    panel.echoActive = false;
                }
            }

        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
