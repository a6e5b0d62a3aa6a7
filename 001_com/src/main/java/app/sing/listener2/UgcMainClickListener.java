/*
 * Handles a tap on the UGC entry of the sing accompaniment section: logs an analytics event with
 * the value "ugc", then opens the UGC main screen.
 */
package app.sing.listener2;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import com.sm1.EverySing.GNB03_Sing.SingUGCMain;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;

public class UgcMainClickListener implements View.OnClickListener {

    /**
     * The list item is not kept.
     */
    public UgcMainClickListener(ListViewItemSingMR listItem) {
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("sing_accompaniment_section", "ugc");
        ContentStack.openContent(new SingUGCMain());
    }
}
