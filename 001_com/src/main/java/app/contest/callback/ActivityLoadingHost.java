/*
 * Combines access to the hosting MLActivity with a way to start loading.
 */
package app.contest.callback;

import com.cyrelix.lib.android.ml.MLActivity;

public interface ActivityLoadingHost {
    MLActivity getMLActivity();
    void startLoading();
}
