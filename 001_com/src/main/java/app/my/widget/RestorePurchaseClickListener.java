/*
 * Asks for confirmation before restoring a premium purchase. A click builds a DialogBasic on the
 * owner's loadingView with the restore text set as HTML. Confirming calls
 * PremiumSubsView.subscribe(owner) and then dismisses; cancelling only dismisses.
 */
package app.my.widget;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.R;

public class RestorePurchaseClickListener implements View.OnClickListener {

    public final PremiumSubsView owner;

    public RestorePurchaseClickListener(PremiumSubsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        final DialogBasic dialog = new DialogBasic(owner.loadingView);
        dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
        dialog.setContentType(DialogBasic.ContentType.TEXT);
        dialog.setContentHtml(owner.loadingView.getMLActivity().getResources().getString(R.string.store_premium_restore_popup));

        View.OnClickListener submitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PremiumSubsView.subscribe(owner);
                dialog.dismiss();
            }
        };

        // Each button is null-checked, so a dialog without that button simply gets no listener for
        // it.
        if (dialog.submitButton != null) {
            dialog.submitButton.setOnClickListener(submitListener);
        }

        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };

        if (dialog.cancelButton != null) {
            dialog.cancelButton.setOnClickListener(cancelListener);
        }
        dialog.show();
    }
}
