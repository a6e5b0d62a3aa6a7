package app.contest.callback;

/**
 * Presenter of the contest tab.
 */
public interface ContestMainPresenter extends ContestPresenter {
}
