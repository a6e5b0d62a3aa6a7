/*
 * Duet-guest upload screen that reads its posting and recording from an SNDuetSaveInfo and reports
 * isDuet as false. loadMedia sets the posting's generic video part (S3 key slot 3) as videoView2's
 * source, but only for video-mode recordings. prepareBluetoothOutput always sets the posting
 * audio. With client mixing on and a recording made without MR, it also prepares a mixer holding
 * that audio and the user's voice.
 */
package com.sm1.EverySing.GNB00_Singing;

import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class SingUploadPostingVideoDuetGuestV1
    extends SingUploadPostingVideoDuetGuestParent {

	/**
	 * Must be given through the second constructor. Every getter here dereferences it, so the
	 * no-argument constructor leaves the screen unusable until it is set.
	 */
	public SNDuetSaveInfo aRecordedData = null;

	public SingUploadPostingVideoDuetGuestV1()
	{
	}

	public SingUploadPostingVideoDuetGuestV1(SNDuetSaveInfo aRecordedData)
	{
		this.aRecordedData = aRecordedData;
	}

	@Override
	public SNS3Key[] buildS3Keys()
	{
		// Slot 3 holds the video part that loadMedia reads back through getS3Keys. Slot 1 is left
		// null.
		return new SNS3Key[] { aRecordedData.mUserPosting.mS3Key_AudioPart, null, getSong().mS3Key_Lyrics, aRecordedData.mUserPosting.mS3Key_VideoPart  };
	}

	@Override
	public void prepareBluetoothOutput() {
		player.setPostingAudio(aRecordedData.mUserPosting);
		if (Manager_Pref.CZZ_ClientMix.get() && !aRecordedData.mUserRecorded.mRecordedWithMR) {
			player.createMixer();
			player.setMixerPostingAudio(aRecordedData.mUserPosting);

			player.setOriginVoice(Manager_MyRecord.getAudioFile(aRecordedData.mUserRecorded.mRecordFileName));
		}
	}

	@Override
	public void loadMedia() throws Throwable {

		// Without a recording the method returns before super.loadMedia, so nothing at all is
		// loaded.
		if (aRecordedData.mUserRecorded == null) {
			return;
		}

		String path = Manager_File.getFileForKey(
				Manager_File.CacheSource.S3,
				getS3Keys()[3]
		).getPath();

		// Non-video recordings skip the video source, but the base media still loads.
		if (aRecordedData.mUserRecorded.mRecordMode == E_RecordMode.Video) {
			if (videoView2 != null) {
				videoView2.setDataSource(path);
			}
		}

		super.loadMedia();
	}

	@Override
	public SNDuetSaveInfo getDuetSaveInfo() {
		return aRecordedData;
	}

	@Override
	public boolean isDuet() {
		return false;
	}

	@Override
	public SNUserPosting getUserPosting() {
		return aRecordedData.mUserPosting;
	}

	@Override
	public void on0Create() {
		super.on0Create();
	}

	@Override
	public SNUserRecorded getUserRecorded() {
		return aRecordedData.mUserRecorded;
	}
}
