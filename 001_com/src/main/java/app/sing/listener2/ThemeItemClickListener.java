/*
 * Opens the detail screen for one theme shown in the sing list item, after logging a view_theme
 * event keyed by the theme's UUID as text.
 */
package app.sing.listener2;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import com.sm1.EverySing.GNB03_Sing.SingCategoryThemeDetail;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;
import com.cyrerio.everysing.server.structure.SNTheme;

public class ThemeItemClickListener implements View.OnClickListener {

    /**
     * The whole theme is kept because the detail screen takes both its UUID and the object itself.
     */
    public final SNTheme theme;

    public ThemeItemClickListener(ListViewItemSingMR listItem, SNTheme theme) {
        this.theme = theme;
    }

    @Override
    public void onClick(View v) {
        // Long.toString gives the same decimal text that ThemeDetailClickListener logs.
        AnalyticsEvents.logEventWithParam("view_theme", Long.toString(theme.mThemeUUID));
        ContentStack.openContent(new SingCategoryThemeDetail(theme.mThemeUUID, theme, true));
    }
}
