/*
 * Handles a tap on a genre item. The tag name from the item's data is logged as a view_genre
 * event, and is then passed together with the tag to the genre song list screen.
 */
package app.sing.listener2;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import com.sm1.EverySing.GNB03_Sing.SingCategoryGenreSongList;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingCategoryGanre;

public class GenreItemClickListener implements View.OnClickListener {

    /**
     * Its fields are read at click time, so they reflect the data's state then.
     */
    public final ListViewItemSingCategoryGanre.ListViewItem_SingCategoryGanre_Data data;

    public GenreItemClickListener(ListViewItemSingCategoryGanre listItem, ListViewItemSingCategoryGanre.ListViewItem_SingCategoryGanre_Data data) {
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // data.mTag must be non-null, since it is dereferenced for both the event and the screen.
        AnalyticsEvents.logEventWithParam("view_genre", data.mTag.mTagName);
        ContentStack.openContent(new SingCategoryGenreSongList(data.mTag.mTagName, data.mTag));
    }
}
