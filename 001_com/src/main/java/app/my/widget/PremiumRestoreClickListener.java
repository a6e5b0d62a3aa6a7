/*
 * Asks the user to confirm restoring owned subscriptions for a VipTicketView. Submit runs
 * VipTicketView.subscribe on the owner and then closes the dialog; cancel only closes it.
 */
package app.my.widget;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.R;

public class PremiumRestoreClickListener implements View.OnClickListener {
    public final VipTicketView owner;
    public PremiumRestoreClickListener(VipTicketView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The dialog is built on the owner's loadingView, so the owner's setup must have run
        // first.
        DialogBasic dialogBasic = new DialogBasic(owner.loadingView);
        dialogBasic.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
        dialogBasic.setContentType(DialogBasic.ContentType.TEXT);
        dialogBasic.setContentHtml(owner.loadingView.getMLActivity().getResources().getString(R.string.store_premium_restore_popup));

        View.OnClickListener onSubmitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // subscribe starts the asynchronous query, so the dialog closes right away without
                // waiting for the restore result.
                VipTicketView.subscribe(owner);
                dialogBasic.dismiss();
            }
        };
        // Each button is wired only when the dialog has it, so a missing button is skipped rather
        // than causing a crash.
        if(dialogBasic.submitButton != null)
            dialogBasic.submitButton.setOnClickListener(onSubmitListener);

        View.OnClickListener onCancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBasic.dismiss();
            }
        };
        if(dialogBasic.cancelButton != null)
            dialogBasic.cancelButton.setOnClickListener(onCancelListener);

        dialogBasic.show();
    }
}
