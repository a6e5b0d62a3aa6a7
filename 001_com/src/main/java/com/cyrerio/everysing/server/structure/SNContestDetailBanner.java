/*
 * Holds a contest's detail banner text, link and one S3 image slot. The setter builds the key from
 * mContestUUID.mUUID, the contest type and a design number. It stores a CloudFront signed URL only
 * when Tool_AWS finds that object in S3.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.cserver.Tool_AWS;

public class SNContestDetailBanner extends JMStructure
{
    public SNUUID   mContestUUID                      = new SNUUID();
    public String       mDetailBannerTitle            = "";
    public String       mDetailBannerContents         = "";
    public String       mDetailBannerURL              = "";
    
    public SNS3Key mS3Key_Contest_Detail_Banner_Image = new SNS3Key();

    public void setS3Key_Contest_Deatil_Banner_Image(String contestType, int designNumber) throws Exception
    {
        mS3Key_Contest_Detail_Banner_Image.mS3Key = Tool_Common.getS3Key_Contest_Detail_Banner_Image(mContestUUID.mUUID, contestType,designNumber);
        if(Tool_AWS.isS3FileExist(mS3Key_Contest_Detail_Banner_Image.mS3Key) == true)
        {
            mS3Key_Contest_Detail_Banner_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Contest_Detail_Banner_Image.mS3Key);
        }
   }
    
    public SNContestDetailBanner()
    {
        
    }
    
    /**
     * Wraps the raw contest id in a new SNUUID, which replaces the one made by the field
     * initializer. The no-argument constructor keeps that default.
     */
    public SNContestDetailBanner(long sUUID)
    {
        mContestUUID = new SNUUID(sUUID);
    }
    

}
