/*
 * Solo (non-duet) form of the recorded-video detail screen. It hands the parent screen one
 * SNUserRecorded and stacks the video, placeholder and thumbnail views at one shared height. It
 * also opens the mixing studio or the upload screen for that same recording. The recording can
 * come from a constructor or from setRecordedData, and it has to be set before on0Create, which
 * reads its mDuetVersion.
 */
package com.sm1.EverySing.GNB05_My;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.sm1.EverySing.GNB00_Singing.SingMixingStudioVideoSolo;
import com.sm1.EverySing.GNB00_Singing.SingUploadPostingVideoSolo;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.core.duet.VideoSizeRatio;

public class MyRecordDetailVideoSolo extends MyRecordDetailVideoParent {
    public SNUserRecorded aRecordedData = null;
    public boolean aIsAuditionPreView = false;

    public MyRecordDetailVideoSolo() {
    }

    public MyRecordDetailVideoSolo(SNUserRecorded aRecordedData) {
        super();
        this.aRecordedData = aRecordedData;
    }

    public MyRecordDetailVideoSolo(SNUserRecorded aRecordedData, boolean aIsAuditionPreView) {
        super();
        this.aRecordedData = aRecordedData;
        this.aIsAuditionPreView = aIsAuditionPreView;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        // The height is computed once from the display width and the recording's mDuetVersion and
        // reused for all three views, so the stacked views line up exactly.
        int tVideoHeight = VideoSizeRatio.VIDEO_SIZE_SOLO.scaledWidth(Tool_App.getDisplayWidth(), this.aRecordedData.mDuetVersion);

        // A FrameLayout draws later children above earlier ones, so the placeholder covers the
        // video and the thumbnail sits on top of both; only the thumbnail is centred.
        this.videoContainer.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, tVideoHeight));
        this.videoContainer.addView(placeholderView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, tVideoHeight));
        this.videoContainer.addView(thumbnailView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, tVideoHeight, Gravity.CENTER));
    }

    @Override
    public boolean isDuet() {
        return false;
    }

    @Override
    public SNUserRecorded getUserRecorded() {
        return aRecordedData;
    }

    @Override
    public void startMixingStudio() {
        SingMixingStudioVideoSolo mixing = new SingMixingStudioVideoSolo(aRecordedData, true);
        // Started with request code 3004 so a result can come back; the upload screen below is
        // started without one.
        getMLContent().startActivityForResult(mixing, 3004);
    }

    @Override
    public void startUploadPosting() {
        SingUploadPostingVideoSolo posting = new SingUploadPostingVideoSolo(aRecordedData);

        getMLContent().startActivity(posting);
    }

    @Override
    public void setRecordedData(SNUserRecorded _aRecordedData) {
        // A null argument is ignored, so the current recording stays in place.
        if(_aRecordedData != null) this.aRecordedData = _aRecordedData;
    }

    @Override
    public boolean isAuditionPreview() {
        return aIsAuditionPreView;
    }

}
