package app.contest.callback;

/**
 * Contest main view.
 */
public interface ContestView extends ContestMainScreen, ContestMainViewContract {
}
