/*
 * Audio duet-host version of the recording detail screen. It holds the SNUserRecorded and an
 * audition-preview flag, and opens the duet-host audio mixing studio and upload screens with that
 * recording.
 */
package com.sm1.EverySing.GNB05_My;

import com.sm1.EverySing.GNB00_Singing.SingMixingStudioAudioDuetHost;
import com.sm1.EverySing.GNB00_Singing.SingUploadPostingAudioDuetHost;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class MyRecordDetailAudioDuetHost extends MyRecordDetailAudioParent {

    /**
     * Null when built with the no-argument constructor, until setRecordedData supplies a non-null
     * recording.
     */
    public SNUserRecorded aRecordedData = null;

    public boolean aIsAuditionPreView = false;

    public MyRecordDetailAudioDuetHost(SNUserRecorded aRecordedData) {
        super();
        this.aRecordedData = aRecordedData;
    }

    public MyRecordDetailAudioDuetHost(SNUserRecorded aRecordedData, boolean isAuditionPreview) {
        super();
        this.aRecordedData = aRecordedData;
        this.aIsAuditionPreView = isAuditionPreview;
    }

    public MyRecordDetailAudioDuetHost() {
        super();
    }

    @Override
    public boolean isAuditionPreview() {
        return aIsAuditionPreView;
    }

    @Override
    public void startMixingStudio() {
        // Opened for a result with request code 3004; the true and 0L arguments are passed as they
        // stand.
        getMLContent().startActivityForResult(new SingMixingStudioAudioDuetHost(aRecordedData, true, 0L), 3004);
    }

    @Override
    public void startUploadPosting() {
        getMLContent().startActivity(new SingUploadPostingAudioDuetHost(aRecordedData));
    }

    @Override
    public void setRecordedData(SNUserRecorded aRecordedData){
        // A null argument is ignored, so the current recording is kept.
        if(aRecordedData != null){
            this.aRecordedData = aRecordedData;
        }
    }

    @Override
    public void on0Create() {
        super.on0Create();
    }

    @Override
    public SNUserRecorded getUserRecorded() {
        // May return null if no recording was ever given.
        return aRecordedData;
    }
}
