/*
 * Holds a recommended song list with its title, flag and recommend type. On each click it logs a
 * "recommended" analytics event, then opens SingMyKaraokeRecommendedMain with those four values in
 * constructor order.
 */
package app.sing.mykaraoke;

import android.view.View;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeRecommendedMain;
import com.cyrerio.everysing.server.structure.E_SongRecommendType;

/**
 * My 노래방 > 추천곡 이벤트를 기록하고 추천곡 리스트 창을 여는 Listener 클래스.
 */
public class RecommendedClickListener implements View.OnClickListener {
    public final MyKaraokeView owner;

    /**
     * Kept as the reference given; this class makes no copy, so changes made by the creator before
     * the click reach the opened screen.
     */
    public final JMVector songs;
    public final String title;
    public final boolean flag;
    public final E_SongRecommendType recommendType;

    public RecommendedClickListener(MyKaraokeView owner, JMVector songs, String title, boolean flag, E_SongRecommendType recommendType) {
        this.owner = owner;

        this.songs = songs;
        this.title = title;
        this.flag = flag;
        this.recommendType = recommendType;
    }

    @Override
    public void onClick(View view) {
        // Logging happens before the screen opens. This event is the only difference from
        // RecommendedMoreClickListener.
        AnalyticsEvents.logEventWithParam("sing_mysong_section", "recommended");
        ContentStack.openContent(new SingMyKaraokeRecommendedMain(songs, title, flag, recommendType));
    }
}
