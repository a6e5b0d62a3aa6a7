package com.cyrerio.everysing.server.message;

/**
 * pending 상태의 구매영수증 재검증 API
 */
public class JMM_Receipt_Pending_Verify extends JMM____Common {

    /**
     * The receipt data; it is an empty string by default, never null.
     */
    public String Call_Data = "";

}
