package app.contest.callback;

/**
 * Presenter side of the contest tab.
 */
public interface ContestMainPresenterContract {
}
