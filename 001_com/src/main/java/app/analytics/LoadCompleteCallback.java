/*
 * Adapts a billing result callback to a LoadingCallback. onResult ignores the BillingResult and
 * calls onComplete with the success flag and loading content fixed at construction.
 */
package app.analytics;

import app.network.callback.LoadingCallback;

import com.sm1.EverySing.lib.MLContent_Loading;

public final class LoadCompleteCallback implements billing.service.ResultListener {
    public final LoadingCallback request;
    public final boolean success;
    public final MLContent_Loading loading;

    @Override
    public final void onResult(billing.service.BillingResult result) {
        request.onComplete(success, loading);
    }

    public LoadCompleteCallback(LoadingCallback callback, boolean success, MLContent_Loading loading) {
        request = callback;
        this.success = success;
        this.loading = loading;
    }
}
