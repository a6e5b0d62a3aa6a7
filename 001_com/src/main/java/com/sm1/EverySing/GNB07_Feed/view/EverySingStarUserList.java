/*
 * Shows a pull-to-refresh list of star users fetched through a FeedListPresenter. on0Create builds
 * the list once, registers its item types, prepares two banner data objects and starts a full load
 * through reloadUsers. Pulling down reloads from scratch, and pulling up fetches more through
 * loadUsers(false). Each fetch hands the presenter a UserListLoadCallback, which copies the
 * presenter's userBadges into this object and calls appendUsers. itemListener keeps the
 * presenter's followingCount in step with follow taps and swaps the title and listener of the
 * banner at bannerPosition between leftButtonBanner and textBanner.
 */
package com.sm1.EverySing.GNB07_Feed.view;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonBanner1line;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemEmptyContent;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemUser;
import com.sm1.EverySing.GNB04_Town.presenter.FeedListPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserBadge;

import app.club.ui.callback.ClubValueListener;
import app.core.ContentStack;
import app.feed.staruser.StarUserFilterOffClickListener;
import app.feed.staruser.StarUserFilterOnClickListener;
import app.feed.staruser.StarUserListLogClickListener;

public class EverySingStarUserList extends MLContent_Loading
{
    /**
     * Created in on0Create; its userBadges are read after each load and its followingCount is
     * changed by itemListener.
     */
    public FeedListPresenter presenter;
    public RelativeLayout contentLayout;
    public MLPullListView listView;
    /**
     * Replaced by the presenter's list each time a load completes; appendUsers adds every entry it
     * holds.
     */
    public JMVector<SNUserBadge> userBadges;
    public int userCount;
    /**
     * Gives the banner title and click listener to use once followingCount drops to zero.
     */
    public CommonBanner1line.ListViewItem_Banner_Data textBanner;
    /**
     * Gives the banner title and click listener to use after a follow.
     */
    public CommonBanner1line.ListViewItem_Banner_Data leftButtonBanner;
    /**
     * Index in the list where a banner item is looked for; stays 0 in this code.
     */
    public int bannerPosition;
    public boolean isInitialized;
    public ClubValueListener itemListener;
    
    public EverySingStarUserList() {
        super();
        this.presenter = null;
        this.contentLayout = null;
        this.listView = null;
        this.userBadges = new JMVector<SNUserBadge>();
        this.userCount = 0;
        this.textBanner = null;
        this.leftButtonBanner = null;
        this.bannerPosition = 0;
        this.itemListener = new ClubValueListener() {
            @Override
            public void onValueChanged(final int position, final boolean followed) {
                final EverySingStarUserList list = EverySingStarUserList.this;
                // Every follow bumps the count and sets the left-button text again, even if the
                // banner already shows it.
                if (followed) {
                    ++list.presenter.followingCount;
                    // The banner is changed only if the list is long enough and the item at
                    // bannerPosition really is banner data; otherwise only the counter moves.
                    if (list.listView.getItemCount() > list.bannerPosition && list.listView.getItem(list.bannerPosition) != null && list.listView.getItem(list.bannerPosition) instanceof CommonBanner1line.ListViewItem_Banner_Data) {
                        final CommonBanner1line.ListViewItem_Banner_Data banner = (CommonBanner1line.ListViewItem_Banner_Data)list.listView.getItem(list.bannerPosition);
                        banner.aTitle = list.leftButtonBanner.aTitle;
                        banner.aListener = list.leftButtonBanner.aListener;
                        list.listView.notifyDataSetChanged();
                    }
                }
                else if (--list.presenter.followingCount == 0) {
                    if (list.listView.getItemCount() > list.bannerPosition && list.listView.getItem(list.bannerPosition) != null && list.listView.getItem(list.bannerPosition) instanceof CommonBanner1line.ListViewItem_Banner_Data) {
                        final CommonBanner1line.ListViewItem_Banner_Data banner = (CommonBanner1line.ListViewItem_Banner_Data)list.listView.getItem(list.bannerPosition);
                        banner.aTitle = list.textBanner.aTitle;
                        banner.aListener = list.textBanner.aListener;
                        list.listView.notifyDataSetChanged();
                    }
                }
            }
        };
    }
    
