/*
 * Presenter for the contest main screen that keeps its view and a model. The model starts null,
 * and ContestMessageHandler skips its list work until the model is set.
 */
package app.contest.apply;

import app.contest.callback.ContestMainPresenter;
import app.contest.callback.ContestMainScreen;
import app.contest.model.ContestDataHolder;

public class ContestListHolder implements ContestMainPresenter {
    public ContestMainScreen view;
    public ContestDataHolder model;

    public ContestListHolder(ContestMainScreen view) {
        this.view = null;
        this.model = null;
        this.view = view;
    }
}
