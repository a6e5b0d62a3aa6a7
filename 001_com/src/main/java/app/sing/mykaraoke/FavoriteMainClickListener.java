/*
 * Listener for the favorites "more" button, wired up by MyKaraokeView. Each click opens a new
 * SingMyKaraokeFavoriteMain through ContentStack.
 */
package app.sing.mykaraoke;

import android.view.View;

import app.core.ContentStack;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;

/**
 * My 노래방: 즐겨찾기 더보기 clickListener.
 */
public class FavoriteMainClickListener implements View.OnClickListener{
    public final MyKaraokeView parent;

    public FavoriteMainClickListener(MyKaraokeView parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ContentStack.openContent(new SingMyKaraokeFavoriteMain());
    }
}
