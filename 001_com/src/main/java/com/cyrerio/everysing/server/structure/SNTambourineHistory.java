/*
 * Holds one tambourine history entry: owner, content text, amount with its display string, insert
 * time, a related history UUID and a type code.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNTambourineHistory extends JMStructure {

    public long mHistoryUUID = 0;
    public long mUserUUID = 0;
    public String mContent = "";

    public int mAmount = 0;
    public String mAmount_Display = "";

    public JMDate mDateTime_Insert = new JMDate();
    public long mRelatedHistoryUUID = 0;
    public int mTambourineTypeCode = 0;
}
