/*
 * Builds the popular chart screen: a two-tab bar over an all chart and an ordered chart that share
 * one loading content and its activity. The constructor inflates the layout and sets up each
 * chart's pull list view with its row types and refresh listener, then selects tab 0. Tab changes
 * come back through PopularChartTabListener into setTab, which logs a screen view and shows only
 * the matching chart.
 */
package app.sing.mykaraoke;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongRank;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongRankInst;
import com.sm1.EverySing.GNB03_Sing.view.SingPopularChartAll;
import com.sm1.EverySing.GNB03_Sing.view.SingPopularChartAll;
import com.sm1.EverySing.GNB03_Sing.view.SingPopularChartOrdered;
import com.sm1.EverySing.GNB03_Sing.view.SingPopularChartOrdered;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import app.analytics.AnalyticsEvents;
import app.sing.listener3.ChartListAdapter;

public class PopularChartTabLayout extends FrameLayout {

    public MLContent_Loading contentLoading = null;
    public Context context = null;
    public View rootView = null;
    public CommonScrollTabLayout tabLayout = null;
    public SingPopularChartAll allChart = null;
    public SingPopularChartOrdered orderedChart = null;

    /**
     * Index of the shown tab, where 0 is the all chart and 1 is the ordered chart.
     */
    public int currentTab = 0;

    public PopularChartTabLayout(final MLContent_Loading mlContent_loading) {
        super(mlContent_loading.getMLActivity());
        this.contentLoading = mlContent_loading;
        this.context = mlContent_loading.getMLActivity();
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.sing_popular_chart_tab_layout, this, false);
        addView(rootView);

        tabLayout = (CommonScrollTabLayout)rootView.findViewById(R.id.sing_tab_layout_scroll_tab_layout);
        String[] tabItems = {LSA2.Sing.Popular_Chart1.get(), LSA2.Sing.Popular_Chart2.get()};

        // When the CZZ_Test_Mr preference is on, setTabItems gets false as a second argument. The
        // same preference decides below whether each list also registers the inst rank row type.
        if (Manager_Pref.CZZ_Test_Mr.get()) {
            tabLayout.setTabItems(tabItems, false);
        } else {
            tabLayout.setTabItems(tabItems);
        }

        tabLayout.setTabSelectedListener(new PopularChartTabListener(this));

        allChart = (SingPopularChartAll)rootView.findViewById(R.id.sing_tab_layout_popularchart_all);
        // Only the all chart gets a ChartListAdapter here, while the ordered chart's list is set
        // up without one.
        allChart.presenter = new ChartListAdapter(contentLoading);
        allChart.listView = new MLPullListView(contentLoading, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        // The all chart takes the list view directly. The ordered chart puts it inside listViewLayout
        // so its sorting views stay alongside.
        allChart.addView(allChart.listView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Row types are registered before any data arrives. The rank row is always registered, and
        // the inst rank row only under the test preference.
        allChart.listView.addCMListItem(new ListViewItemSongRank());
        if (Manager_Pref.CZZ_Test_Mr.get()) {
            allChart.listView.addCMListItem(new ListViewItemSongRankInst());
        }
        allChart.listView.setFastScrollEnabled(false);
        // Pull-to-refresh goes to the chart's own RefreshListener, which holds the chart it
        // refreshes.
        allChart.listView.setOnRefreshListener(new SingPopularChartAll.RefreshListener(allChart));

        orderedChart = (SingPopularChartOrdered)rootView.findViewById(R.id.sing_tab_layout_popularchart_ordered);
        orderedChart.listView = new MLPullListView(contentLoading, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        // The ordered chart's list sits inside listViewLayout instead of the chart itself.
        orderedChart.listViewLayout.addView(orderedChart.listView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        orderedChart.listView.addCMListItem(new ListViewItemSongRank());
        if (Manager_Pref.CZZ_Test_Mr.get()) {
            orderedChart.listView.addCMListItem(new ListViewItemSongRankInst());
        }
        orderedChart.listView.setFastScrollEnabled(false);
        orderedChart.listView.setOnRefreshListener(new SingPopularChartOrdered.RefreshListener(orderedChart));

        // initTab marks the tab bar and setTab shows the matching chart. Both read currentTab, so
        // the bar and the visible chart start on the same index.
        tabLayout.initTab(currentTab);
        setTab(currentTab);
    }

    /**
     * Stores the position, logs that chart's screen view, and shows one chart while hiding the
     * other. Positions other than 0 and 1 only update currentTab and leave visibility as it was.
     */
    private void setTab(int position) {
        currentTab = position;
        if (position == 0) {
            AnalyticsEvents.logScreenView("sing_accompaniment_chart_all");
            allChart.setVisibility(VISIBLE);
            orderedChart.setVisibility(GONE);
        } else if (position == 1) {
            AnalyticsEvents.logScreenView("sing_accompaniment_chart_custom");
            orderedChart.setVisibility(VISIBLE);
            allChart.setVisibility(GONE);
        }
    }

    /**
     * Static entry point for PopularChartTabListener, since setTab is private.
     */
    public static void selectTab(PopularChartTabLayout layout, int i) {
        layout.setTab(i);
    }
}
