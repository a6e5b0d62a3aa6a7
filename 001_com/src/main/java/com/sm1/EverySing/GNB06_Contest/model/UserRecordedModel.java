/*
 * Mirrors the fields of a server SNUserRecorded in a class that implements Serializable and
 * converts in both directions. One constructor fills defaults, another copies the fields from an
 * SNUserRecorded, and getBySNUserRecorded copies them back into a new one. Copies are plain
 * assignments, so object fields such as mSong, mGeoLocation and the two JMDate values are shared
 * references, not clones.
 */
package com.sm1.EverySing.GNB06_Contest.model;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.SNGeoLocation;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import java.io.Serializable;

public class UserRecordedModel implements Serializable {

    /**
     * Set to 1 by its initializer; neither the copy constructor nor getBySNUserRecorded reads or
     * writes it.
     */
    public int mVersion = 1;
    /**
     * These initializers run in both constructors, so the UUIDs, ISO strings, mSong and the song
     * ints start at 0, empty or a new SNSong before the copy constructor overwrites them.
     */
    public long mUserRecordedUUID = 0L;
    public long mUserUUID = 0L;
    public String mCountryISO = "";
    public String mLanguageISO = "";
    public SNSong mSong = new SNSong();
    public int mSong_ProductType = 0;
    public int mSong_Key = 0;
    /**
     * Fields from here on have no initializer; the default constructor assigns each one, and the
     * copy constructor takes each from the source.
     */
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
     * Builds a blank recording with record mode None, recorded with MR, Solo duet mode and no
     * effect. Sizes, durations and counts are zero, and mName, mDescription, mRecordFileName,
     * mLiveStickerID and mFilterID are empty strings rather than null.
     */
    public UserRecordedModel() {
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
        // Apart from mVersion, the only non-zero numeric default.
        mMix_Voice_VolumePercent = 50;
        mDuetVersion = 0;
        mDuetMode = E_DuetMode.Solo;
        mPart = 0;
        mIsLiveExist_IOS = false;
        mLiveStickerID = "";
        mFilterID = "";
    }

    /**
     * Copies every field except mVersion by assignment, so nulls inside the source carry over as
     * they are. mSong ends up as the same SNSong object as userRecorded.mSong, so a change made
     * through one shows through the other.
     */
    public UserRecordedModel(SNUserRecorded userRecorded) {
        mUserRecordedUUID = userRecorded.mUserRecordedUUID;
        mUserUUID = userRecorded.mUserUUID;
        mCountryISO = userRecorded.mCountryISO;
        mLanguageISO = userRecorded.mLanguageISO;
        mSong = userRecorded.mSong;
        mSong_ProductType = userRecorded.mSong_ProductType;
        mSong_Key = userRecorded.mSong_Key;
        mRecordMode = userRecorded.mRecordMode;
        mRecordedWithMR = userRecorded.mRecordedWithMR;
        mName = userRecorded.mName;
        mDescription = userRecorded.mDescription;
        mGeoLocation = userRecorded.mGeoLocation;
        mDateTime_Recorded = userRecorded.mDateTime_Recorded;
        mDateTime_Uploaded = userRecorded.mDateTime_Uploaded;
        mVideo_Width = userRecorded.mVideo_Width;
        mVideo_Height = userRecorded.mVideo_Height;
        mVideo_RotationDegree = userRecorded.mVideo_RotationDegree;
        mDurationInSec = userRecorded.mDurationInSec;
        mFileSize = userRecorded.mFileSize;
        mViewCount_Total = userRecorded.mViewCount_Total;
        mRecordFileName = userRecorded.mRecordFileName;
        mFXType = userRecorded.mFXType;
        mMix_Voice_TimingOffsetInMilliSecond = userRecorded.mMix_Voice_TimingOffsetInMilliSecond;
        mMix_Voice_VolumePercent = userRecorded.mMix_Voice_VolumePercent;
        mDuetVersion = userRecorded.mDuetVersion;
        mDuetMode = userRecorded.mDuetMode;
        mPart = userRecorded.mPart;
        mIsLiveExist_IOS = userRecorded.mIsLiveExist_IOS;
        mLiveStickerID = userRecorded.mLiveStickerID;
        mFilterID = userRecorded.mFilterID;
    }

    /**
     * Builds a new SNUserRecorded and assigns each field back, the reverse of the copy
     * constructor; a round trip through both gives an object that shares song, location and date
     * objects with the original.
     */
    public SNUserRecorded getBySNUserRecorded() {
        SNUserRecorded snUserRecorded = new SNUserRecorded();
        snUserRecorded.mUserRecordedUUID = mUserRecordedUUID;
        snUserRecorded.mUserUUID = mUserUUID;
        snUserRecorded.mCountryISO = mCountryISO;
        snUserRecorded.mLanguageISO = mLanguageISO;
        snUserRecorded.mSong = mSong;
        snUserRecorded.mSong_ProductType = mSong_ProductType;
        snUserRecorded.mSong_Key = mSong_Key;
        snUserRecorded.mRecordMode = mRecordMode;
        snUserRecorded.mRecordedWithMR = mRecordedWithMR;
        snUserRecorded.mName = mName;
        snUserRecorded.mDescription = mDescription;
        snUserRecorded.mGeoLocation = mGeoLocation;
        snUserRecorded.mDateTime_Recorded = mDateTime_Recorded;
        snUserRecorded.mDateTime_Uploaded = mDateTime_Uploaded;
        snUserRecorded.mVideo_Width = mVideo_Width;
        snUserRecorded.mVideo_Height = mVideo_Height;
        snUserRecorded.mVideo_RotationDegree = mVideo_RotationDegree;
        snUserRecorded.mDurationInSec = mDurationInSec;
        snUserRecorded.mFileSize = mFileSize;
        snUserRecorded.mViewCount_Total = mViewCount_Total;
        snUserRecorded.mRecordFileName = mRecordFileName;
        snUserRecorded.mFXType = mFXType;
        snUserRecorded.mMix_Voice_TimingOffsetInMilliSecond = mMix_Voice_TimingOffsetInMilliSecond;
        snUserRecorded.mMix_Voice_VolumePercent = mMix_Voice_VolumePercent;
        snUserRecorded.mDuetVersion = mDuetVersion;
        snUserRecorded.mDuetMode = mDuetMode;
        snUserRecorded.mPart = mPart;
        snUserRecorded.mIsLiveExist_IOS = mIsLiveExist_IOS;
        snUserRecorded.mLiveStickerID = mLiveStickerID;
        snUserRecorded.mFilterID = mFilterID;

        return snUserRecorded;
    }
}
