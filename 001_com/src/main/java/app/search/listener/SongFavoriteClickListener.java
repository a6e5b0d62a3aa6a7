/*
 * Handles the favourite control on a song search result by branching on Manager_User's favourite
 * state for the song's UUID.
 */
package app.search.listener;

import android.view.View;

import app.core.ContentStack;
import com.sm1.EverySing.GNB02_Search.view.SearchResultSongTitleLayout;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNSong;

public class SongFavoriteClickListener implements View.OnClickListener {
    public final SearchResultSongTitleLayout titleLayout;
    public final SNSong song;

    public SongFavoriteClickListener(SearchResultSongTitleLayout titleLayout, SNSong song) {
        this.titleLayout = titleLayout;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        // If the song is already a favourite, this calls setSongFavorite with 0L and true.
        // Otherwise it opens SingMyKaraokeFavoriteMain for the song rather than changing state
        // here.
        if (Manager_User.isSongFavorite(song.mSongUUID.mUUID))
            Manager_User.setSongFavorite(song.mSongUUID.mUUID, 0L, true);
        else
            ContentStack.openContent(new SingMyKaraokeFavoriteMain(true, song.mSongUUID.mUUID));
    }
}
