/*
 * Reports the result of a premium restore request for a PremiumSubsView. Success shows a toast
 * with the success string; failure opens a dialog with the failure text, whose submit button only
 * closes it.
 */
package app.my.widget;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import app.network.callback.LoadingCallback;

public class RestoreResultCallback extends LoadingCallback {

    public final PremiumSubsView owner;

    public RestoreResultCallback(PremiumSubsView owner) {
        this.owner = owner;
    }

    /**
     * Runs the same way whatever the empty flag is, and the toast text never changes.
     */
    @Override
    public void onComplete(boolean empty, MLContent_Loading loading) {
        JMProject_AndroidApp.toast(owner.loadingView.getMLActivity().getResources().getString(R.string.store_premium_restore_success));
    }

    /**
     * errorType is not read, so every kind of failure shows the same message.
     */
    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading loading) {
        final DialogBasic dialog = new DialogBasic(owner.loadingView);
        dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
        dialog.setContentType(DialogBasic.ContentType.TEXT);
        dialog.setContentHtml(owner.loadingView.getMLActivity().getResources().getString(R.string.store_premium_restore_failed));

        View.OnClickListener submitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };

        // Wired only if the dialog created a submit button.
        if (dialog.submitButton != null) {
            dialog.submitButton.setOnClickListener(submitListener);
        }
        dialog.show();
    }
}
