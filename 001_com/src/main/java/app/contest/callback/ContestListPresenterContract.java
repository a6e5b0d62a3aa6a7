package app.contest.callback;

/**
 * Presenter of the contest list screen.
 */
public interface ContestListPresenterContract {
}
