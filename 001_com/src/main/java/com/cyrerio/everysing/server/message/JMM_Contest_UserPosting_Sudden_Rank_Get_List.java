/*
 * Asks for the sudden-rank entries of one contest by UUID; the reply holds a typed list and a
 * success flag that starts false.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNSuddenRank;

public class JMM_Contest_UserPosting_Sudden_Rank_Get_List extends JMM____Common 
{
	public long Call_ContestUUID = 0;

	public JMVector<SNSuddenRank> Reply_Sudden_Rank_List = new JMVector<>(SNSuddenRank.class);
	public boolean Reply_IsSuccess = false;
}
