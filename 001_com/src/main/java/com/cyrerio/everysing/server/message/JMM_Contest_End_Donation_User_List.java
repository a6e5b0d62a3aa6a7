/*
 * Like JMM_Contest_Donation_User_List but without its two flag fields; the reply holds
 * SNUserDonation entries.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserDonation;

public class JMM_Contest_End_Donation_User_List extends JMM____Common {

    /**
     * Uses 50, five times the 10 that JMM_Contest_Donation_User_List sets.
     */
    public JMM_Contest_End_Donation_User_List() {
        List_Call_ListMaxCount = 50;
    }

    public long Call_Target_ContestUUID = 0L;
    public JMVector<SNUserDonation> Reply_List_ContestDonation = new JMVector<>(SNUserDonation.class);
}
