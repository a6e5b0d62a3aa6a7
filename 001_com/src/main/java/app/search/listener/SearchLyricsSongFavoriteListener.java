/*
 * Favorite button for a song row in lyrics search results. It behaves the same as the copy
 * listener: it updates the user manager when the song is already a favorite, and otherwise opens
 * the favorite screen with the song waiting to be filed.
 */
package app.search.listener;

import android.view.View;

import com.sm1.EverySing.GNB02_Search.view.SearchResultSongLyricsLayout;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNSong;

import app.core.ContentStack;

public class SearchLyricsSongFavoriteListener implements View.OnClickListener {
    public final SearchResultSongLyricsLayout layout;
    public final SNSong song;
    public SearchLyricsSongFavoriteListener(SearchResultSongLyricsLayout layout, SNSong song) {
        this.layout = layout;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        // The favorite state is looked up on every click, so the branch follows the latest state.
        if(Manager_User.isSongFavorite(song.mSongUUID.mUUID))
            Manager_User.setSongFavorite(song.mSongUUID.mUUID, 0L, true);
        else
            ContentStack.openContent(new SingMyKaraokeFavoriteMain(true, song.mSongUUID.mUUID));
    }
}
