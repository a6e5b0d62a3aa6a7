/*
 * Opens the sing options for a search-result song, using the title layout's contentLoading and the
 * song captured at construction.
 */
package app.search.listener;

import android.view.View;

import com.sm1.EverySing.GNB02_Search.view.SearchResultSongTitleLayout;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.cyrerio.everysing.server.structure.SNSong;

public class SongPlayClickListener implements View.OnClickListener {
    public final SearchResultSongTitleLayout titleLayout;
    public final SNSong song;

    public SongPlayClickListener(SearchResultSongTitleLayout titleLayout, SNSong song) {
        this.titleLayout = titleLayout;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        // Every tap uses the same song object given to the constructor, with null as the third
        // argument.
        Manager_Singing.openSingOption(titleLayout.contentLoading, song, null);
    }
}
