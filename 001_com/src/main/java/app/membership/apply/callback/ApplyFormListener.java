/*
 * Callbacks for an application form: index selection, reset and loading-state changes.
 */
package app.membership.apply.callback;

import app.network.callback.LoadingCallback;

public interface ApplyFormListener {
    void onIndexSelected(int index);
    void onReset();
    void onStateChanged(LoadingCallback loadingCallback);
}
