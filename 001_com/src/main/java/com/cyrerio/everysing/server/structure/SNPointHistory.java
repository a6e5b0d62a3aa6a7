/*
 * Carries one point-history record for a user: the amount as a number and as preformatted display
 * text, content text, a timestamp and a history type. The constructor sets zero IDs, empty
 * strings, a new JMDate and the Use type, so no field starts null.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_PointHistoryType;

public class SNPointHistory extends JMStructure
{
    public long               mHistoryUUID;
    public long               mUserUUID;
    public String             mContent;
    public int                mAmount;
    public String             mAmount_Display;
    public JMDate             mDateTime_History;
    public E_PointHistoryType mPointHistoryType;

    public SNPointHistory()
    {
        mHistoryUUID = 0;
        mUserUUID = 0;
        mContent = "";
        mAmount = 0;
        mAmount_Display = "";
        mDateTime_History = new JMDate();
        mPointHistoryType = E_PointHistoryType.Use;
    }
}
