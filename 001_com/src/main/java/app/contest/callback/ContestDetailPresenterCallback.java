package app.contest.callback;

/**
 * Presenter of the contest detail screen.
 */
public interface ContestDetailPresenterCallback extends ContestPresenterCallback {
}
