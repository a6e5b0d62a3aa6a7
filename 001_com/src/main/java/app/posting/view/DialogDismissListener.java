package app.posting.view;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB00_Posting.SecretPostingParent$1;

/**
 * Closes the dialog on click. The SecretPostingParent$1 argument is not kept.
 */
public class DialogDismissListener implements View.OnClickListener {

    private final DialogBasic dialog;

    public DialogDismissListener(SecretPostingParent$1 secretPostingParent, DialogBasic dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        this.dialog.dismiss();
    }
}
