package app.contest.callback;

/**
 * View side of the contest tab.
 */
public interface ContestMainViewContract {
}
