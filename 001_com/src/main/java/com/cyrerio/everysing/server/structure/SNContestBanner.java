/*
 * Describes one contest banner: its ids, display window, link URLs, publish flag and four S3 image
 * slots. Each setS3Key method builds an object key through Tool_Common from mBannerUUID, the
 * contest type and a design number. It then asks Tool_AWS whether that object exists in S3. Only
 * if it does, it stores a CloudFront signed URL beside the key. mBannerUUID must be set before any
 * setter runs, because every key is built from it.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.cserver.Tool_AWS;

public class SNContestBanner extends JMStructure
{
    public long   mBannerUUID                      = 0;
    public long   mContestUUID                     = 0;
    public JMDate mDateTime_Start                  = new JMDate();
    public JMDate mDateTime_End                    = new JMDate();
    /**
     * These plain URL strings are separate from the S3 slots below, and none of the setters here
     * touches them.
     */
    public String mPostingURL                      = "";
    public String mWatermarkURL                    = "";
    public boolean mIsPublish                       = false;
    
    /**
     * Each SNS3Key pairs an S3 object key with its signed CloudFront URL. A setter never clears
     * the URL when the object is missing, so a slot can keep an earlier URL next to a newly
     * written key.
     */
    public SNS3Key mS3Key_Contest_Sing_Image       = new SNS3Key();
    public SNS3Key mS3Key_Contest_Watermark_Image  = new SNS3Key();
    public SNS3Key mS3Key_Contest_Posting_Image    = new SNS3Key();
    public SNS3Key mS3Key_Contest_Player_Image     = new SNS3Key();

    /**
     * The key is stored before the existence check. If the check or the signing throws, the key is
     * already overwritten while the URL is not.
     */
    public void setS3Key_Contest_Player_Image(String contestType, int designNumber) throws Exception
    {
        mS3Key_Contest_Player_Image.mS3Key = Tool_Common.getS3Key_Contest_Player_Banner_Image(mBannerUUID, contestType,designNumber);
        if(Tool_AWS.isS3FileExist(mS3Key_Contest_Player_Image.mS3Key) == true)
        {
            mS3Key_Contest_Player_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Contest_Player_Image.mS3Key);
        }
   }

    /**
     * Follows the same steps as the player setter, but uses the posting-banner key builder, so the
     * same UUID and design number give a different key.
     */
    public void setS3Key_Contest_Posting_Image(String contestType, int designNumber) throws Exception
    {
        mS3Key_Contest_Posting_Image.mS3Key = Tool_Common.getS3Key_Contest_Posting_Banner_Image(mBannerUUID, contestType,designNumber);
        if(Tool_AWS.isS3FileExist(mS3Key_Contest_Posting_Image.mS3Key) == true)
        {
            mS3Key_Contest_Posting_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Contest_Posting_Image.mS3Key);
        }
   }
    
    public void setS3Key_Contest_Sing_Image(String contestType, int designNumber) throws Exception
    {
        mS3Key_Contest_Sing_Image.mS3Key = Tool_Common.getS3Key_Contest_Sing_Banner_Image(mBannerUUID, contestType,designNumber);
        if(Tool_AWS.isS3FileExist(mS3Key_Contest_Sing_Image.mS3Key) == true)
        {
            mS3Key_Contest_Sing_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Contest_Sing_Image.mS3Key);
        }
   }

    public void setS3Key_Contest_Watermark_Image(String contestType, int designNumber) throws Exception
    {
        mS3Key_Contest_Watermark_Image.mS3Key = Tool_Common.getS3Key_Contest_Watermark_Banner_Image(mBannerUUID, contestType,designNumber);
        if(Tool_AWS.isS3FileExist(mS3Key_Contest_Watermark_Image.mS3Key) == true)
        {
            mS3Key_Contest_Watermark_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Contest_Watermark_Image.mS3Key);
        }
   }

}
