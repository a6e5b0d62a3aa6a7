package app.contest.callback;

/**
 * Screen that a contest apply view holder delegates to.
 */
public interface ContestScreen {
}
