/*
 * Builds the sing screen: a three-tab bar over an accompaniment list, a join-duet layout and a
 * my-song layout, all found in one inflated layout. Each tab's layout is set up the first time
 * setTab shows it and is then kept. Later switches only change visibility and log a screen view.
 * SingTabListener feeds tab bar selections into setTab, and refreshTab replays the current tab.
 */
package app.sing.mykaraoke;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonLogoutLayout;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB03_Sing.view.SingJoinDuetLayout;
import com.sm1.EverySing.GNB03_Sing.view.SingMRLayout;
import com.sm1.EverySing.GNB03_Sing.view.SingMRLayout;
import com.sm1.EverySing.GNB03_Sing.view.SingMySongLayout;
import com.sm1.EverySing.GNB03_Sing.view.SingMySongLayout;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemMyKaraoke;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemMySongKaraokeBanner;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import app.analytics.AnalyticsEvents;
import app.sing.listener3.ChartListAdapter;
import app.sing.listener3.FavoriteFolderRepository;

public class SingTabLayout extends FrameLayout {
    public MLContent_Loading contentLoading = null;
    public Context context = null;
    public View rootView = null;
    public CommonScrollTabLayout tabLayout = null;
    /**
     * mrLayout, duetLayout and mySongLayout stay null until their tab is first shown. setTab
     * checks for null to know that setup is still needed and to skip hiding layouts that were
     * never built.
     */
    public SingMRLayout mrLayout = null;
    public SingJoinDuetLayout duetLayout = null;
    public SingMySongLayout mySongLayout = null;

    /**
     * 0 is accompaniment, 1 is join duet and 2 is my song.
     */
    public int currentTab = 0;

    public SingTabLayout(final MLContent_Loading mlContent_loading) {
        super(mlContent_loading.getMLActivity());
        this.contentLoading = mlContent_loading;
        this.context = mlContent_loading.getMLActivity();
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.sing_tab_layout, this, false);
        this.addView(rootView);

        tabLayout = (CommonScrollTabLayout)this.rootView.findViewById(R.id.sing_tab_layout_scroll_tab_layout);
        String tabItems[] = {LSA2.Sing.MR2.get(), LSA2.Sing.Duet1.get(), LSA2.Sing.My2_1.get()};
        if (Manager_Pref.CZZ_Test_Mr.get()) {
            tabLayout.setTabItems(tabItems, false);
        } else {
            tabLayout.setTabItems(tabItems);
        }
        tabLayout.setTabSelectedListener(new SingTabListener(this));

