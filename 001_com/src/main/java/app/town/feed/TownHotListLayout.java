/*
 * Shows the weekly or monthly hot posting list of the town feed, as chosen by the tab given to the
 * constructor. setListData sends a JMM_Town_Get_List_V2 request with the matching list type
 * through FeedListPresenter. On completion it takes the presenter's featured postings (weekly) or
 * latest postings (monthly), and populateList rebuilds the list view with one item per posting,
 * typed by its duet type. Both tabs share the presenter's townRequest, so its state carries across
 * calls until a refresh replaces it. The loading indicator is started and stopped only for refresh
 * loads.
 */
package app.town.feed;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingDuet;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingPart;
import com.sm1.EverySing.Common.view.listview_item.ListviewItemPostingSolo;
import com.sm1.EverySing.GNB04_Town.presenter.FeedListPresenter;
import com.sm1.EverySing.GNB04_Town.view.TownListParentLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.message.JMM_Town_Get_List_V2;
import com.cyrerio.everysing.server.structure.E_Town_List_Type;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import app.club.ui.tab.ClubFeedTab;
import app.network.callback.LoadingCallback;

public class TownHotListLayout extends TownListParentLayout
{
    /**
     * Read by both setListData and populateList to pick the weekly or the monthly path; the two
     * must agree for the right list to be shown.
     */
    public ClubFeedTab tab = null;
    public FeedListPresenter presenter = null;
    /**
     * Only the list matching the current tab is written and read; each holds the presenter's list
     * reference from the last completion.
     */
    public JMVector<SNUserPosting> weeklyList = new JMVector<>();
    public JMVector<SNUserPosting> monthlyList = new JMVector<>();

    public TownHotListLayout(MLContent_Loading mlContent_loading, ClubFeedTab tab)
    {
        super(mlContent_loading, tab);

        this.tab = tab;
        this.presenter = new FeedListPresenter(mlContent_loading);
        this.createListView();
    }

    @Override
    public void setupAdapter()
    {
        // The three item types match the three duet types that populateList turns into items.
        this.listView.addCMListItem(new ListviewItemPostingSolo());
        this.listView.addCMListItem(new ListviewItemPostingDuet());
        this.listView.addCMListItem(new ListviewItemPostingPart());
    }

