package app.sing.callback;

import android.content.DialogInterface;

import com.sm1.EverySing.GNB00_Singing.SingMixingStudioParent;

/**
 * When the dialog it is attached to is cancelled, for example with back, the mixing studio moves
 * on through its static goNextStep.
 */
public class MixingStudioCancelListener implements DialogInterface.OnCancelListener {
    public final SingMixingStudioParent studio;

    public MixingStudioCancelListener(SingMixingStudioParent studio) {
        this.studio = studio;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        SingMixingStudioParent.goNextStep(studio);
    }
}
