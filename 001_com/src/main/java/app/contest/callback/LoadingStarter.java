/*
 * Single-method interface for something that can begin a loading state.
 */
package app.contest.callback;

public interface LoadingStarter {
    void startLoading();
}
