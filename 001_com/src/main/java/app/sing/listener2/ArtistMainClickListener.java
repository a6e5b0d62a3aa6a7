/*
 * Handles a tap on the artist entry of the sing accompaniment section: logs an analytics event,
 * then opens the artist category screen.
 */
package app.sing.listener2;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import com.sm1.EverySing.GNB03_Sing.SingCategoryArtistMain;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;

public class ArtistMainClickListener implements View.OnClickListener {

    /**
     * The list item is accepted but not kept, since the click needs no state.
     */
    public ArtistMainClickListener(ListViewItemSingMR listItem) {
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("sing_accompaniment_section", "artist");
        ContentStack.openContent(new SingCategoryArtistMain());
    }
}
