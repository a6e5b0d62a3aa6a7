/*
 * Comment-list message: the caller sends a talk key and Call_LastTalkCommentTime, and the reply
 * holds SNClubTalkComment entries plus Reply_LastTalkCommentTime.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNClubTalkComment;

public class JMM_Club_Talk_Comment_Get_List extends JMM____Common {

	/**
	 * The body runs after the JMM____Common constructor, so the inherited List_Call_ListMaxCount
	 * becomes 20 whatever the superclass set.
	 */
	public JMM_Club_Talk_Comment_Get_List() {
		List_Call_ListMaxCount = 20;
	}

	public String Call_TalkCreatedTime_UserUUID = "";
	public String Call_LastTalkCommentTime = "";
	public JMVector<SNClubTalkComment> Reply_List_ClubTalkComments = new JMVector<>(SNClubTalkComment.class);
	public String Reply_LastTalkCommentTime = "";
}
