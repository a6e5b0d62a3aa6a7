/*
 * Opens, swaps to or closes the mrTone control panel of the shared SoundControllerLayout on click.
 * The case is chosen from pendingUpdate, which this class sets when it slides a panel in, and from
 * which of the volume, echo/reverb or mrTone panels is visible. In each case the *Active flag of
 * the panel being slid out is set, and all three stay false when a panel slides in instead.
 */
package app.filter.view;

import android.view.View;

public class EchoReverbClickListener implements View.OnClickListener
{
    private final SoundControllerLayout controller;

    public EchoReverbClickListener(SoundControllerLayout controller)
    {
        this.controller = controller;
    }

    @Override
    public void onClick(View v)
    {
        controller.volumeShown = false;
        controller.echoShown = false;
        controller.mrToneShown = true;

        // A panel is already up, and the visible one decides the case. A volume or echo/reverb
        // panel slides out and mrTone is selected. Otherwise the mrTone panel itself is unselected
        // and slid out.
        if (controller.pendingUpdate)
        {
            if (controller.volumeControl.getVisibility() == View.VISIBLE)
            {
                controller.volumeActive = true;
                controller.mrToneActive = false;
                controller.echoActive = false;
                controller.volumeControl.startAnimation(controller.slideOutAnim);
                SoundControllerLayout.selectMrToneAndReport(controller);
            }
            else if (controller.mEchoReverbControlLayout.getVisibility() == View.VISIBLE)
            {
                controller.volumeActive = false;
                controller.mrToneActive = false;
                controller.echoActive = true;
                controller.mEchoReverbControlLayout.startAnimation(controller.slideOutAnim);
                SoundControllerLayout.selectMrToneAndReport(controller);
            }
            else
            {
                controller.volumeActive = false;
                controller.mrToneActive = true;
                controller.echoActive = false;
                SoundControllerLayout.unselectMrTone(controller);
                controller.mrToneControl.startAnimation(controller.slideOutAnim);
            }
        }
        else
        {
            // No panel is up, so mrTone is selected and its panel slides in and becomes visible.
            controller.volumeActive = false;
            controller.mrToneActive = false;
            controller.echoActive = false;
            SoundControllerLayout.selectMrToneAndReport(controller);
            controller.mrToneControl.startAnimation(controller.slideInAnim);
            controller.mrToneControl.setVisibility(View.VISIBLE);
            controller.pendingUpdate = true;
        }
        // Both volume unselect calls run after every branch.
        SoundControllerLayout.unselectVolumeButton(controller);
        SoundControllerLayout.unselectVolume(controller);
    }
}
