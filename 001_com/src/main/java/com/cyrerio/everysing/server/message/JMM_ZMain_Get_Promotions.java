/*
 * Promotions message with no request fields; SNPromotion entries come back, capped at 20 by the
 * constructor after super().
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNPromotion;

public class JMM_ZMain_Get_Promotions extends JMM____Common
{
    public JMVector<SNPromotion> Reply_List_Promotions = new JMVector<>(SNPromotion.class);

    public JMM_ZMain_Get_Promotions()
    {
        super();

        List_Call_ListMaxCount = 20;
    }
}
