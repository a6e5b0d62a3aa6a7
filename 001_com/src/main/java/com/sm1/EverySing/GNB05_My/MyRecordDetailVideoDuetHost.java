/*
 * Concrete detail screen for a video duet-host recording. It keeps the recording and the preview
 * flag passed at construction and hands them to the parent's hooks. It opens the duet-host mixing
 * studio and upload screens, and it sizes the three video-layer views inside the parent's
 * container.
 */
package com.sm1.EverySing.GNB05_My;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.sm1.EverySing.GNB00_Singing.SingMixingStudioVideoDuetHost;
import com.sm1.EverySing.GNB00_Singing.SingUploadPostingVideoDuetHost;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.core.duet.VideoSizeRatio;

public class MyRecordDetailVideoDuetHost extends MyRecordDetailVideoParent
{
	/**
	 * This stays null with the no-argument constructor, yet on0Create and the mixing and upload
	 * screens all read it.
	 */
	public SNUserRecorded aRecordedData = null;
	public boolean aIsAuditionPreView = false;

	public MyRecordDetailVideoDuetHost()
	{
	}

	public MyRecordDetailVideoDuetHost(SNUserRecorded _data)
	{
		super();
		this.aRecordedData = _data;
	}

	public MyRecordDetailVideoDuetHost(SNUserRecorded _data, boolean _isAuditionPreView)
	{
		super();

		this.aRecordedData = _data;
		this.aIsAuditionPreView = _isAuditionPreView;
	}

	@Override
	public boolean isAuditionPreview()
	{
		return this.aIsAuditionPreView;
	}

	@Override
	public void startMixingStudio()
	{
		SingMixingStudioVideoDuetHost mixingStudioFragment = new SingMixingStudioVideoDuetHost(this.aRecordedData, true);

		// The shared request code lets the parent's modify listener reload the record on
		// RESULT_OK.
		this.getMLContent().startActivityForResult(mixingStudioFragment, MY_RECORD_DETAIL_REQUEST_CODE);
	}

	@Override
	public void startUploadPosting()
	{
		SingUploadPostingVideoDuetHost posting = new SingUploadPostingVideoDuetHost(this.aRecordedData);
		this.getMLContent().startActivity(posting);
	}

	@Override
	public SNUserRecorded getUserRecorded()
	{
		return this.aRecordedData;
	}

	@Override
	public void setRecordedData(SNUserRecorded data)
	{
		// A null reload result is ignored, so the current record stays in place.
		if (data != null)
		{
			this.aRecordedData = data;
		}
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		// The height comes from the duet-host size ratio applied to the display width and the
		// recording's duet version. All three views share it, so they overlap exactly in the
		// FrameLayout.
		int videoHeight = VideoSizeRatio.VIDEO_SIZE_DUET_HOST.scaledWidth(Tool_App.getDisplayWidth(), this.aRecordedData.mDuetVersion);
		this.videoContainer.addView(this.videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, videoHeight));
		this.videoContainer.addView(this.placeholderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, videoHeight));
		// The thumbnail is added last, so it draws above the video and the placeholder until it is
		// hidden.
		this.videoContainer.addView(this.thumbnailView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, videoHeight, Gravity.CENTER));
	}

	@Override
	public boolean isDuet()
	{
		return false;
	}
}
