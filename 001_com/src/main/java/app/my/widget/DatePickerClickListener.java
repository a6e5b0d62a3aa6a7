/*
 * Opens a date picker seeded with the form's stored year, month and day, returning the pick
 * through the form's dateSetListener and telling the form when the dialog closes.
 */
package app.my.widget;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.sm1.EverySing.GNB05_My.view.MyAuditionApplyFormLayout;

public class DatePickerClickListener implements View.OnClickListener {

    //  Instance
    public final MyAuditionApplyFormLayout layout;

    public DatePickerClickListener(MyAuditionApplyFormLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on each click; DatePickerDialog takes a zero-based month, so
        // layout.month must follow that.
        DatePickerDialog datePickerDialog = new DatePickerDialog(layout.getContext(), layout.dateSetListener, layout.year, layout.month, layout.dayOfMonth);
        datePickerDialog.show();
        // The dismiss listener fires however the dialog closes, whether by a pick or a cancel.
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                layout.dateDialogCallback.onDialogDismissed();
            }
        });
    }
}
