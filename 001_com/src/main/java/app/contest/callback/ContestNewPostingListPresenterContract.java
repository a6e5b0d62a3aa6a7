package app.contest.callback;

/**
 * Presenter of the recent postings list.
 */
public interface ContestNewPostingListPresenterContract {
}
