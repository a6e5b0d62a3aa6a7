/*
 * Shows the popular chart as two tabs, the full chart and an ordered chart, using one shared
 * scroll tab bar. The constructor takes the loading content, uses its activity as the context and
 * builds everything in initView. That includes giving each chart child its own pull-to-refresh
 * list, item types and refresh listener, then selecting tab 0. Switching tabs only toggles which
 * chart is visible and reports the screen to both analytics managers. Callers reload or redraw
 * both charts together through setListDatas and updateListView. When the CZZ_Test_Mr preference is
 * on, the tab items are set through the two-argument overload and both lists also register the
 * instrumental rank item type.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.listener.ITabSelectedListener;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongRank;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongRankInst;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import app.sing.listener3.ChartListAdapter;

public class SingPopularChartTabLayout extends FrameLayout {
    private MLContent_Loading mContent = null;
    private Context mContext = null;
    private View mRootLayout = null;

    private CommonScrollTabLayout mScrollTab = null;

    private SingPopularChartAll mPopularChartAll = null;
    private SingPopularChartOrdered mPopularChartOrdered = null;

    /**
     * Starts at 0, so the full chart is the tab first shown. setTab updates it on every selection.
     */
    private int mCurrentTab = 0;

    public SingPopularChartTabLayout(MLContent_Loading pContent) {
        super(pContent.getMLActivity());
        mContent = pContent;
        mContext = pContent.getMLActivity();

        initView();
    }

    private void initView() {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = inflater.inflate(R.layout.sing_popular_chart_tab_layout, this, false);

        addView(mRootLayout);

        mScrollTab = (CommonScrollTabLayout) mRootLayout.findViewById(R.id.sing_tab_layout_scroll_tab_layout);
        String[] titles = {LSA2.Sing.Popular_Chart1.get(), LSA2.Sing.Popular_Chart2.get()};

        if (Manager_Pref.CZZ_Test_Mr.get()) {
            mScrollTab.setTabItems(titles, false);
        }
        else {
            mScrollTab.setTabItems(titles);
        }

        mScrollTab.setTabSelectedListener(new ITabSelectedListener() {

            @Override
            public void selectedTabIndex(int index, boolean isUserSelected) {
                setTab(index);
            }

            @Override
            public void onClickTab(int index) {

            }
        });

        // The full chart gets a ChartListAdapter, and its list view is added directly to the chart
        // view. The ordered chart receives no adapter here, and its list view is added to its
        // inner listViewLayout instead.
        mPopularChartAll = (SingPopularChartAll) mRootLayout.findViewById(R.id.sing_tab_layout_popularchart_all);
        mPopularChartAll.presenter = new ChartListAdapter(mContent);
        mPopularChartAll.listView = new MLPullListView(mContent, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        mPopularChartAll.addView(mPopularChartAll.listView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPopularChartAll.listView.addCMListItem(new ListViewItemSongRank());
        if (Manager_Pref.CZZ_Test_Mr.get()) {
            mPopularChartAll.listView.addCMListItem(new ListViewItemSongRankInst());
        }
        // Each refresh listener wraps its own chart instance, so pulling on one list refreshes
        // only that chart.
        mPopularChartAll.listView.setOnRefreshListener(new SingPopularChartAll.RefreshListener(mPopularChartAll));
        mPopularChartOrdered = (SingPopularChartOrdered) mRootLayout.findViewById(R.id.sing_tab_layout_popularchart_ordered);
        mPopularChartOrdered.listView = new MLPullListView(mContent, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        mPopularChartOrdered.listViewLayout.addView(mPopularChartOrdered.listView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPopularChartOrdered.listView.addCMListItem(new ListViewItemSongRank());
        if (Manager_Pref.CZZ_Test_Mr.get()) {
            mPopularChartOrdered.listView.addCMListItem(new ListViewItemSongRankInst());
        }
        mPopularChartOrdered.listView.setOnRefreshListener(new SingPopularChartOrdered.RefreshListener(mPopularChartOrdered));

        // Called last: setTab touches both chart views, which must already have been found above,
        // or it would fail on null.
        initTab();
    }

    private void initTab() {
        mScrollTab.initTab(mCurrentTab);
        setTab(mCurrentTab);
    }

    /**
     * The parameter shadows the field, so this.mCurrentTab is needed to store it. Index 0 shows
     * the full chart and hides the ordered one, index 1 does the reverse, and any other index is
     * stored but changes neither visibility nor analytics.
     */
    private void setTab(int mCurrentTab) {
        this.mCurrentTab = mCurrentTab;

        if (mCurrentTab == 0) {
            Manager_Analytics.sendScreen("/sing_accompaniment_popular_all");
            Manager_FAnalytics.sendScreen("sing_accompaniment_chart_all");
            mPopularChartAll.setVisibility(View.VISIBLE);
            mPopularChartOrdered.setVisibility(View.GONE);
        }
        else if (mCurrentTab == 1) {
            Manager_Analytics.sendScreen("/sing_accompaniment_popular_custom");
            Manager_FAnalytics.sendScreen("sing_accompaniment_chart_custom");
            mPopularChartOrdered.setVisibility(View.VISIBLE);
            mPopularChartAll.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads both charts every time, including the one that is hidden.
     */
    public void setListDatas() {
        mPopularChartAll.reloadList();
        mPopularChartOrdered.reloadList();
    }

    /**
     * Only tells both lists to redraw from the data they already hold; nothing is fetched.
     */
    public void updateListView() {
        mPopularChartAll.listView.notifyDataSetChanged();
        mPopularChartOrdered.listView.notifyDataSetChanged();
    }
}
