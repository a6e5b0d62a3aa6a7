/*
 * Collection-list message: the inputs are a vector of SNCollection items and a search string, and
 * the reply gives Reply_Count and an SNCollection list.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNCollection;

public class JMM_Collection_Get_List extends JMM____Common {

    /**
     * Sets the inherited List_Call_ListMaxCount to 50 once the superclass constructor has run.
     */
    public JMM_Collection_Get_List() {
        List_Call_ListMaxCount = 50;
    }
    
    public JMVector<SNCollection> Call_CollectionUUIDs = new JMVector<>(SNCollection.class);
    public String Call_Search = "";
    
    public int Reply_Count = 0;
    public JMVector<SNCollection> Reply_List_Collections = new JMVector<>(SNCollection.class);
}
