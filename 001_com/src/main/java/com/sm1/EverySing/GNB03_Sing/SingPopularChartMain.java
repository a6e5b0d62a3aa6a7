/*
 * Hosts a PopularChartTabLayout that holds two chart lists, allChart and orderedChart, under a
 * back-style title bar. reloadPage and refresh purpose -100 call reloadList on both charts, while
 * favourite folder or file changes only make both list views redraw the rows they already hold.
 * The tab layout is built from this screen in on0Create, so both reload paths depend on it
 * existing.
 */
package com.sm1.EverySing.GNB03_Sing;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

import app.analytics.AnalyticsEvents;
import app.sing.mykaraoke.PopularChartTabLayout;

public class SingPopularChartMain extends MLContent_Loading {
    public PopularChartTabLayout chartContainer = null;

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("sing_accompaniment_chart");
        TitleBarLayout titleBar = new TitleBarLayout(this.getMLActivity());
        titleBar.setTitleText(LSA2.Sing.MR4.get());
        titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
        this.getRoot().addView(titleBar);

        // The layout is built from this screen itself.
        this.chartContainer = new PopularChartTabLayout(this);
        this.getRoot().addView(this.chartContainer);
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        // Both tabs reload together through reloadList().
        PopularChartTabLayout chartContainer = this.chartContainer;
        chartContainer.allChart.reloadList();
        chartContainer.orderedChart.reloadList();
    }

    @Override
    public void onRefreshContents(int purposeType, Object... datas) {
        super.onRefreshContents(purposeType, datas);
        switch(purposeType) {
            case -100: {
                PopularChartTabLayout chartContainer = this.chartContainer;
                chartContainer.allChart.reloadList();
                chartContainer.orderedChart.reloadList();
                break;
            }
            case Tool_App.RefreshContents_FavoriteFolderChanged: {
                PopularChartTabLayout chartContainer = this.chartContainer;
                // Redraws the rows with their existing data; no chart is fetched again.
                chartContainer.allChart.listView.notifyDataSetChanged();
                chartContainer.orderedChart.listView.notifyDataSetChanged();
                break;
            }
            case Tool_App.RefreshContents_FavoriteFileChanged: {
                PopularChartTabLayout chartContainer = this.chartContainer;
                // The same redraw as for folder changes, applied to both charts.
                chartContainer.allChart.listView.notifyDataSetChanged();
                chartContainer.orderedChart.listView.notifyDataSetChanged();
                break;
            }
        }
    }



}
