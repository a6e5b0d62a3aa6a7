package app.contest.callback;

/**
 * Screen of the contest tab.
 */
public interface ContestMainScreen {
}
