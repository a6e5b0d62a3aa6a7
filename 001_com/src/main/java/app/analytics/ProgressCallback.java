/*
 * Single-method callback for reporting an integer progress value.
 */
package app.analytics;

public interface ProgressCallback {

    public void onProgress(int progress);
}
