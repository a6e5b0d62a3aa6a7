package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

/**
 * mURL and mS3Key_Image are held separately and are never filled from each other here.
 */
public class SNBannerImage extends JMStructure {

    //  image의 UUID
    public long mUUID = 0;

    //  image url
    public String mURL = "";

    //  image의 s3key(CloudFront)
    public SNS3Key mS3Key_Image = new SNS3Key();
}
