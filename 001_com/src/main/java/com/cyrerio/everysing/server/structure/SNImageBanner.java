/*
 * Holds an image banner's id, title, subtext, image width and height, and an S3 key slot that no
 * method in this class fills.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNImageBanner extends JMStructure
{
    public long   mUUID        = 0;
    public String mTitle       = "";
    public String mSubText     = "";
    public int    mImageWidth  = 0;
    public int    mImageHeight = 0;
    
    public SNS3Key mS3Key_Image = new SNS3Key();
}
