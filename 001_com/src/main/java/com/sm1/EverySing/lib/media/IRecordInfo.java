/*
 * Read-only view of a recording session: controller state and recording flag, the song and record
 * mode, pitch shift in semitones, and each part's input timing offset, volume percent and reverb
 * settings, looked up by part index.
 */
package com.sm1.EverySing.lib.media;

import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.SNReverb;
import com.cyrerio.everysing.server.structure.SNSong;

public interface IRecordInfo
{
    MediaController.MediaControllerState getState();
    boolean                              isRecording();

    SNSong                               getSong();
    E_RecordMode                         getRecordMode();
    int                                  getPitchSemiTones();
    int                                  getInputTimingOffsetInMilliSec(int pPartIndex);
    int                                  getInputVolumePercent(int pPartIndex);
    SNReverb[]                           getInputReverbs(int pPartIndex);
}
