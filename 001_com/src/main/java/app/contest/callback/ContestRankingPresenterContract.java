package app.contest.callback;

/**
 * Presenter of the contest ranking list.
 */
public interface ContestRankingPresenterContract {
}
