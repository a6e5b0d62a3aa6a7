package app.my.widget;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import app.network.callback.LoadingCallback;

/**
 * Reports the result of a subscription restore started by VipTicketView.subscribe, on the owner's
 * loadingView.
 */
public class RestoreResultCallback2 extends LoadingCallback {
    public final VipTicketView owner;
    public RestoreResultCallback2(VipTicketView owner) {
        this.owner = owner;
    }

    /**
     * This runs for any completed restore whatever onSuccess holds: it shows the success toast and
     * then calls back() on the loading view.
     */
    @Override
    public void onComplete(boolean onSuccess, MLContent_Loading mlContent) {
        JMProject_AndroidApp.toast(owner.loadingView.getMLActivity().getResources().getString(R.string.store_premium_restore_success));
        owner.loadingView.back();
    }

    /**
     * On failure it shows a single-message dialog with the restore-failed text; its submit button,
     * when present, only dismisses the dialog.
     */
    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading loading) {
        DialogBasic dialog = new DialogBasic(owner.loadingView);
        dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
        dialog.setContentType(DialogBasic.ContentType.TEXT);
        dialog.setContentHtml(owner.loadingView.getMLActivity().getResources().getString(R.string.store_premium_restore_failed));

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        if(dialog.submitButton != null)
            dialog.submitButton.setOnClickListener(onClickListener);
        dialog.show();
    }
}
