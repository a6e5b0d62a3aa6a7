/*
 * Asks for a contest's SNUserDonation list, with Call_IsMenu and Call_IsMain flags that both
 * default to false.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserDonation;

public class JMM_Contest_Donation_User_List extends JMM____Common {

    /**
     * Sets the inherited List_Call_ListMaxCount to 10, overwriting whatever JMM____Common
     * assigned.
     */
    public JMM_Contest_Donation_User_List() {
        List_Call_ListMaxCount = 10;
    }

    public long Call_Target_ContestUUID = 0L;
    public boolean Call_IsMenu = false;
    public boolean Call_IsMain = false;
    public JMVector<SNUserDonation> Reply_List_ContestDonation = new JMVector<>(SNUserDonation.class);
}
