/*
 * Reacts to a voice type chip change by first resetting the soft input on the parent view's
 * activity, then forwarding the checked state and type to ContestApplyView.updateVoiceTypeTag.
 */
package app.contest.ui;

import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNVoiceType;

public class VoiceTypeSelectHandlerC implements VoiceTypeSelectAdapter.VoiceTypeSelectListener {
    public final ContestApplyView parent;

    public VoiceTypeSelectHandlerC(ContestApplyView parent) {
        this.parent = parent;
    }

    @Override
    public void onVoiceTypeSelected(boolean isChecked, SNVoiceType type) {
        Tool_App.resetSoftInput(this.parent.activity);
        // The parent is passed explicitly because updateVoiceTypeTag is static.
        ContestApplyView.updateVoiceTypeTag(parent, isChecked, type);
    }
}
