/*
 * Handles a tap on the skip hint. First, when the activity's content is a SingRecordParent, it
 * logs a prelude or bridge analytics event with the song id, chosen by the owner's preludeMode.
 * Then it finds the lyric gap that contains the playback position and seeks the player to 4.5 s
 * before that gap's next line. The gap test matches the one SkipHintView.refresh uses to show the
 * hint.
 */
package app.filter.view;

import android.content.Context;
import android.view.View;

import app.analytics.AnalyticsEvents;
import app.core.audio.LyricsController;
import app.core.audio.PlayerController;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB00_Singing.SingRecordParent;

public class SkipClickListener implements View.OnClickListener {
    public final SkipHintView skipOwner;

    public SkipClickListener(SkipHintView owner) {
        this.skipOwner = owner;
    }

    @Override
    public void onClick(View view) {
        MLActivity activity = null;
        Context context = skipOwner.context;

        // When the context is not an MLActivity, the phase event is not logged, but the seek below
        // still runs.
        if (context instanceof MLActivity) {
            activity = (MLActivity)context;
        }

        if (skipOwner.preludeMode) {
            if (activity != null && activity.getMLContent() instanceof SingRecordParent) {
                SingRecordParent singRecordParent = (SingRecordParent)activity.getMLContent();
                String songId = Long.toString(singRecordParent.getSong().mSongUUID.mUUID);

                AnalyticsEvents.logEventWithParam("sing_skip_prelude", songId);
            }
        } else {
            if (activity != null && activity.getMLContent() instanceof SingRecordParent) {
                SingRecordParent singRecordParent = (SingRecordParent)activity.getMLContent();
                String songId = Long.toString(singRecordParent.getSong().mSongUUID.mUUID);
                AnalyticsEvents.logEventWithParam("sing_skip_bridge", songId);
            }
        }

        // The owner's player is assumed to be a PlayerController, because the cast fails for any
        // other MixerControl. The method does nothing more when there is no lyrics controller or
        // no start-time list.
        PlayerController player = (PlayerController)skipOwner.player;

        if (player.lyricsController == null) {
            return;
        }

        int now = player.getPosition();
        JMVector<LyricsController.LyricsStartTime> starts = player.lyricsController.startTimes;
        if (starts == null) {
            return;
        }

        // Inside a gap that ends more than 5 s ahead: jump to 4.5 s before the next lyric line.
        for (LyricsController.LyricsStartTime stamp : starts) {
            // A gap runs from mLastHideTime to 5 s before mStartTime. For example, with hide at
            // 10000 ms, start at 30000 ms and position 12000 ms, 12000 < 25000 holds, so playback
            // seeks to 25500 ms. The loop does not stop at the first match.
            if (stamp.mLastHideTime <= now && now < stamp.mStartTime - 5000L) {
                AnalyticsEvents.logEvent("sing_skip");
                player.seekTo((int)(stamp.mStartTime - 4500L));
            }
        }
    }
}
