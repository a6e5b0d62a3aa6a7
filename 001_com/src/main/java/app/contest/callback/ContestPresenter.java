package app.contest.callback;

/**
 * Presenter held by the contest main view.
 */
public interface ContestPresenter extends ContestMainPresenterContract {
}
