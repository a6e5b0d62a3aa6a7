package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import java.io.IOException;
import java.util.concurrent.CancellationException;

/**
 * Update task that writes only the main .json. It does not set mRecordedWithMR and does not touch
 * the local .json.
 */
public class Manager_MyRecord$3 extends AsyncTaskProgressDialog {
    public final String aRecordComment;
    public final int aRecordedDurationInSec;
    public final SNUserRecorded aRecorded;
    public final E_FXType aFXType;
    public final int aTimingInMilliSec;
    public final int aVolumePercent;

    /**
     * Arguments in order: FX type, timing offset in ms, volume percent, record, description text,
     * duration in seconds.
     */
    public Manager_MyRecord$3(MLContent mLContent, boolean z, E_FXType e_FXType, int i, int i2, SNUserRecorded sNUserRecorded, String str, int i3) {
        super(mLContent, z);
        this.aFXType = e_FXType;
        this.aTimingInMilliSec = i;
        this.aVolumePercent = i2;
        this.aRecorded = sNUserRecorded;
        this.aRecordComment = str;
        this.aRecordedDurationInSec = i3;
    }

    @Override
    public void task2_InBackground() throws Throwable {
        publishProgress(0);
        Manager_MyRecord.syncMix(this.aFXType, this.aTimingInMilliSec, this.aVolumePercent);
        publishProgress(70);
        String fileName = this.aRecorded.mRecordFileName;
        try {
            this.aRecorded.mVersion = 2;
            this.aRecorded.mFXType = this.aFXType;
            this.aRecorded.mMix_Voice_TimingOffsetInMilliSecond = this.aTimingInMilliSec;
            this.aRecorded.mMix_Voice_VolumePercent = this.aVolumePercent;
            this.aRecorded.mDescription = this.aRecordComment;
            this.aRecorded.mDurationInSec = this.aRecordedDurationInSec;
            Manager_MyRecord.saveRecorded(fileName, this.aRecorded);
            publishProgress(100);
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable th) {
            throw new IOException(th);
        }
    }

    @Override
    public void task9_InPostExecute(Throwable th, boolean z) {
        super.task9_InPostExecute(th, z);
        // One-shot listener: it runs once here and is then cleared.
        if (Manager_MyRecord.mListener != null) {
            Manager_MyRecord.mListener.onFinished();
            Manager_MyRecord.mListener = null;
        }
    }
}
