/*
 * When run, reports BillingConstants.SERVICE_TIMEOUT to its ResultListener; it holds no other
 * state.
 */
package billing.service;

public final class ResultNotifyRunnable implements Runnable {
    public final ResultListener listener;

    @Override
    public final void run() {
       listener.onResult(BillingConstants.SERVICE_TIMEOUT);

    }

    public ResultNotifyRunnable(ResultListener listener) {
        this.listener = listener;
    }
}