    @Override
    public void setListData(boolean refresh)
    {
        if(refresh)
        {
            super.startLoading();
        }

        // A tab other than WEEKLY_HOT or MONTHLY_HOT matches neither branch, so no request is
        // sent, although a refresh has already started the loading indicator.
        if(this.tab == ClubFeedTab.WEEKLY_HOT)
        {
            FeedListPresenter presenter = this.presenter;
            LoadingCallback callback = new LoadingCallback()
            {
                @Override
                public void onComplete(boolean hasMore, MLContent_Loading loadingView)
                {
                    // Weekly data comes from townFeaturedPostings, which matches the
                    // FeaturedListResult listener used below.
                    TownHotListLayout.this.weeklyList = TownHotListLayout.this.presenter.townFeaturedPostings;
                    populateList(TownHotListLayout.this, refresh);

                    if(hasMore == false)
                    {
                        TownHotListLayout.this.listView.setNoMoreData();
                    }
                }
            };

            // With no network, the failure path runs at once through onFailed, and no request is
            // sent.
            if(!JMProject_AndroidApp.isNetworkAvailable())
            {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingView);
            }
            else
            {
                // a fresh request on first load or refresh
                if(presenter.townRequest == null || refresh)
                {
                    presenter.townRequest = new JMM_Town_Get_List_V2();
                }
                if(refresh)
                {
                    presenter.townRequest.initValueForList();
                }
                JMM_Town_Get_List_V2 message = presenter.townRequest;
                // The list type is set on every send because the request may be reused from an
                // earlier call.
                message.Call_Town_List_Type = E_Town_List_Type.Weekly;
                // Weekly results go through the FeedListPresenter.FeaturedListResult listener and monthly results
                // through FeedListPresenter.LatestListResult, each with this callback.
                Tool_App.createSender(message).setResultListener(new FeedListPresenter.FeaturedListResult(presenter, callback)).start();
            }
        }
        else if (this.tab == ClubFeedTab.MONTHLY_HOT)
        {
            FeedListPresenter presenter = this.presenter;
            LoadingCallback callback = new LoadingCallback()
            {
                @Override
                public void onComplete(boolean hasMore, MLContent_Loading loadingView)
                {
                    // Monthly data comes from townLatestPostings, which matches LatestListResult.
                    TownHotListLayout.this.monthlyList = TownHotListLayout.this.presenter.townLatestPostings;
                    populateList(TownHotListLayout.this, refresh);

                    if(hasMore == false)
                    {
                        TownHotListLayout.this.listView.setNoMoreData();
                    }
                }
            };

            // Same network check as the weekly branch: onFailed runs and no request goes out.
            if(!JMProject_AndroidApp.isNetworkAvailable())
            {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingView);
            }
            else
            {
                // a fresh request on first load or refresh
                if(presenter.townRequest == null || refresh)
                {
                    presenter.townRequest = new JMM_Town_Get_List_V2();
                }
                if(refresh)
                {
                    presenter.townRequest.initValueForList();
                }
                JMM_Town_Get_List_V2 message = presenter.townRequest;
                // Monthly type on the shared request object, set on every send just as in the
                // weekly branch.
                message.Call_Town_List_Type = E_Town_List_Type.Monthly;
                Tool_App.createSender(message).setResultListener(new FeedListPresenter.LatestListResult(presenter, callback)).start();
            }
        }
    }

    private static void populateList(TownHotListLayout townHotListLayout, boolean refresh)
    {
        townHotListLayout.listView.gettingStart();

        if(townHotListLayout.tab == ClubFeedTab.WEEKLY_HOT)
        {
            // mode is an inherited field set to the size of the list being shown, and the loop
            // bound reads it.
            townHotListLayout.mode = townHotListLayout.weeklyList.size();
            for(int i = 0; i < townHotListLayout.mode; i++)
            {
                // Postings whose duet type is not Solo, Duet or Part are skipped, so fewer items
                // than mode can be added.
                if(townHotListLayout.weeklyList.get(i).mDuetType == E_DuetType.Solo)
                {
                    // The position argument is the list view's item count at that moment: with two
                    // items already added, the third posting gets 2. The trailing true marks a
                    // weekly entry.
                    townHotListLayout.listView.addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data(townHotListLayout.weeklyList.get(i), townHotListLayout.listView.getItemCount(), true));
                }
                else if(townHotListLayout.weeklyList.get(i).mDuetType == E_DuetType.Duet)
                {
                    townHotListLayout.listView.addItem(new ListviewItemPostingDuet.ListViewItem_Posting_Data(townHotListLayout.weeklyList.get(i), townHotListLayout.listView.getItemCount(), true));
                }
                else if(townHotListLayout.weeklyList.get(i).mDuetType == E_DuetType.Part)
                {
                    townHotListLayout.listView.addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(townHotListLayout.weeklyList.get(i), townHotListLayout.listView.getItemCount(), true));
                }
            }
        }
        else if(townHotListLayout.tab == ClubFeedTab.MONTHLY_HOT)
        {
            townHotListLayout.mode = townHotListLayout.monthlyList.size();
            for(int i = 0; i < townHotListLayout.mode; i++)
            {
                if(townHotListLayout.monthlyList.get(i).mDuetType == E_DuetType.Solo)
                {
                    // Same item construction as the weekly loop, but the trailing false marks a
                    // monthly entry.
                    townHotListLayout.listView.addItem(new ListviewItemPostingSolo.ListViewItem_Posting_Data(townHotListLayout.monthlyList.get(i), townHotListLayout.listView.getItemCount(), false));
                }
                else if(townHotListLayout.monthlyList.get(i).mDuetType == E_DuetType.Duet)
                {
                    townHotListLayout.listView.addItem(new ListviewItemPostingDuet.ListViewItem_Posting_Data(townHotListLayout.monthlyList.get(i), townHotListLayout.listView.getItemCount(), false));
                }
                else if(townHotListLayout.monthlyList.get(i).mDuetType == E_DuetType.Part)
                {
                    townHotListLayout.listView.addItem(new ListviewItemPostingPart.ListViewItem_Posting_Data(townHotListLayout.monthlyList.get(i), townHotListLayout.listView.getItemCount(), false));
                }
            }
        }

        townHotListLayout.listView.gettingEnd();

        // Only a refresh started the loading indicator in setListData, so only a refresh stops it
        // here.
        if(refresh)
        {
            townHotListLayout.stopLoading();
        }
    }
}
