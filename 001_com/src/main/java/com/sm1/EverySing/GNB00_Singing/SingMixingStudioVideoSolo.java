/*
 * Mixing screen for a solo video recording. The inherited video, overlay and thumbnail views are
 * stacked in backgroundLayout at a height scaled for the solo size and the recording's duet
 * version. The player gets the song's accompaniment for the recording's product type and key. The
 * parent's seeking listener keeps the video in step, and uploading opens the solo upload screen
 * with the same recording.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.core.duet.VideoSizeRatio;

public class SingMixingStudioVideoSolo extends SingMixingStudioVideoParent {
    public SNUserRecorded aRecordedData = null;
    /**
     * Returned by isEditingExisting; true when the screen edits an existing recording.
     */
    public boolean aIsModify = false;

    public SingMixingStudioVideoSolo() {
    }

    public SingMixingStudioVideoSolo(SNUserRecorded pRecordedData, boolean pIsModify) {
        super();
        this.aRecordedData = pRecordedData;
        this.aIsModify = pIsModify;
    }


    @Override
    public SNUserRecorded getUserRecorded() {
        return this.aRecordedData;
    }

    @Override
    public boolean isPaidContent() {
        return false;
    }


    @Override
    public boolean isPlayerDrivenVideo() {
        return false;
    }
    @Override
    public long getStartPosition() {
        return 0;
    }


    @Override
    public void prepareBluetoothOutput() {
        this.player.setSongMr(getSong(), this.aRecordedData.mSong_ProductType, this.aRecordedData.mSong_Key);
    }


    @Override
    public boolean isEditingExisting() {
        return this.aIsModify;
    }


    @Override
    public void on0Create() {
        super.on0Create();

        // Same layout as the host screen but scaled with the solo size ratio. The thumbnail is
        // added last so it draws on top.
        int lMainSize = VideoSizeRatio.VIDEO_SIZE_SOLO.scaledWidth(Tool_App.getDisplayWidth(), this.aRecordedData.mDuetVersion);
        backgroundLayout.addView(this.videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lMainSize));
        backgroundLayout.addView(this.overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lMainSize));
        backgroundLayout.addView(this.thumbnailView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lMainSize, Gravity.CENTER));
    }

    @Override
    public void uploadRecord() {
        getMLContent().startActivity(new SingUploadPostingVideoSolo(this.aRecordedData));
    }


}
