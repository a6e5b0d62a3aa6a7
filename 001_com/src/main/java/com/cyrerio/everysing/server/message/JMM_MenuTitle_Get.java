/*
 * Message whose reply is a list of SNMenuTitle entries. The constructor sets its inherited list
 * size to 10.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNMenuTitle;

public class JMM_MenuTitle_Get  extends JMM____Common{

    public JMVector<SNMenuTitle> Reply_List_MenuTitles = new JMVector<SNMenuTitle>(SNMenuTitle.class);

    public JMM_MenuTitle_Get() {
        this.List_Call_ListMaxCount = 10;
    }
}
