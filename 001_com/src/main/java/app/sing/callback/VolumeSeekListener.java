package app.sing.callback;

import android.widget.SeekBar;

import com.sm1.EverySing.GNB00_Singing.SingMixingStudioParent;
import com.sm1.EverySing.GNB00_Singing.SingResultsPlayParent;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;

/**
 * Applies voice volume changes from a seek bar in the mixing studio. On each progress change it
 * reads the level from the volume controller, applies it and saves it under a separate preference
 * for video or audio recordings. It then sets that level on the player's track.
 */
public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SingMixingStudioParent studio;

    public VolumeSeekListener(SingMixingStudioParent studio) {
        this.studio = studio;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The level comes from volumeController, not from the progress argument.
        int volume = studio.volumeController.getVolume();
        studio.volumeController.applyVolumeLevel(volume);
        // Video and audio recordings keep separate saved levels, so each mode restores its own
        // value.
        if (studio.getUserRecorded().mRecordMode == E_RecordMode.Video) {
            Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.set(volume);
        } else {
            Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.set(volume);
        }
        SingResultsPlayParent resultsParent = studio;
        // The studio is used as a SingResultsPlayParent to reach the player and trackKey that
        // receive the new level.
        resultsParent.player.setVolume(resultsParent.trackKey, volume);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
