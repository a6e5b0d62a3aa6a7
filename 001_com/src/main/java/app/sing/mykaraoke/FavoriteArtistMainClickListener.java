/*
 * Listener for the favorite artists "more" button, wired up by MyKaraokeView. Each click opens a
 * new SingMyKaraokeFavoriteArtistMain through ContentStack.
 */
package app.sing.mykaraoke;

import android.view.View;

import app.core.ContentStack;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteArtistMain;

/**
 * My 노래방: 아티스트 즐겨찾기 더보기 clickListener.
 */
public class FavoriteArtistMainClickListener implements View.OnClickListener{
    public final MyKaraokeView parent;

    public FavoriteArtistMainClickListener(MyKaraokeView parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ContentStack.openContent(new SingMyKaraokeFavoriteArtistMain());
    }
}
