/*
 * Holds one reputation punishment: its id, the start and end times of the reputation period, and
 * four flags for report, comment, posting upload and account use. Every flag starts false, and
 * both dates use the no-argument JMDate.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNUserReputationPunishment extends JMStructure
{
    public long mPunishmentUUID;
    public JMDate mDateTime_Reputation_In;
    public JMDate mDateTime_Reputation_Out;
    public boolean mService_Report;
    public boolean mService_Comment;
    public boolean mService_PostingUpload;
    public boolean mAccount_Usable;

    public SNUserReputationPunishment()
    {
        super();

        mPunishmentUUID = 0L;
        mDateTime_Reputation_In = new JMDate();
        mDateTime_Reputation_Out = new JMDate();
        mService_Report = false;
        mService_Comment = false;
        mService_PostingUpload = false;
        mAccount_Usable = false;
    }
}
