/*
 * Describes a search banner: its ID, search text, index, publish flag and image key.
 * setS3Key_Search_Banner_Image builds the key from mBannerUUID and a code, then signs a CloudFront
 * URL for it.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.cserver.Tool_AWS;

public class SNSearchBanner extends JMStructure
{
    public long mBannerUUID;
    public String  mSearchText;
    public int mSearchIndex;
    public boolean mIsPublish;
    public SNS3Key mS3Key_Image;

    public SNSearchBanner()
    {
        mBannerUUID = 0;
        mSearchText = "";
        mSearchIndex = 0;
        mIsPublish = false;
        mS3Key_Image = new SNS3Key();
    }

    public void setS3Key_Search_Banner_Image(String pCode) throws Exception
    {
        mS3Key_Image.mS3Key = Tool_Common.getS3Key_Search_Banner_Image(mBannerUUID, pCode);
        // Runs after the key line because it signs that key; if signing throws, the key stays
        // updated but the URL keeps its old value.
        mS3Key_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Image.mS3Key);
        return;
    };
}
