/*
 * Summarises one audition entry by a user: the audition id and name, the submitted recording and
 * its name, the audition date and the song.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNUser_Audition_Applied extends JMStructure
{
    public long mAuditionUUID;
    public String mAuditionName;

    public long mUserRecordedUUID;
    public String mUserRecordedName;

    public JMDate mDateTime_Audition;
    public SNSong mSong;

    public SNUser_Audition_Applied()
    {
        super();

        mAuditionUUID = 0L;
        mAuditionName = "";

        mUserRecordedUUID = 0L;
        mUserRecordedName = "";

        mDateTime_Audition = new JMDate();
        mSong = new SNSong();
    }

    // S3 key of the audition's square image at the given width
    public String getS3Key_Square_Image(int width)
    {
        // Only the audition id and the width come from the caller or this object; the middle
        // argument is always -1.
        return Tool_Common.getS3Key_Audition_Square_Image(mAuditionUUID, -1, width);
    }
}
