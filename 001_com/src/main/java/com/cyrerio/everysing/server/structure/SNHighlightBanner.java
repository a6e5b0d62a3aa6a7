/*
 * Describes a highlight banner with an id, a title, a publish flag and one S3 image slot.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.cserver.Tool_AWS;

public class SNHighlightBanner extends JMStructure
{
    public long   mBannerUUID                  = 0;
    public String mTitle                       = "";
    public boolean mIsPublish                   = false;
    public SNS3Key mS3Key_Image                 = new SNS3Key();

    /**
     * Builds the key from mBannerUUID and the design type, then always signs a CloudFront URL for
     * it. Unlike the contest banner setters, it does not first check that the object exists in S3.
     */
    public void setS3Key_Highlight_Banner_Image(String designType) throws Exception
    {
        mS3Key_Image.mS3Key = Tool_Common.getS3Key_Highlight_Banner_Image(mBannerUUID, designType);
        mS3Key_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Image.mS3Key);
    }
}
