package app.contest.callback;

/**
 * Presenter of the contest apply view.
 */
public interface ContestApplyPresenterCallback extends ContestApplyPresenterContract {
}
