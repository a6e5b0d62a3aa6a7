/*
 * Ends identity verification once its server request reports back. Success finishes the activity
 * with RESULT_OK. Failure lets the base callback handle the error, then finishes with
 * RESULT_CANCELED. Both paths stop the loading indicator first.
 */
package app.my.listener;

import android.app.Activity;

import com.sm1.EverySing.GNB05_My.IdentityVerification;
import com.sm1.EverySing.lib.MLContent_Loading;
import app.network.callback.LoadingCallback;

public class IdentityVerifyCallback extends LoadingCallback {

    public final IdentityVerification verification;

    public IdentityVerifyCallback(IdentityVerification verification) {
        this.verification = verification;
    }

    @Override
    public void onComplete(boolean isSuccess, MLContent_Loading loadingContent) {
        verification.stopLoading();
        verification.getMLActivity().setResult(Activity.RESULT_OK);
        verification.getMLActivity().finish();
    }

    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading loadingContent) {
        verification.stopLoading();
        // Loading is stopped before the base error handler runs, so the indicator is gone whatever
        // that handler shows.
        super.onFailed(errorType, loadingContent);
        verification.getMLActivity().setResult(Activity.RESULT_CANCELED);
        verification.getMLActivity().finish();
    }

}
