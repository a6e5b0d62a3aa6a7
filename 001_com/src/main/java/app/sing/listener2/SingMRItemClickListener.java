/*
 * Logs a tap on an item of the new section, sending the item's position as text. It opens no
 * screen.
 */
package app.sing.listener2;

import android.view.View;

import app.analytics.AnalyticsEvents;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;

public class SingMRItemClickListener implements View.OnClickListener {

    public final int position;

    public SingMRItemClickListener(ListViewItemSingMR listItem, int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // For example, position 3 is sent as "3" alongside the value "new".
        AnalyticsEvents.logEventWithTwoParams("sing_accompaniment_section_item", "new", String.valueOf(this.position));
    }
}
