/*
 * Handles a tap on the genre entry of the sing accompaniment section: logs an analytics event with
 * the value "genre", then opens the genre category main screen.
 */
package app.sing.listener2;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import com.sm1.EverySing.GNB03_Sing.SingCategoryGenreMain;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;

public class SingMRGenreMainClickListener implements View.OnClickListener {

    /**
     * The list item is not kept.
     */
    public SingMRGenreMainClickListener(ListViewItemSingMR listItem) {
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("sing_accompaniment_section", "genre");
        ContentStack.openContent(new SingCategoryGenreMain());
    }
}
