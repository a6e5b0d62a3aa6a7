/*
 * Opens, swaps to or closes the echo/reverb control panel of the shared SoundControllerLayout on
 * click, on Android N (API 24) and later only; older versions just get a toast. The case follows
 * pendingUpdate, which is set here when a panel slides in, and the visibility of the volume,
 * mrTone and echo/reverb panels. The *Active flags record which panel is being slid out.
 */
package app.filter.view;

import android.os.Build;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.R;

public class VoiceMonitorClickListener implements View.OnClickListener
{
    private final SoundControllerLayout controller;

    public VoiceMonitorClickListener(SoundControllerLayout controller)
    {
        this.controller = controller;
    }

    @Override
    public void onClick(View v)
    {
        // Same version gate and toast as PitchClickListener, and below API 24 nothing else
        // changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
        {
            JMProject_AndroidApp.toast(R.string.not_support_voice_monitoring_toast);
        }
        else
        {
            controller.volumeShown = false;
            controller.mrToneShown = false;
            controller.echoShown = true;

            // A panel is already up. A visible volume or mrTone panel slides out with its *Active
            // flag set, and echo is selected. Otherwise the echo/reverb panel itself is closed.
            if (controller.pendingUpdate)
            {
                {
                    if (controller.volumeControl.getVisibility() == View.VISIBLE)
                    {
                        controller.volumeActive = true;
                        controller.mrToneActive = false;
                        controller.echoActive = false;
                        controller.volumeControl.startAnimation(controller.slideOutAnim);
                        SoundControllerLayout.selectEcho(controller);
                    }
                    else if (controller.mrToneControl.getVisibility() == View.VISIBLE)
                    {
                        controller.mrToneActive = true;
                        controller.volumeActive = false;
                        controller.echoActive = false;
                        controller.mrToneControl.startAnimation(controller.slideOutAnim);
                        SoundControllerLayout.selectEcho(controller);
                    }
                    else
                    {
                        controller.volumeActive = false;
                        controller.mrToneActive = false;
                        controller.echoActive = true;
                        SoundControllerLayout.unselectVolume(controller);
                        controller.mEchoReverbControlLayout.startAnimation(controller.slideOutAnim);
                    }
                }
            }
            else
            {
                // No panel is up. All *Active flags are cleared, echo is selected and its panel
                // slides in, and pendingUpdate marks a panel as showing.
                controller.echoActive = false;
                controller.volumeActive = false;
                controller.mrToneActive = false;
                SoundControllerLayout.selectEcho(controller);
                controller.mEchoReverbControlLayout.startAnimation(controller.slideInAnim);
                controller.mEchoReverbControlLayout.setVisibility(View.VISIBLE);
                controller.pendingUpdate = true;
            }
            // Runs after every branch of the supported path, clearing the volume button and mrTone
            // selections.
            SoundControllerLayout.unselectVolumeButton(controller);
            SoundControllerLayout.unselectMrTone(controller);
        }
    }
}
