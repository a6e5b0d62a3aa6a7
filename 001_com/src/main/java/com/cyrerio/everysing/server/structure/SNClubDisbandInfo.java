/*
 * Data holder pairing a club UUID with when its disband was requested and the date the disband is
 * due.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNClubDisbandInfo extends JMStructure {
    public long mClubUUID = 0;
    public JMDate mDateTime_Requested = new JMDate();
    public JMDate mDateTime_Disband_DueDate = new JMDate();

    public SNClubDisbandInfo()
    {
        super();
    }
}
