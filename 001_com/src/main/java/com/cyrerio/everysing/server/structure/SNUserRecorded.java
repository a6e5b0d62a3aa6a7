/*
 * Describes one user recording: the owner, the song and record mode, its text, location and times,
 * video size and file size, mixing settings, duet part, sticker and filter ids, and contest
 * fields. The constructor fills every object field so nested fields can be read without null
 * checks. It also sets version 1, recorded with MR, and voice volume 50. Most key getters build
 * storage keys from mUserRecordedUUID through Tool_Common. The MR key comes from the nested song
 * and depends on mSong_ProductType, so set the id and product type before calling these getters.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;

public class SNUserRecorded extends JMStructure
{
    public int mVersion;
    public long mUserRecordedUUID;

    // User
    public long mUserUUID;
    public String mCountryISO;
    public String mLanguageISO;

    // Song
    public SNSong mSong;
    /**
     * Selects which streaming key getS3Key_MR returns. Only 555, 556 and 557 are accepted there.
     */
    public int mSong_ProductType;
    public int mSong_Key;
    public E_RecordMode mRecordMode;
    public boolean mRecordedWithMR;

    // Information
    public String mName;
    public String mDescription;

    // Time
    public SNGeoLocation mGeoLocation;
    public JMDate mDateTime_Recorded;
    public JMDate mDateTime_Uploaded;

    // Video
    public int mVideo_Width;
    public int mVideo_Height;
    /**
     * Read by getActivityOrientation: 90 or 270 counts as portrait, and any other value counts as
     * landscape.
     */
    public int mVideo_RotationDegree;
    public int mDurationInSec;
    public long mFileSize;
    public int mViewCount_Total;

    // Video Processing
    public String mRecordFileName;
    public E_FXType mFXType;
    public int mMix_Voice_TimingOffsetInMilliSecond;
    public int mMix_Voice_VolumePercent;

    // for Duet
    public int mDuetVersion;
    public E_DuetMode mDuetMode;
    public int mPart;

    // Video Live Sticker
    public boolean mIsLiveExist_IOS;
    public String mLiveStickerID;

    // Video Playback
    public String mFilterID;

    public long mContestApplyKey;
    public boolean mIsContestHide;

    public SNUserRecorded()
    {
        super();

        mVersion = 1;
        mUserRecordedUUID = 0L;

        mUserUUID = 0L;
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
        mFileSize = 0L;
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

        mContestApplyKey = 0;
    }

    @Override
    public boolean equals(Object o)
    {
        if(o instanceof SNUserRecorded)
        {
            SNUserRecorded oTarget = (SNUserRecorded)o;
            // Equality looks only at mUserRecordedUUID.
            return (this.mUserRecordedUUID == oTarget.mUserRecordedUUID);
        }
        return super.equals(o);
    }

    /**
     * The audio and video key getters build their keys from mUserRecordedUUID alone through
     * Tool_Common. No other field affects them.
     */
    public String getS3Key_Audio()
    {
        return Tool_Common.getS3Key_Recorded_User_Audio(mUserRecordedUUID);
    }

    public String getS3Key_Audio_Original()
    {
        return Tool_Common.getS3Key_Recorded_User_Audio_Original(mUserRecordedUUID);
    }

    /**
     * Throws NullPointerException when mSong is null. Otherwise it maps the product type to one of
     * the song's streaming keys: 555 gives the original, 556 the easy and 557 the other-gender
     * key. Any other value, including the default 0, throws IllegalArgumentException.
     */
    public String getS3Key_MR()
    {
        if(mSong == null)
        {
            throw new NullPointerException("mSong이 널인데?");
        }

        String key = null;
        switch(mSong_ProductType)
        {
            case 555:
            {
                key = mSong.getS3Key_Streaming_Original();
                break;
            }
            case 556:
            {
                key = mSong.getS3Key_Streaming_Easy();
                break;
            }
            case 557:
            {
                key = mSong.getS3Key_Streaming_OtherGender();
                break;
            }
            default:
                throw new IllegalArgumentException("이상한 접근");
        }
        return key;
    }

    public String getS3Key_Video()
    {
        return Tool_Common.getS3Key_Recorded_User_Video(mUserRecordedUUID);
    }

    public String getS3Key_Video_Original()
    {
        return Tool_Common.getS3Key_Recorded_User_Video_Original(mUserRecordedUUID);
    }

    public String getS3Key_Video_Rotated()
    {
        return Tool_Common.getS3Key_Recorded_User_Video_Rotated(mUserRecordedUUID);
    }

    /**
     * For example, a rotation of 270 returns 1, while 0 or 180 returns 0.
     */
    public int getActivityOrientation()
    {
        // 1: portrait, 0: landscape
        return (mVideo_RotationDegree == 90 || mVideo_RotationDegree == 270) ? 1 : 0;
    }
}
