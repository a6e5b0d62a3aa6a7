/*
 * Handles a tap on a theme row: logs the theme UUID as a sing_theme_detail event, then opens the
 * theme detail screen for that theme.
 */
package app.sing.listener2;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import com.sm1.EverySing.GNB03_Sing.SingCategoryThemeDetail;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingCategoryTheme;

public class ThemeDetailClickListener implements View.OnClickListener {

    public final ListViewItemSingCategoryTheme.ListViewItem_SingCategoryTheme_Data data;

    public ThemeDetailClickListener(ListViewItemSingCategoryTheme listItem, ListViewItemSingCategoryTheme.ListViewItem_SingCategoryTheme_Data data) {
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // String.valueOf gives the decimal text of the UUID, so 42 is sent as "42".
        AnalyticsEvents.logEventWithParam("sing_theme_detail", String.valueOf(data.aSNTheme.mThemeUUID));
        // This passes the same arguments as ThemeItemClickListener, so both open the same detail
        // screen.
        ContentStack.openContent(new SingCategoryThemeDetail(data.aSNTheme.mThemeUUID, data.aSNTheme, true));
    }
}
