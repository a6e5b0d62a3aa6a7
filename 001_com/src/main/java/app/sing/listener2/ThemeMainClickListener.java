/*
 * Handles a tap on the theme entry of the sing accompaniment section: logs an analytics event with
 * the value "theme", then opens the theme category main screen.
 */
package app.sing.listener2;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import com.sm1.EverySing.GNB03_Sing.SingCategoryThemeMain;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;

public class ThemeMainClickListener implements View.OnClickListener {

    /**
     * The list item is not kept.
     */
    public ThemeMainClickListener(ListViewItemSingMR listItem) {
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("sing_accompaniment_section", "theme");
        ContentStack.openContent(new SingCategoryThemeMain());
    }
}
