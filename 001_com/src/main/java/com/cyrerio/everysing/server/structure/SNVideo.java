/*
 * Describes one video by a numeric type, S3 keys for the thumbnail and the video, and a YouTube
 * key. Both key objects are created in the constructor, so neither starts null.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNVideo extends JMStructure
{
    public int mVideoType;
    public SNS3Key mS3Key_Thumbnail;
    public SNS3Key mS3Key_Video;
    public String mYoutubeKey;

    public SNVideo()
    {
        super();

        mVideoType = 0;
        mS3Key_Thumbnail = new SNS3Key();
        mS3Key_Video = new SNS3Key();
        mYoutubeKey = "";
    }
}
