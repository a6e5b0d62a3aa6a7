/*
 * Shows the hall-of-fame posting list in the town feed. setupAdapter registers the single item
 * type. setListData sends a fame-list request through FeedListPresenter, and on completion copies
 * the presenter's famePostings into hallOfFameList and rebuilds the list view from it. The request
 * object lives on the presenter, so its state carries between calls until a refresh replaces and
 * resets it. The loading indicator is started and stopped only for refresh loads.
 */
package app.town.feed;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB04_Town.presenter.FeedListPresenter;
import com.sm1.EverySing.GNB04_Town.view.TownListParentLayout;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownHallOfFame;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Fame_Get_List;
import com.cyrerio.everysing.server.structure.SNUserPostingFame;
import app.club.ui.tab.ClubFeedTab;
import app.network.callback.LoadingCallback;

public class TownHallOfFameLayout extends TownListParentLayout
{
    public FeedListPresenter presenter = null;
    public JMVector<SNUserPostingFame> hallOfFameList = new JMVector<>();

    public TownHallOfFameLayout(MLContent_Loading mlContent_loading, ClubFeedTab tab)
    {
        super(mlContent_loading, tab);
        // The presenter holds the loading view passed in here, plus the request and the results
        // kept between loads.
        this.presenter = new FeedListPresenter(mlContent_loading);
        this.createListView();
    }

    @Override
    public void setupAdapter()
    {
        this.listView.addCMListItem(new ListViewItemTownHallOfFame());
    }

    @Override
    public void setListData(boolean refresh)
    {
        if(refresh)
        {
            super.startLoading();
        }

        FeedListPresenter presenter = this.presenter;
        LoadingCallback callback = new LoadingCallback()
        {
            @Override
            public void onComplete(boolean hasMore, MLContent_Loading loadingView)
            {
                // The field takes the presenter's list reference rather than appending to it, and
                // populateList then adds every entry it holds.
                TownHallOfFameLayout.this.hallOfFameList = TownHallOfFameLayout.this.presenter.famePostings;
                // Passing refresh on lets populateList stop the loading indicator only when this
                // call started it.
                populateList(TownHallOfFameLayout.this, refresh);

                if(hasMore == false)
                {
                    TownHallOfFameLayout.this.listView.setNoMoreData();
                }
            }
        };

        // With no network, the failure path runs at once through onFailed with the presenter's
        // loading view, and no request is sent.
        if(!JMProject_AndroidApp.isNetworkAvailable())
        {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingView);
        }
        else
        {
            // a fresh request on first load or refresh
            if(presenter.fameRequest == null || refresh)
            {
                presenter.fameRequest = new JMM_UserPosting_Fame_Get_List();
            }
            if(refresh)
            {
                presenter.fameRequest.initValueForList();
            }
            // onComplete reads presenter.famePostings, so the result listener, which gets both the
            // presenter and this callback, must have stored the response there before calling
            // back.
            Tool_App.createSender(presenter.fameRequest).setResultListener(new FeedListPresenter.FameListResult(presenter, callback)).start();
        }
    }

    private static void populateList(TownHallOfFameLayout townHallOfFameLayout, boolean refresh)
    {
        // gettingStart and gettingEnd bracket the additions, and every entry of hallOfFameList is
        // added on each completion.
        townHallOfFameLayout.listView.gettingStart();
        for(int i = 0; i < townHallOfFameLayout.hallOfFameList.size(); i++)
        {
            townHallOfFameLayout.listView.addItem(new ListViewItemTownHallOfFame.ListViewItem_HallOfFame_Data(townHallOfFameLayout.hallOfFameList.get(i)));
        }
        townHallOfFameLayout.listView.gettingEnd();

        if(refresh)
        {
            townHallOfFameLayout.stopLoading();
        }
    }
}
