package app.sing.mykaraoke;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.cyrerio.everysing.server.structure.SNSong;
import app.analytics.AnalyticsEvents;

/**
 * My 노래방 > 최근 부른 곡 클릭 시, SingOption 창을 여는 Listener 클래스.
 */
public class RecentSongClickListener implements View.OnClickListener {
    public final MyKaraokeView owner;
    public final SNSong song;

    public final int position;

    public RecentSongClickListener(MyKaraokeView owner, int position, SNSong song) {
        this.owner = owner;

        this.position = position;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        AnalyticsEvents.logEventWithTwoParams("sing_mysong_section", "recent", String.valueOf(position + 1));

        // recentContentData is read at click time, so it reflects the latest
        // setDataRecentMLContent call, and it is null if that was never called. The third argument
        // is always passed as null here.
        if (!this.song.mIsCopyrightReported)
            Manager_Singing.openSingOption(this.owner.recentContentData, this.song, null);
        else
            JMProject_AndroidApp.toast(LSA2.My.Channel11_2.get());
    }
}
