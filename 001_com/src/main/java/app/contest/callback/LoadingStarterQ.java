package app.contest.callback;

/**
 * A screen that shows and hides its loading state.
 */
public interface LoadingStarterQ {
    void startLoading();
    void stopLoading();
}
