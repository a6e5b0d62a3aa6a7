package app.contest.callback;

/**
 * Contest terms screen.
 */
public interface ContestTermScreen extends ContestScreen {
}
