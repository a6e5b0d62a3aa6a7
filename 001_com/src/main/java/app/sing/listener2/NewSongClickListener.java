/*
 * Handles a tap on the recent entry of the sing accompaniment section: logs an analytics event
 * with the value "recent", then opens the new song screen.
 */
package app.sing.listener2;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import com.sm1.EverySing.GNB03_Sing.SingNewSongMain;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;

public class NewSongClickListener implements View.OnClickListener {

    /**
     * The list item is not kept.
     */
    public NewSongClickListener(ListViewItemSingMR listItem) {
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("sing_accompaniment_section", "recent");
        ContentStack.openContent(new SingNewSongMain());
    }
}
