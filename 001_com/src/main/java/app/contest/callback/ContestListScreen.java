package app.contest.callback;

/**
 * Screen showing the contest list.
 */
public interface ContestListScreen {
}
