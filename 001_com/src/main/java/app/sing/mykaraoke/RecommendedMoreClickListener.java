/*
 * Opens SingMyKaraokeRecommendedMain with the stored songs, title, flag and recommend type, the
 * same way RecommendedClickListener does, but without sending any analytics event.
 */
package app.sing.mykaraoke;

import android.view.View;

import app.core.ContentStack;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeRecommendedMain;
import com.cyrerio.everysing.server.structure.E_SongRecommendType;

/**
 * My 노래방 > 추천곡 리스트 창을 여는 Listener 클래스.
 */
public class RecommendedMoreClickListener implements View.OnClickListener {
    public final MyKaraokeView owner;

    public final JMVector songs;
    public final String title;
    public final boolean flag;
    public final E_SongRecommendType recommendType;

    public RecommendedMoreClickListener(MyKaraokeView owner, JMVector songs, String title, boolean flag, E_SongRecommendType recommendType) {
        this.owner = owner;

        this.songs = songs;
        this.title = title;
        this.flag = flag;
        this.recommendType = recommendType;
    }

    @Override
    public void onClick(View view) {
        // The values are passed in the same order as RecommendedClickListener uses, so both
        // listeners open identical screens for identical inputs.
        ContentStack.openContent(new SingMyKaraokeRecommendedMain(songs, title, flag, recommendType));
    }
}
