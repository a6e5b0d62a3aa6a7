package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.cserver.Tool_AWS;

public class SNAudition extends JMStructure {

    public long mAuditionUUID = 0;

    public String mName = "";

    public String mDescription = "";

    public String mDescription_Short = "";

    //  노출 국가 ISO
    public String mCountryISO_Showable = "";

    //  시작시간
    public JMDate mDateTime_Start = new JMDate();

    //  종료시간
    public JMDate mDateTime_End = new JMDate();

    //  unlimited 여부
    public boolean mIsUnlimited = false;

    //  AWS의 CloudFornt를 통해 가져오는 (Wide) 이미지 링크 CloudFront용 Key
    public SNS3Key mS3Key_Wide_Image = new SNS3Key();

    /**
     * setS3Key_Wide_Image replaces it with a separate copy of the wide key values.
     */
    public SNS3Key mS3Key_List_Image = new SNS3Key();

    //  와이드 이미지 Key Last index
    public int mLastFileIDX_WideImage = -1;

    //  리스트 이미지 Key Last index
    public int mLastFileIDX_ListImage = -1;

    //  AWS의 CloudFornt를 통해 가져오는 (Square) 이미지 링크 CloudFront용 Key
    @Deprecated
    public SNS3Key mS3Key_Square_Image = new SNS3Key();

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SNAudition) {

            SNAudition audition = (SNAudition) obj;
            // Equality uses mAuditionUUID alone.
            return this.mAuditionUUID == audition.mAuditionUUID;
        }

        return super.equals(obj);
    }

    @Deprecated
    public String getS3Key_Square_Image(final int fileIDX) {
        return Tool_Common.getS3Key_Audition_Square_Image(this.mAuditionUUID, -1, fileIDX);
    }

    public String getS3Key_Wide_Image(final int fileIDX) {
        return Tool_Common.getS3Key_Audition_Wide_Image(this.mAuditionUUID, -1, fileIDX);
    }

    public boolean isAlive() {
        // An end time below 5000 is treated as the unset default, so the audition stays alive.
        if(mDateTime_End.getTime() < 5000) { // 종료시간이 기본값이면 계속 유효
            return true;
        }

        // 종료일이 현재보다 커야함
        return mDateTime_End.getTime() > JMDate.getCurrentTime();
    }

    @Deprecated
    public void setS3Key_Square_Image(final int fileIDX) throws Exception {
        mS3Key_Square_Image.mS3Key = Tool_Common.getS3Key_Audition_Square_Image(this.mAuditionUUID, -1, fileIDX);
        mS3Key_Square_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Square_Image.mS3Key);
    }

    /**
     * Uses mLastFileIDX_WideImage, whereas the square key always passes -1. If signing throws,
     * mS3Key already holds the new key while mCloudFrontUrl keeps the old one.
     */
    public void setS3Key_Wide_Image(final int fileIDX) throws Exception {
        mS3Key_Wide_Image.mS3Key = Tool_Common.getS3Key_Audition_Wide_Image(this.mAuditionUUID, mLastFileIDX_WideImage, fileIDX);
        mS3Key_Wide_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Wide_Image.mS3Key);

        // The list key starts as a separate copy of the wide key values, so a later
        // setS3Key_List_Image does not overwrite the wide key.
        mS3Key_List_Image = new SNS3Key();
        mS3Key_List_Image.mS3Key = mS3Key_Wide_Image.mS3Key;
        mS3Key_List_Image.mCloudFrontUrl = mS3Key_Wide_Image.mCloudFrontUrl;
    }

    /**
     * The detail key is written into mS3Key_Wide_Image and uses the wide image index.
     */
    public void setS3Key_Detail_Image(final int fileIDX) throws Exception {
        mS3Key_Wide_Image.mS3Key = Tool_Common.getS3Key_Audition_Detail_Image(this.mAuditionUUID, mLastFileIDX_WideImage, fileIDX);
        mS3Key_Wide_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Wide_Image.mS3Key);
    }

    public void setS3Key_List_Image(final int fileIDX) throws Exception {
        mS3Key_List_Image.mS3Key = Tool_Common.getS3Key_Audition_List_Image(this.mAuditionUUID, mLastFileIDX_ListImage, fileIDX);
        mS3Key_List_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_List_Image.mS3Key);
    }
}
