/*
 * Closes the given dialog on click and does nothing else; the host passed to the constructor is
 * not kept.
 */
package app.membership;

import android.view.View;

import com.sm1.EverySing.Common.DialogHostListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;

public class DialogDismissClick implements View.OnClickListener {
    private final DialogBasic dialog;

    public DialogDismissClick(DialogHostListener host, DialogBasic dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
