/*
 * Takes a contest UUID and replies with three doubles, Reply_ApplierPrizePercent,
 * Reply_DonaterPrizePercent and Reply_LuckydrawPrizePercent, each 0.0 by default.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Contest_Prize_Percentage_Get extends JMM____Common {
    
    public long Call_ContestUUID = 0L;
    
    public double Reply_ApplierPrizePercent = 0.0;
    public double Reply_DonaterPrizePercent = 0.0;
    public double Reply_LuckydrawPrizePercent = 0.0;
}
