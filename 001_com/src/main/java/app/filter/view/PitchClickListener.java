/*
 * Opens, swaps to or closes the volume control panel of the shared SoundControllerLayout on click,
 * on Android N (API 24) and later only; older versions just get a toast. Like the mrTone and echo
 * listeners, it picks one of four cases. The choice uses pendingUpdate, which is set here when a
 * panel slides in, and the visibility of the mrTone, echo/reverb and volume panels. The *Active
 * flags mark which panel is being slid out.
 */
package app.filter.view;

import android.os.Build;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.R;

public class PitchClickListener implements View.OnClickListener
{
    private final SoundControllerLayout controller;

    public PitchClickListener(SoundControllerLayout controller)
    {
        this.controller = controller;
    }

    @Override
    public void onClick(View v)
    {
        // Below API 24, no flags or panels change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
        {
            JMProject_AndroidApp.toast(R.string.not_support_voice_monitoring_toast);
        }
        else
        {
            controller.mrToneShown = false;
            controller.echoShown = false;
            controller.volumeShown = true;
            // A panel is already up. A visible mrTone or echo/reverb panel slides out with its
            // *Active flag set, and volume is selected. Otherwise the volume panel itself is
            // closed.
            if (controller.pendingUpdate)
            {
                if (controller.mrToneControl.getVisibility() == View.VISIBLE)
                {
                    controller.mrToneActive = true;
                    controller.volumeActive = false;
                    controller.echoActive = false;
                    controller.mrToneControl.startAnimation(controller.slideOutAnim);
                    SoundControllerLayout.selectVolume(controller);
                }
                else if (controller.mEchoReverbControlLayout.getVisibility() == View.VISIBLE)
                {
                    controller.mrToneActive = false;
                    controller.volumeActive = false;
                    controller.echoActive = true;
                    controller.mEchoReverbControlLayout.startAnimation(controller.slideOutAnim);
                    SoundControllerLayout.selectVolume(controller);
                }
                else
                {
                    controller.mrToneActive = false;
                    controller.volumeActive = true;
                    controller.echoActive = false;
                    SoundControllerLayout.unselectVolumeButton(controller);
                    controller.volumeControl.startAnimation(controller.slideOutAnim);
                }
            }
            else
            {
                // No panel is up. All *Active flags are cleared, volume is selected and its panel
                // slides in, and pendingUpdate marks a panel as showing.
                controller.mrToneActive = false;
                controller.volumeActive = false;
                controller.echoActive = false;
                SoundControllerLayout.selectVolume(controller);
                controller.volumeControl.startAnimation(controller.slideInAnim);
                controller.volumeControl.setVisibility(View.VISIBLE);
                controller.pendingUpdate = true;
            }
            // Runs after every branch of the supported path.
            SoundControllerLayout.unselectMrTone(controller);
            SoundControllerLayout.unselectVolume(controller);
        }
    }
}
