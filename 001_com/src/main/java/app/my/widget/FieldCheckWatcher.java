/*
 * Watches a text field on the audition form and records in the form's checkInfo map whether the
 * input is long enough.
 */
package app.my.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.sm1.EverySing.GNB05_My.view.MyAuditionApplyFormLayout;

public class FieldCheckWatcher implements TextWatcher {

    //  Instance
    public final MyAuditionApplyFormLayout layout;

    public FieldCheckWatcher(MyAuditionApplyFormLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // More than three characters counts as valid: "abcd" stores true, "abc" stores false.
        if (s.length() > 3) {
            // The key is the id of layout.checkedInput at the time of the change.
            layout.checkInfo.mIsCheckOK.put(layout.checkedInput.getId(), true);
        } else {
            layout.checkInfo.mIsCheckOK.put(layout.checkedInput.getId(), false);
        }
    }
}
