/*
 * Submits one SNPromotionApplyInfo, which is created empty so it is never null by default.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNPromotionApplyInfo;

public class JMM_Promotion_Apply extends JMM____Common {

    public SNPromotionApplyInfo Call_ApplyInfo = new SNPromotionApplyInfo();

}
