/*
 * Closes the protector verification screen once its request finishes. On completion it stops
 * loading and finishes the activity with RESULT_OK and no intent data. On failure it stops
 * loading, runs the base failure handling, and then leaves through ProtectorVerification.close.
 */
package app.my.listener;

import android.app.Activity;

import com.sm1.EverySing.GNB05_My.ProtectorVerification;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.network.callback.LoadingCallback;

public class ProtectorVerificationLoadCallback extends LoadingCallback {
    public final ProtectorVerification protectorVerification;

    public ProtectorVerificationLoadCallback(ProtectorVerification protectorVerification) {
        this.protectorVerification = protectorVerification;
    }

    @Override
    public void onComplete(boolean isSuccess, MLContent_Loading content_loading) {
        // Loading is stopped before setResult and finish, so the indicator is cleared whichever
        // way the screen closes.
        protectorVerification.stopLoading();

        protectorVerification.getMLActivity().setResult(Activity.RESULT_OK);
        protectorVerification.getMLActivity().finish();
    }

    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading content_loading) {
        // stopLoading runs before the base handling here too, so any failure reporting appears
        // without the loading state behind it.
        protectorVerification.stopLoading();

        super.onFailed(errorType, content_loading);
        ProtectorVerification.close(protectorVerification);
    }
}
