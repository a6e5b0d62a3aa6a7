/*
 * Click handler for an album entry in search results. On click it logs a "view_album" event with
 * the collection's UUID, then opens the album song list for the query and UUID given at
 * construction.
 */
package app.search.listener;

import android.view.View;

import com.sm1.EverySing.GNB02_Search.SearchResultAlbumSongList;
import com.sm1.EverySing.GNB02_Search.view.SearchResultSongAlbumLayout;
import com.cyrerio.everysing.server.structure.SNCollection;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class SearchAlbumClickListener implements View.OnClickListener {
    public final String query;
    public final long uuid;
    public final SNCollection collection;
    public final SearchResultSongAlbumLayout layout;
    public SearchAlbumClickListener(SearchResultSongAlbumLayout layout, SNCollection collection, String query, long uuid) {
        this.layout = layout;
        this.collection = collection;
        this.query = query;
        this.uuid = uuid;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEventWithParam("view_album", String.valueOf(collection.mCollectionUUID.mUUID));
        // The contest UUID is read from the layout at click time, so a change made after this
        // listener was built is still picked up.
        ContentStack.openContent(new SearchResultAlbumSongList(query, uuid, layout.contestUUID));
    }
}
