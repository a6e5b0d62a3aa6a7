package app.contest.callback;

/**
 * Presenter of the contest list that a recording can be entered into.
 */
public interface ContestListPresenter extends ContestListPresenterContract {
}
