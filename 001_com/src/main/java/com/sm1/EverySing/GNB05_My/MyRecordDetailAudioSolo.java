/*
 * Solo audio version of the recording detail screen. It keeps the SNUserRecorded and an
 * audition-preview flag, and sends the mixing studio and upload actions to the solo audio screens
 * with that recording.
 */
package com.sm1.EverySing.GNB05_My;

import com.sm1.EverySing.GNB00_Singing.SingMixingStudioAudioSolo;
import com.sm1.EverySing.GNB00_Singing.SingUploadPostingAudioSolo;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class MyRecordDetailAudioSolo extends MyRecordDetailAudioParent {

    /**
     * Null after the no-argument constructor until setRecordedData gives a non-null value.
     */
    public SNUserRecorded aRecordedData = null;

    public boolean aIsAuditionPreView = false;

    public MyRecordDetailAudioSolo(SNUserRecorded aRecordedData) {
        super();
        this.aRecordedData = aRecordedData;
    }

    public MyRecordDetailAudioSolo(SNUserRecorded aRecordedData, boolean isAuditionPreview) {
        super();
        this.aRecordedData = aRecordedData;
        this.aIsAuditionPreView = isAuditionPreview;
    }

    @Override
    public boolean isAuditionPreview() {
        return aIsAuditionPreView;
    }

    public MyRecordDetailAudioSolo() {
        super();
    }

    @Override
    public void startMixingStudio() {
        // The solo mixing studio is opened for a result with request code 3004, using the same
        // true and 0L arguments as the duet-host screen.
        getMLContent().startActivityForResult(new SingMixingStudioAudioSolo(aRecordedData, true, 0L), 3004);
    }

    @Override
    public void startUploadPosting() {
        getMLContent().startActivity(new SingUploadPostingAudioSolo(aRecordedData));
    }

    @Override
    public void setRecordedData(SNUserRecorded aRecordedData){
        // Null is ignored, so an existing recording is never cleared here.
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
        // Returns the held recording, which can be null.
        return aRecordedData;
    }
}
