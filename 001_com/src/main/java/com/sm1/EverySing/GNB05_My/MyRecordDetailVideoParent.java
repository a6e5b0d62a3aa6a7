/*
 * Adds video playback on top of the record detail screen. It creates a TextureVideoView, using the
 * portrait variant for 270-degree recordings except on Vega devices, plus a placeholder and a
 * thumbnail. Subclasses attach these views to the container. The video is muted and follows the
 * audio player: its state changes play, pause or stop it, and an audio-level listener re-seeks it
 * when it drifts. loadMedia sets the video source, pause stops playback, and destroy releases the
 * view.
 */
package com.sm1.EverySing.GNB05_My;

import android.view.View;
import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.Common.view.video.TextureVideoView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;

import app.my.listener.FadeOutRunnable;
import app.core.audio.AudioLevelListener;
import app.core.audio.PlayerController;
import app.image.VideoThumbnailCropTransformation;

import java.io.File;

public abstract class MyRecordDetailVideoParent extends MyRecordDetailParent
{
	public TextureVideoView videoView = null;
	public ImageView placeholderView = null;
	public ImageView thumbnailView = null;

	// Set when the recording is rotated by 270 degrees
	public boolean isPortraitVideo = false;

	@Override
	public void loadMedia() throws Throwable
	{
		// Without a record, nothing is loaded and the parent's loadMedia is skipped as well.
		if (getUserRecorded() == null)
		{
			return;
		}

		if (this.getUserRecorded().mRecordMode == E_RecordMode.Video)
		{
			if (videoView != null)
			{
				String recFile = Manager_MyRecord.getMp4File(getUserRecorded().mRecordFileName).getPath();
				videoView.setDataSource(recFile);
				// The video is muted, so the audible track is the one the player plays.
				videoView.setVolume(0);
			}
		}


		super.loadMedia();
	}

	@Override
	public String getAdUnitId()
	{
		// One ad unit is used for Japan and the other for every other country.
		return Tool_App.getCurrentCountry() != JMCountry.Japan ? "YOUR_AD_UNIT_ID" : "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	}

	@Override
	public void onStateChanged(PlayerController.PlayerState state)
	{
		// Paused pauses the video. Playing starts it, hides the placeholder and posts the
		// thumbnail fade-out. Prepare stops it and shows both covers again. Any other state is
		// only forwarded to the parent.
		if (state == PlayerController.PlayerState.Paused)
		{
			if (videoView != null)
			{
				videoView.pause();
			}
		}
		else if (state == PlayerController.PlayerState.Playing)
		{
			if (videoView != null)
			{
				videoView.play();
			}
			if (placeholderView != null)
			{
				placeholderView.setVisibility(View.GONE);
			}
			if (thumbnailView != null)
			{
				JMProject_AndroidApp.post(new FadeOutRunnable(this));
			}
		}
		else if (state == PlayerController.PlayerState.Prepare)
		{
			if (videoView != null)
			{
				videoView.stop();
			}
			if (placeholderView != null)
			{
				placeholderView.setVisibility(View.VISIBLE);
			}
			if (thumbnailView != null)
			{
				thumbnailView.setVisibility(View.VISIBLE);
			}
		}


		super.onStateChanged(state);
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		String recFile = Manager_MyRecord.getMp4File(getUserRecorded().mRecordFileName).getPath();
		int degree = getRotation(recFile);
		// The portrait variant and the portrait flag apply only when rotation is 270 and the
		// device is not Vega. Every other case uses the default view.
		if (degree == 270)
		{
			if (!Tool_App.isVegaDevice())
			{
				videoView = new TextureVideoView(getMLActivity(), true);
				videoView.initView();
				this.isPortraitVideo = true;
			}
			else
			{
				videoView = new TextureVideoView(getMLActivity());
				videoView.initView();
			}

		}
		else
		{
			videoView = new TextureVideoView(getMLActivity());
			videoView.initView();
		}

		placeholderView = new ImageView(getMLActivity());
		placeholderView.setBackgroundResource(R.color.common_controller_dark_gray);
		thumbnailView = new ImageView(getMLActivity());
		thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);

		// The contest button is hidden for every video-based detail screen.
		this.contestTextView.setVisibility(View.GONE);

		// Keeps the video in sync with the audio player position
		this.player.store.add(new AudioLevelListener()
		{
			@Override
			public void onAudioLevel(float duration, float currentPosition)
			{
				// For example, with audio at 10,000 ms and video at 9,300 ms, the 700 ms gap
				// exceeds 500, so the video seeks to 10,000 - 100 = 9,900 ms. A gap of 500 ms or
				// less is left alone.
				final int positionMargin = 500;
				if( videoView != null )
				{
					if( Math.abs( currentPosition - videoView.getCurrentPosition()) > positionMargin )
						videoView.seekTo( (int)currentPosition - (positionMargin/5) );
				}
			}
		});

		// The thumbnail loads only if the PNG stored beside the recording exists. The crop reads
		// isPortraitVideo, so this has to follow the rotation check.
		File file = Manager_MyRecord.getPngFile(getUserRecorded().mRecordFileName);
		if (thumbnailView != null && file.exists())
		{
			Manager_Glide.getInstance().loadFile(thumbnailView, file, new VideoThumbnailCropTransformation(getMLActivity(), file.getPath(), isPortraitVideo));
		}
	}

	@Override
	public void on7Pause()
	{
		super.on7Pause();

		if (videoView != null)
		{
			if (videoView.isPlaying())
			{
				videoView.pause();
			}
		}
	}

	@Override
	public void on9Destroy()
	{
		super.on9Destroy();

        // Setting the view to null after release makes the null checks in the state and
        // audio-level callbacks skip it.
        if (videoView != null)
        {
        	videoView.release();
            videoView = null;
        }
	}

	/**
	 * Video records do nothing extra when the record changes after a modify.
	 */
	@Override
	public void onRecordChanged()
	{
	}
}
