/*
 * Presenter state for the contest list screen: the screen, the contest UUID it was created for,
 * and a model that starts null. ContestListLoadListener reads this model and the screen.
 */
package app.contest.apply;

import app.contest.callback.ContestListPresenter;
import app.contest.callback.ContestListScreen;
import app.contest.model.ContestDataHolder;

public class ContestListState implements ContestListPresenter {
    public ContestListScreen view;
    public ContestDataHolder model;
    public long contestUuid;

    public ContestListState(ContestListScreen ui, long contestUuid) {
        this.view = null;
        this.model = null;
        this.contestUuid = 0L;
        this.view = ui;
        this.contestUuid = contestUuid;
    }
}
