/*
 * Handles a tap on a UGC song item: logs a contest event with the item's position, then opens the
 * sing options for that song from the list item's content.
 */
package app.sing.listener2;

import android.view.View;

import app.analytics.AnalyticsEvents;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.cyrerio.everysing.server.structure.SNSong;

public class UgcSongClickListener implements View.OnClickListener {

    public final SNSong song;
    public final int position;
    /**
     * The list item is kept because the click needs its content.
     */
    public final ListViewItemSingMR listItem;

    public UgcSongClickListener(ListViewItemSingMR listItem, int position, SNSong song) {
        this.listItem = listItem;
        this.position = position;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        // Position is sent here as an int, unlike the text used by SingMRItemClickListener.
        AnalyticsEvents.logContestEvent("sing_accompaniment_section_item", "ugc", this.position);
        // The list item's content is read at click time, not at construction.
        Manager_Singing.openSingOption(listItem.getMLContent(), this.song, null);
    }
}
