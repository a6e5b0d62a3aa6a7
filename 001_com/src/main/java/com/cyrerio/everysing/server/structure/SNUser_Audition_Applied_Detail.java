/*
 * Holds the full detail of one audition application: the recording and the audition, the
 * applicant's contact data and birthday, comments, audition location, audition and feedback dates,
 * apply type and an S3 key for the apply image. The image key stays at its default until
 * setApplyImage runs.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.dbstr_enum.E_AuditionApplyType;

public class SNUser_Audition_Applied_Detail extends JMStructure
{
    public SNUserRecorded mUserRecorded;
    public SNAudition mAudition;

    public String mPhoneNumber;
    public String mUserName;
    public String mEmail;
    public JMDate mBirthDay;
    public String mComments;

    public String mAuditionCountryName;
    public String mAuditionCityName;

    public JMDate mDateTime_Audition;
    public JMDate mDateTime_Feedback;

    public E_AuditionApplyType mAuditionApplyType;
    public SNS3Key mS3Key_ApplyImage;

    public SNUser_Audition_Applied_Detail()
    {
        super();

        mUserRecorded = new SNUserRecorded();
        mAudition = new SNAudition();

        mPhoneNumber = "";
        mUserName = "";
        mEmail = "";
        mBirthDay = new JMDate();
        mComments = "";

        mAuditionCountryName = "";
        mAuditionCityName = "";

        mDateTime_Audition = new JMDate(0L);
        mDateTime_Feedback = new JMDate(0L);

        mAuditionApplyType = E_AuditionApplyType.Song;
        mS3Key_ApplyImage = new SNS3Key();
    }

    /**
     * Builds the key from the audition id and the recording id, so both nested objects need their
     * ids first. It then stores a CloudFront signed URL for that key. If signing throws, the
     * exception propagates and mS3Key has already been written.
     */
    public void setApplyImage() throws Exception
    {
        mS3Key_ApplyImage.mS3Key = Tool_Common.getS3Key_Audition_Recorded_Image(mAudition.mAuditionUUID, mUserRecorded.mUserRecordedUUID);
        mS3Key_ApplyImage.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_ApplyImage.mS3Key);
    }
}
