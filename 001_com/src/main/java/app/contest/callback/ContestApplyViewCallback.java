package app.contest.callback;

/**
 * View that the contest apply presenter reports to.
 */
public interface ContestApplyViewCallback extends ContestApplyViewContract {
}
