/*
 * Opens the artist category screen on every click, passing a new SingCategoryArtistMain to
 * ContentStack.openContent; the clicked view itself is not consulted.
 */
package app.sing.mykaraoke;

import android.view.View;

import app.core.ContentStack;
import com.sm1.EverySing.GNB03_Sing.SingCategoryArtistMain;

/**
 * My 노래방: 아티스트 카테고리 화면을 여는 clickListener.
 */
public class ArtistMainClickListener implements View.OnClickListener{
    public final MyKaraokeView parent;

    public ArtistMainClickListener(MyKaraokeView parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ContentStack.openContent(new SingCategoryArtistMain());
    }
}
