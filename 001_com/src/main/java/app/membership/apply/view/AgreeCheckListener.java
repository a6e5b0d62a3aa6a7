/*
 * Toggles the owning ApplyInputView's agree checkbox on each click, setting it to the opposite of
 * its current checked state.
 */
package app.membership.apply.view;

import android.view.View;

public class AgreeCheckListener implements View.OnClickListener {
    public final ApplyInputView owner;

    public AgreeCheckListener(ApplyInputView owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        owner.agreeCheckbox.setCheckBoxCheck(
            !owner.agreeCheckbox.isCheckBoxChecked()
        );
    }
}