        // Tab 0 is set up during construction, so the accompaniment list starts loading as soon as
        // the screen is built.
        tabLayout.initTab(currentTab);
        setTab(currentTab);
    }

    /**
     * Sets up the layout for the given position if needed, shows it, and hides the other two if
     * they exist. Values outside 0 to 2 only change currentTab.
     */
    private void setTab(int position) {
        currentTab = position;
        if (position == 0) {
            AnalyticsEvents.logScreenView("sing_accompaniment");
            // On the first visit this wires the accompaniment view: a vertical container, a list
            // with the MR row type and a refresh listener, and then a request for songs.
            if (mrLayout == null) {
                mrLayout = (SingMRLayout) rootView.findViewById(R.id.sing_tab_layout_mr_layout);
                // loadingContent must be set before the container is created, because the
                // container is built from its activity.
                mrLayout.loadingContent = contentLoading;
                mrLayout.container = new LinearLayout(mrLayout.loadingContent.getMLActivity());
                mrLayout.container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                mrLayout.container.setOrientation(LinearLayout.VERTICAL);
                mrLayout.addView(mrLayout.container);
                mrLayout.listView = new MLPullListView(mrLayout.loadingContent, E_ListviewType.REFRESH_TOP, E_ListviewRefreshStyle.DEFAULT);
                mrLayout.container.addView(mrLayout.listView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                mrLayout.listView.addCMListItem(new ListViewItemSingMR());
                mrLayout.listView.setFastScrollEnabled(false);
                mrLayout.listView.setOnRefreshListener(new SingMRLayout.RefreshListener(mrLayout));
                // requestSongs runs only after the list view, presenter and callback are all in place.
                mrLayout.loadingContent.startLoading();
                mrLayout.dataPresenter = new ChartListAdapter(mrLayout.loadingContent);
                mrLayout.dataPresenter.singDataCallback = new SingMRLoadCallback(mrLayout);
                mrLayout.requestSongs();
            }
            // The layout is shown on every visit, and the other layouts are hidden only if an
            // earlier visit created them.
            mrLayout.setVisibility(VISIBLE);
            if (duetLayout != null) {
                duetLayout.setVisibility(GONE);
            }
            if (mySongLayout != null) {
                mySongLayout.setVisibility(GONE);
            }
        } else if(position == 1) {
            AnalyticsEvents.logScreenView("sing_joinduet");
            if (duetLayout == null) {
                duetLayout = (SingJoinDuetLayout) rootView.findViewById(R.id.sing_tab_layout_joinduet_layout);
                // The duet layout does its own setup in initialize with the shared loading
                // content, and this runs only on the first visit.
                duetLayout.initialize(contentLoading);
            }
            duetLayout.setVisibility(VISIBLE);
            if (mrLayout != null) {
                mrLayout.setVisibility(GONE);
            }
            if (mySongLayout != null) {
                mySongLayout.setVisibility(GONE);
            }
        } else if(position == 2) {
            AnalyticsEvents.logScreenView("sing_mysong");
            // On the first visit to my song, this attaches a FavoriteFolderRepository presenter
            // and a vertical content layout, then fills it according to login state.
            if (mySongLayout == null) {
                mySongLayout = (SingMySongLayout) rootView.findViewById(R.id.sing_tab_layout_mysong_layout);
                mySongLayout.presenter = new FavoriteFolderRepository(contentLoading);
                mySongLayout.mlContent = contentLoading;
                mySongLayout.contentLayout = new LinearLayout(mySongLayout.mlContent.getMLActivity());
                mySongLayout.contentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                mySongLayout.contentLayout.setOrientation(LinearLayout.VERTICAL);
                mySongLayout.addView(mySongLayout.contentLayout);
                // Login state is read only on this first visit. Later visits, refreshTab included,
                // skip this block because mySongLayout is no longer null.
                if (Manager_Login.isLoggedIn()) {
                    // When logged in, the content is a list with the banner row and the karaoke
                    // row types, plus a refresh listener, and reloadList loads it.
                    mySongLayout.listView = new MLPullListView(mySongLayout.mlContent, E_ListviewType.REFRESH_TOP, E_ListviewRefreshStyle.DEFAULT);
                    mySongLayout.contentLayout.addView(mySongLayout.listView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    mySongLayout.listView.addCMListItem(new ListViewItemMySongKaraokeBanner());
                    mySongLayout.listView.addCMListItem(new ListViewItemMyKaraoke());
                    mySongLayout.listView.setFastScrollEnabled(false);
                    mySongLayout.listView.setOnRefreshListener(new SingMySongLayout.RefreshListener(mySongLayout));
                    mySongLayout.reloadList();
                } else {
                    // When logged out, a CommonLogoutLayout fills the content layout instead of a
                    // list, and its main text joins two strings with a line break.
                    CommonLogoutLayout logoutLayout = new CommonLogoutLayout(mySongLayout.getMLContent());
                    logoutLayout.setMainText(LSA2.My.Main22_1.get() + "\n" + LSA2.My.Main22_2.get());
                    mySongLayout.contentLayout.addView(logoutLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
            }
            mySongLayout.setVisibility(VISIBLE);
            // Asks for a new layout pass now that the layout is visible.
            mySongLayout.requestLayout();
            if (mrLayout != null) {
                mrLayout.setVisibility(GONE);
            }
            if (duetLayout != null) {
                duetLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Static entry point for SingTabListener, since setTab is private.
     */
    public static void selectTab(SingTabLayout layout, int i) {
        layout.setTab(i);
    }

    /**
     * Re-marks the current tab in the bar and re-runs setTab for it. This logs the screen view
     * again and reshows the layout without repeating its first-visit setup.
     */
    public void refreshTab() {
        tabLayout.initTab(currentTab);
        setTab(currentTab);
    }
}
