/*
 * Submits a single coupon number string and declares no reply fields of its own.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Purchase_Coupon_Insert extends JMM____Common {

    public String Call_CouponNumber = "";

}
