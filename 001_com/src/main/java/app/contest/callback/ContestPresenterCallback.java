package app.contest.callback;

/**
 * Presenter held by the contest detail screen.
 */
public interface ContestPresenterCallback {
}
