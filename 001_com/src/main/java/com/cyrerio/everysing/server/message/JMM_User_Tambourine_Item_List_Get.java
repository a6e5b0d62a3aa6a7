/*
 * Item list message returning both the tambourine item entries and an SNTambourineInfo; it has no
 * request fields of its own.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNTambourineInfo;
import com.cyrerio.everysing.server.structure.SNTambourineItemInfo;

public class JMM_User_Tambourine_Item_List_Get extends JMM____Common
{
    public JMVector<SNTambourineItemInfo> Reply_List_TambourineItem = new JMVector<>(SNTambourineItemInfo.class);
    public SNTambourineInfo Reply_TambourineInfo = new SNTambourineInfo();

    public JMM_User_Tambourine_Item_List_Get()
    {
        // super() runs first, so the cap assigned below is the value the object ends with.
        super();

        // NOTE : Tambourine Item Limit
        List_Call_ListMaxCount = 100;
    }
}
