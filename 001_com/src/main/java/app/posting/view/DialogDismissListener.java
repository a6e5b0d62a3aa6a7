package app.posting.view;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;

/**
 * Closes the dialog on click. The result listener that opened it is not kept.
 */
public class DialogDismissListener implements View.OnClickListener {

    private final DialogBasic dialog;

    public DialogDismissListener(OnJMMResultListener secretPostingParent, DialogBasic dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        this.dialog.dismiss();
    }
}
