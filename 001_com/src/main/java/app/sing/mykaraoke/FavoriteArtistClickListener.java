/*
 * Handles a tap on one favorite artist row. It logs the row's 1-based position, then logs a view
 * event carrying the artist id, and then opens that artist's song list.
 */
package app.sing.mykaraoke;

import android.os.Bundle;
import android.view.View;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import com.sm1.EverySing.GNB03_Sing.SingCategoryArtistSongList;
import com.cyrerio.everysing.server.structure.SNArtist;

/**
 * My 노래방 > 즐겨찾기 아티스트 클릭 시 연결.
 */
public class FavoriteArtistClickListener implements View.OnClickListener {
    public final MyKaraokeView owner;
    public final SNArtist artist;

    public final int position;

    public FavoriteArtistClickListener(MyKaraokeView owner, int position, SNArtist artist) {
        this.owner = owner;

        this.position = position;
        this.artist = artist;
    }

    @Override
    public void onClick(View view) {
        // position is zero-based, so the first row (0) is logged as "1" and the fourth (3) as "4".
        AnalyticsEvents.logEventWithTwoParams("sing_mysong_section", "prefered_artist", String.valueOf(position + 1));

        Bundle bundle = new Bundle();
        // The artist's UUID is turned into text with String.valueOf because the bundle entry is a
        // string.
        bundle.putString("artist_id", String.valueOf(this.artist.mArtistUUID.mUUID));
        AnalyticsEvents.logEventWithScreenAndBundle("view_artist", bundle);

        ContentStack.openContent(new SingCategoryArtistSongList(this.artist));
    }
}
