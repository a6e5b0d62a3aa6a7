/*
 * Sends a contest UUID, an E_AmountType that defaults to Donate and an amount that defaults to 0;
 * Reply_IsSuccess stays false until set.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.E_AmountType;

public class JMM_Contest_Additional_Prize_Update extends JMM____Common {

    public long Call_ContestUUID = 0L;
    public E_AmountType Call_Amount_Type = E_AmountType.Donate;
    public long Call_Donate_Amount = 0;

    public boolean Reply_IsSuccess = false;
}
