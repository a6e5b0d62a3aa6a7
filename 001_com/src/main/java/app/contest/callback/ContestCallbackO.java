package app.contest.callback;

/**
 * Contest terms screen.
 */
public interface ContestCallbackO extends ContestScreen {
}
