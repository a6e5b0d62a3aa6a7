/*
 * Handles a tap on the chart entry of the sing accompaniment section: logs an analytics event with
 * the value "chart", then opens the popular chart screen.
 */
package app.sing.listener2;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import com.sm1.EverySing.GNB03_Sing.SingPopularChartMain;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;

public class ChartClickListener implements View.OnClickListener {

    /**
     * The list item is not kept.
     */
    public ChartClickListener(ListViewItemSingMR listItem) {
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("sing_accompaniment_section", "chart");
        ContentStack.openContent(new SingPopularChartMain());
    }
}
