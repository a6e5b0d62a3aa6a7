package app.contest.callback;

/**
 * View side of the contest list screen.
 */
public interface ContestListViewContract extends ContestListScreen {
}
