/*
 * Resets the soft input on the parent ContestApplyView's activity when a voice type chip changes,
 * then hands the checked state and type to ContestApplyView.updateVoiceTypeTag.
 */
package app.contest.ui;

import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNVoiceType;

public class VoiceTypeSelectHandlerB implements VoiceTypeSelectAdapter.VoiceTypeSelectListener {
    public final ContestApplyView parent;

    public VoiceTypeSelectHandlerB(ContestApplyView parent) {
        this.parent = parent;
    }

    @Override
    public void onVoiceTypeSelected(boolean isChecked, SNVoiceType type) {
        Tool_App.resetSoftInput(this.parent.activity);
        // The parent is passed explicitly because updateVoiceTypeTag is static.
        ContestApplyView.updateVoiceTypeTag(parent, isChecked, type);
    }
}