    /**
     * Adds one user row per badge inside a gettingStart/gettingEnd pair. Each row gets the list's
     * item count at the moment it is built as its index, so with 5 rows present, 3 badges get 5, 6
     * and 7. finishLoading stops the loading indicator.
     */
    public void appendUsers(final boolean finishLoading) {
        this.listView.gettingStart();
        this.userCount = this.userBadges.size();
        Log.d("테스트", "addItem = " + this.userCount);
        for (int i = 0; i < this.userCount; ++i) {
            this.listView.addItem(new ListViewItemUser.ListViewItem_User_Data(this.userBadges.get(i), true, this.listView.getItemCount(), this.itemListener));
        }
        this.listView.gettingEnd();
        if (finishLoading) {
            super.stopLoading();
        }
    }
    
    /**
     * With reset false the new page is appended with no clearing and no loading indicator; with
     * reset true the list is emptied and the indicator shown before the request.
     */
    public void loadUsers(final boolean reset) {
        if (!reset) {
            this.presenter.loadEverySingStarFeed(new UserListLoadCallback(this, reset));
            return;
        }
        this.listView.clear();
        super.startLoading();
        this.presenter.loadEverySingStarFeed(new UserListLoadCallback(this, reset));
    }
    
    @Override
    public void on0Create() {
        super.on0Create();
        this.setContentView(R.layout.layout_everysing_staruser_list);
        // The title bar's back action pops this content off ContentStack.
        this.setTitleBar(new TitleBarLayout2(this.getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ContentStack.popContent();
            }
        }).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM).setTitleText(this.getMLActivity().getString(R.string.feed_follow_title)));
        this.presenter = new FeedListPresenter(this);
        this.contentLayout = (RelativeLayout)this.getRootContainer().findViewById(R.id.rl_content);
        // The list is built only once, so a repeated on0Create with an existing list neither
        // rebuilds nor reloads it.
        if (this.listView == null) {
            this.listView = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
            this.contentLayout.addView(this.listView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Item types must be registered before rows are added, and reloadUsers depends on them
            // being present.
            this.listView.addCMListItem(new ListViewItemEmptyContent());
            this.listView.addCMListItem(new ListViewItemUser());
            this.textBanner = new CommonBanner1line.ListViewItem_Banner_Data(LSA2.Town.Feed18.get(), CommonBanner1line.E_Banner_Type.OnlyText, new StarUserListLogClickListener(EverySingStarUserList.this));
            this.leftButtonBanner = new CommonBanner1line.ListViewItem_Banner_Data(LSA2.Town.Feed19.get(), CommonBanner1line.E_Banner_Type.LeftButton, new StarUserFilterOnClickListener(EverySingStarUserList.this));
            new CommonBanner1line.ListViewItem_Banner_Data(LSA2.Town.Feed18.get(), CommonBanner1line.E_Banner_Type.RightButton, new StarUserFilterOffClickListener(EverySingStarUserList.this));
            this.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
                    EverySingStarUserList.this.reloadUsers();
                }
                
                @Override
                public void onPullUpToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
                    EverySingStarUserList.this.loadUsers(false);
                }
            });
            // Starts the first full load once the list and its refresh listener are in place.
            this.reloadUsers();
        }
    }
    
    public void reloadUsers() {
        // Runs only after the list exists and its adapter reports at least one view type, that is
        // after the item types are registered.
        if (this.listView != null && this.listView.getAdapter().getViewTypeCount() > 0) {
            this.listView.clear();
            this.listView.clear();
            super.startLoading();
            // reset true makes the callback stop the loading indicator that startLoading showed.
            this.presenter.loadEverySingStarFeed(new UserListLoadCallback(this, true));
        }
    }
}
