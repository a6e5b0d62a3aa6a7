/*
 * Handles a voice type selection on a ContestApplyView by resetting the soft input on that view's
 * activity, then passing the checked state and type to ContestApplyView.updateVoiceTypeTag.
 */
package app.contest.ui;

import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNVoiceType;

public class VoiceTypeSelectHandler implements VoiceTypeSelectAdapter.VoiceTypeSelectListener {
    public final ContestApplyView parent;

    public VoiceTypeSelectHandler(ContestApplyView parent) {
        this.parent = parent;
    }

    @Override
    public void onVoiceTypeSelected(boolean isChecked, SNVoiceType type) {
        Tool_App.resetSoftInput(parent.activity);
        // The parent is passed explicitly because updateVoiceTypeTag is static.
        ContestApplyView.updateVoiceTypeTag(parent, isChecked, type);
    }
}
