/*
 * Opens a DatePickerDialog on each click, preset to the owner's stored year, zero-based month and
 * day, with the owner's dateSetListener receiving the pick; dismissing the dialog, whether or not
 * a date was set, refreshes the birthday validator.
 */
package app.membership.apply.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

public class BirthdayClickListener implements View.OnClickListener {
    public final ApplyInputView owner;

    public BirthdayClickListener(ApplyInputView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        DatePickerDialog d = new DatePickerDialog(owner.getContext(),
            owner.dateSetListener, owner.birthYear, owner.birthMonth, owner.birthDayOfMonth);
        d.show();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                owner.birthValidator.refresh();
            }
        });
    }
}
