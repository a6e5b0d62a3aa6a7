/*
 * Click handler that dismisses the dialog it was built with.
 */
package app.my.widget;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;

public class DismissDialogListener implements View.OnClickListener {

    //  Instance
    public final DialogBasic dialog;

    public DismissDialogListener(OnJMMResultListener owner, DialogBasic dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing else runs here, so any follow-up must come from the dialog's own dismiss
        // handling.
        dialog.dismiss();
    }
}
