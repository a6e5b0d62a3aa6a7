package app.contest.callback;

/**
 * View side of the contest apply screen.
 */
public interface ContestApplyViewContract {
}
