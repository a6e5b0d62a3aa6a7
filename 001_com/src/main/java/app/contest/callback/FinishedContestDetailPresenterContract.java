package app.contest.callback;

/**
 * Presenter of the finished contest detail screen.
 */
public interface FinishedContestDetailPresenterContract {
    void loadContestDetail();
}
