/*
 * Describes a backed-up recording: its key, zip and thumbnail URLs with their sizes as long
 * values, and the embedded SNUserRecorded.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNIOS_UserRecorded_Backup extends JMStructure
{
    public String mUserRecordedKey            = "";
    public String mZip_Url                    = "";
    public String mThumbnail_Url              = "";
    public SNUserRecorded mUserRecorded       = new SNUserRecorded();
    public long mThumbnail_Size               = 0;
    public long mZip_Size                     = 0;
}
