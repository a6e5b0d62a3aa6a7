package app.contest.callback;

/**
 * A screen that shows and hides its loading state.
 */
public interface LoadingStateScreen {
    void startLoading();
    void stopLoading();
}
