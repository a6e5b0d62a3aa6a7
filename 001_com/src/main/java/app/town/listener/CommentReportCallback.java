/*
 * Finishes a comment report request. On completion it shows the report-done toast and closes the
 * loading dialog; on failure it runs the base failure handling and then closes the dialog with no
 * toast of its own.
 */
package app.town.listener;

import com.sm1.EverySing.Common.LSA2;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.network.callback.LoadingCallback;

public class CommentReportCallback extends LoadingCallback {

    public final DialogBasic dialog;

    /**
     * Only the loading dialog is stored; the report listener argument is not kept.
     */
    public CommentReportCallback(OnDialogResultListener<DialogBasic> commentReport, DialogBasic loadingDialog) {
        dialog = loadingDialog;
    }

    @Override
    public void onComplete(boolean isSuccessful, MLContent_Loading loading) {
        JMProject_AndroidApp.toast(LSA2.Common.Comment_Report14.get());
        dialog.dismiss();
    }

    @Override
    public void onFailed(ErrorType type, MLContent_Loading loading) {
        // Base failure handling runs before the dialog is dismissed.
        super.onFailed(type, loading);
        dialog.dismiss();
    }

}
