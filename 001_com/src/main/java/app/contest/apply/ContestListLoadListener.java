/*
 * Fills the contest list screen from its state's model whenever any text message arrives; the text
 * itself is not checked. Each call rebuilds the whole item list from model.contests and swaps it
 * into the activity's adapter, so earlier items are replaced, not appended.
 */
package app.contest.apply;

import com.sm1.EverySing.GNB06_Contest.view.ContestListActivity;
import com.cyrerio.everysing.server.structure.SNContest;

import app.contest.callback.ContestListScreen;
import app.contest.model.ContestDataHolder;
import app.contest.ui.ContestListAdapter;
import app.network.callback.StringListener;

import java.util.ArrayList;

public class ContestListLoadListener implements StringListener {
    public final ContestListState state;

    public ContestListLoadListener(ContestListState state) {
        this.state = state;
    }

    @Override
    public void onText(final String text) {
        ContestDataHolder model = this.state.model;
        // Nothing happens until the state has a model.
        if(model == null) {
            return;
        }

        ContestListScreen view = this.state.view;
        ArrayList<ContestListAdapter.ContestItem> contestItems = new ArrayList<ContestListAdapter.ContestItem>();
        for(SNContest contest : model.contests) {
            contestItems.add(new ContestListAdapter.ContestItem(contest));
        }

        ContestListAdapter adapter = ((ContestListActivity)view).adapter;
        adapter.items = contestItems;
        adapter.notifyDataSetChanged();
    }
}
