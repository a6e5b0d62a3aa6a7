package app.contest.callback;

/**
 * Presenter side of the contest apply screen.
 */
public interface ContestApplyPresenterContract {
}
