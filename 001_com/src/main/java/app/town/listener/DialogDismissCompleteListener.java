/*
 * A loading callback that dismisses its dialog once the load finishes, whatever the success flag
 * says. It ignores the caller and does not store the result listener given to the constructor.
 */
package app.town.listener;

import app.network.callback.LoadingCallback;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.lib.MLContent_Loading;

public class DialogDismissCompleteListener extends LoadingCallback {
    public final DialogBasic dialog;

    public DialogDismissCompleteListener(OnDialogResultListener<DialogBasic> callback, DialogBasic dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading caller) {
        this.dialog.dismiss();
    }
}
