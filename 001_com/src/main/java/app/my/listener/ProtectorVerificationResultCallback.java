/*
 * Closes the protector verification screen after its request finishes and hands the caller the
 * result. On completion it returns RESULT_OK with an intent that carries the protector history
 * UUID from protectorRequest. On failure it stops loading, runs the base failure handling, and
 * closes through ProtectorVerification.close.
 */
package app.my.listener;

import android.app.Activity;
import android.content.Intent;

import com.sm1.EverySing.GNB05_My.ProtectorVerification;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.network.callback.LoadingCallback;

public class ProtectorVerificationResultCallback extends LoadingCallback {
    public final ProtectorVerification protectorVerification;

    public ProtectorVerificationResultCallback(ProtectorVerification protectorVerification) {
        this.protectorVerification = protectorVerification;
    }

    @Override
    public void onComplete(boolean isSuccess, MLContent_Loading content_loading) {
        protectorVerification.stopLoading();

        Intent intent = new Intent();
        // The caller reads this value under the key "protectorHistoryUUID". setResult has to run
        // before finish for the caller to receive this intent.
        intent.putExtra("protectorHistoryUUID", protectorVerification.protectorRequest.mProtectorHistoryUUID);
        protectorVerification.getMLActivity().setResult(Activity.RESULT_OK, intent);
        protectorVerification.getMLActivity().finish();
    }

    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading content_loading) {
        // No intent is set on failure; ProtectorVerification.close decides how the screen exits.
        protectorVerification.stopLoading();

        super.onFailed(errorType, content_loading);
        ProtectorVerification.close(protectorVerification);
    }
}
