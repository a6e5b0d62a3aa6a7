/*
 * Serializable record of a user's recording: song, record mode, video size, duration, mix
 * settings, duet details and live sticker and filter IDs. One constructor fills neutral defaults
 * for a new record; the other copies each field from a server SNUserRecorded.
 */
package app.contest.model;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.SNGeoLocation;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import java.io.Serializable;

public class UserRecordingData implements Serializable {
    public int mVersion;
    public long mUserRecordedUUID;
    public long mUserUUID;
    public String mCountryISO;
    public String mLanguageISO;
    public SNSong mSong;
    public int mSong_ProductType;
    public int mSong_Key;
    public E_RecordMode mRecordMode;
    public boolean mRecordedWithMR;
    public String mName;
    public String mDescription;
    public SNGeoLocation mGeoLocation;
    public JMDate mDateTime_Recorded;
    public JMDate mDateTime_Uploaded;
    public int mVideo_Width;
    public int mVideo_Height;
    public int mVideo_RotationDegree;
    public int mDurationInSec;
    public long mFileSize;
    public int mViewCount_Total;
    public String mRecordFileName;
    public E_FXType mFXType;
    public int mMix_Voice_TimingOffsetInMilliSecond;
    public int mMix_Voice_VolumePercent;
    public int mDuetVersion;
    public E_DuetMode mDuetMode;
    public int mPart;
    public boolean mIsLiveExist_IOS;
    public String mLiveStickerID;
    public String mFilterID;

    /**
     * Defaults are version 1, IDs 0, empty strings, modes None or Solo, MR recording on and voice
     * volume 50. The song, location and dates are fresh objects, so no field starts null.
     */
    public UserRecordingData() {
        mVersion = 1;
        mUserRecordedUUID = 0;
        mUserUUID = 0;
        mCountryISO = "";
        mLanguageISO = "";
        mSong = new SNSong();
        mSong_ProductType = 0;
        mSong_Key = 0;
        mRecordMode = E_RecordMode.None;
        mRecordedWithMR = true;
        mName = "";
        mDescription = "";
        mGeoLocation = new SNGeoLocation();
        mDateTime_Recorded = new JMDate();
        mDateTime_Uploaded = new JMDate();
        mVideo_Width = 0;
        mVideo_Height = 0;
        mVideo_RotationDegree = 0;
        mDurationInSec = 0;
        mFileSize = 0;
        mViewCount_Total = 0;
        mRecordFileName = "";
        mFXType = E_FXType.None;
        mMix_Voice_TimingOffsetInMilliSecond = 0;
        mMix_Voice_VolumePercent = 50;

        mDuetVersion = 0;
        mDuetMode = E_DuetMode.Solo;
        mPart = 0;

        mIsLiveExist_IOS = false;
        mLiveStickerID = "";
        mFilterID = "";
    }

    /**
     * Copies every field except mVersion, which is not assigned here and so keeps Java's default
     * of 0, unlike the 1 the other constructor sets. Object fields take the source's references,
     * so the song, location and dates are shared with snUserRecorded, and any null in the source
     * stays null here.
     */
    public UserRecordingData(SNUserRecorded snUserRecorded) {
        mUserRecordedUUID = snUserRecorded.mUserRecordedUUID;
        mUserUUID = snUserRecorded.mUserUUID;
        mCountryISO = snUserRecorded.mCountryISO;
        mLanguageISO = snUserRecorded.mLanguageISO;
        mSong = snUserRecorded.mSong;
        mSong_ProductType = snUserRecorded.mSong_ProductType;
        mSong_Key = snUserRecorded.mSong_Key;
        mRecordMode = snUserRecorded.mRecordMode;
        mRecordedWithMR = snUserRecorded.mRecordedWithMR;
        mName = snUserRecorded.mName;
        mDescription = snUserRecorded.mDescription;
        mGeoLocation = snUserRecorded.mGeoLocation;
        mDateTime_Recorded = snUserRecorded.mDateTime_Recorded;
        mDateTime_Uploaded = snUserRecorded.mDateTime_Uploaded;
        mVideo_Width = snUserRecorded.mVideo_Width;
        mVideo_Height = snUserRecorded.mVideo_Height;
        mVideo_RotationDegree = snUserRecorded.mVideo_RotationDegree;
        mDurationInSec = snUserRecorded.mDurationInSec;
        mFileSize = snUserRecorded.mFileSize;
        mViewCount_Total = snUserRecorded.mViewCount_Total;
        mRecordFileName = snUserRecorded.mRecordFileName;
        mFXType = snUserRecorded.mFXType;
        // Mix timing offset and voice volume are copied as they are, with no range check.
        mMix_Voice_TimingOffsetInMilliSecond = snUserRecorded.mMix_Voice_TimingOffsetInMilliSecond;
        mMix_Voice_VolumePercent = snUserRecorded.mMix_Voice_VolumePercent;

        mDuetVersion = snUserRecorded.mDuetVersion;
        mDuetMode = snUserRecorded.mDuetMode;
        mPart = snUserRecorded.mPart;

        mIsLiveExist_IOS = snUserRecorded.mIsLiveExist_IOS;
        mLiveStickerID = snUserRecorded.mLiveStickerID;
        mFilterID = snUserRecorded.mFilterID;
    }
}
