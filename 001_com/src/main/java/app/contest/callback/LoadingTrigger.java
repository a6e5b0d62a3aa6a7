/*
 * Exposes only startLoading, letting callers begin loading without other access.
 */
package app.contest.callback;

public interface LoadingTrigger {
    void startLoading();
}
