/*
 * Holds one wallet spending record: original and usable amounts, expiry flag and time, owning
 * user, and a linked tambourine history entry with type codes.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNSpendWalletHistory extends JMStructure
{
    public long mHistoryUUID = 0;
    public long mOriginal_Amount = 0;
    public long mUsable_Amount = 0;
    public long mTambourineHistoryUUID = 0;
    public boolean mIsExpired = false;
    public JMDate mDateTime_Expired = new JMDate();
    public int mTypeSeq = 0;
    public int mTambourineTypeCode = 0;
    public long mUserUUID = 0;
}
