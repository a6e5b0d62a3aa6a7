/*
 * Reply-only list of SNItemMyScore entries; the constructor sets the inherited
 * List_Call_ListMaxCount to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNItemMyScore;

public class JMM_Item_MyScore_Get_List extends JMM____Common 
{
	public JMVector<SNItemMyScore> Reply_List_Score = new JMVector<>(SNItemMyScore.class);
	public JMM_Item_MyScore_Get_List()
	{
		List_Call_ListMaxCount = 20;
	}

}
