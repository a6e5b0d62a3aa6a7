/*
 * Handles a tap on one favorite folder. It logs the folder's 1-based position under the "favorite"
 * label, then opens that folder's song list through ContentStack.
 */
package app.sing.mykaraoke;

import android.view.View;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import com.sm1.EverySing.GNB03_Sing.SingFavoriteFolderSongList;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

/**
 * My 노래방 > 즐겨찾기 폴더 클릭 시, 해당 폴더 창을 여는 Listener 클래스.
 */
public class FavoriteFolderClickListener implements View.OnClickListener {
    public final MyKaraokeView owner;
    public final SNUser_Song_FavoriteFolder folder;

    public final int position;

    public FavoriteFolderClickListener(MyKaraokeView owner, int position, SNUser_Song_FavoriteFolder folder) {
        this.owner = owner;

        this.position = position;
        this.folder = folder;
    }

    @Override
    public void onClick(View view) {
        // A zero-based position of 2 is logged as "3", which matches the folder's place as the
        // user sees it.
        AnalyticsEvents.logEventWithTwoParams("sing_mysong_section", "favorite", String.valueOf(position + 1));
        ContentStack.openContent(new SingFavoriteFolderSongList(this.folder));
    }
}
