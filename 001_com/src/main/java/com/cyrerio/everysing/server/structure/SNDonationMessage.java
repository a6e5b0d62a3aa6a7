/*
 * Represents one donation message tied to a user posting. It holds the sender, title and contents,
 * the message and donation types, the send and delete dates, an amount, and read and exist flags.
 * It embeds the full posting and song objects as well as the bare mUserPostingUUID. mIsExist
 * starts true, while mIsRead starts false.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_DonationMessageType;
import com.cyrerio.everysing.server.dbstr_enum.E_Donation_Type;

public class SNDonationMessage extends JMStructure
{
    public SNUser mSendUser                    = new SNUser();
    public long mMessageUUID                   = 0;
    public long mUserPostingUUID               = 0;
    public String mMessageTitle                = "";
    public String mContents                    = "";
    public E_DonationMessageType mDonationMessageType = E_DonationMessageType.Donate;
    public JMDate mDateTime_Send               = new JMDate();
    public JMDate mDateTime_Delete             = new JMDate();
    public E_Donation_Type mDonation_Type      = E_Donation_Type.UserPosting;
    public boolean mIsExist                     = true;
    public SNUserPosting mUserPosting          = new SNUserPosting();
    public SNSong mSong                        = new SNSong();
    public int mAmount                         = 0;
    public boolean mIsRead                     = false;
}
