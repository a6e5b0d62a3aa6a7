/*
 * Duet-guest upload screen that uses the posting's Android-specific video part and reports isDuet
 * as true. Instead of giving videoView2 its own source, on0Create points the shared player's
 * MediaPlayer at videoView2's surface, so the video follows the player. It also resizes the
 * texture to each reported video size. When singing on Bluetooth, prepareBluetoothOutput sets the
 * posting audio and turns on audioFocusMute. loadMedia mutes the MediaPlayer for recordings made
 * with MR.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class SingUploadPostingVideoDuetGuestV2
    extends SingUploadPostingVideoDuetGuestParent {

	public SNDuetSaveInfo aRecordedData = null;

	public SingUploadPostingVideoDuetGuestV2()
	{
	}

	public SingUploadPostingVideoDuetGuestV2(SNDuetSaveInfo aRecordedData)
	{
		this.aRecordedData = aRecordedData;
	}

	@Override
	public SNS3Key[] buildS3Keys()
	{
		// Slot 3 uses the Android-specific video part key.
		return new SNS3Key[] { aRecordedData.mUserPosting.mS3Key_AudioPart, null, getSong().mS3Key_Lyrics, aRecordedData.mUserPosting.mS3Key_VideoPart_Android  };
	}

	@Override
	public void prepareBluetoothOutput() {
		// A local setting, when one exists, decides alone. Only when it is null does the global
		// Tool_App flag apply.
		if ((Tool_App.isSingOnBluetooth && getLocalSetting() == null) || (getLocalSetting() != null && getLocalSetting().isSingingOnBluetooth)) {
			player.setPostingAudio(aRecordedData.mUserPosting);
			player.audioFocusMute = true;
		}
	}

	@Override
	public void loadMedia() throws Throwable {
		super.loadMedia();
		// A recording made with MR sets the MediaPlayer's volume to 0 on both channels. This
		// applies only when mediaPlayer was taken in on0Create.
		if (!isRecordedWithoutMR()) {
			if (mediaPlayer != null) {
				mediaPlayer.setVolume(0, 0);
			}
		}
	}

	@Override
	public SNDuetSaveInfo getDuetSaveInfo() {
		return aRecordedData;
	}

	@Override
	public boolean isDuet() {
		return true;
	}

	@Override
	public SNUserPosting getUserPosting() {
		return aRecordedData.mUserPosting;
	}

	/**
	 * Taken from player.mediaPlayer in on0Create, which calls a method on it at once, so the
	 * player must already hold one at that point.
	 */
	public MediaPlayer mediaPlayer = null;
	@Override
	public void on0Create() {
		super.on0Create();

		mediaPlayer = player.mediaPlayer;
		mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
			@Override
			public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
				// Resizes the texture view to each reported video size.
				videoView2.updateTextureViewSize(width, height);
			}
		});

		videoView2.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
			private Surface surfaceVideo = null;

			@Override
			public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
				// Without a MediaPlayer no Surface is created, and the texture stays unused.
				if (mediaPlayer == null) {
					 return;
				}
				// The Surface is kept in a field so onSurfaceTextureDestroyed can release it.
				surfaceVideo = new Surface(surface);
				mediaPlayer.setSurface(surfaceVideo);
			}

			@Override
			public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
			}

			@Override
			public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
				// Returning true lets the TextureView release the SurfaceTexture; the Surface
				// created for it is released here.
				if (surfaceVideo != null) {
					surfaceVideo.release();
					surfaceVideo = null;
				}
				return true;
			}

			@Override
			public void onSurfaceTextureUpdated(SurfaceTexture surface) {
			}
		});
	}

	@Override
	public SNUserRecorded getUserRecorded() {
		return aRecordedData.mUserRecorded;
	}
}
