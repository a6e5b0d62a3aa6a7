/*
 * Quiz-event entry marked @Deprecated that sends an email and survey answers as strings and flags;
 * the reply reports a duplicate entry.
 */
package com.cyrerio.everysing.server.message;

@Deprecated
public class JMM_Japan_QuizEvent extends JMM____Common {
	public String Call_Email = "";
	public boolean Call_IsLikeKPop = false;
	public boolean Call_IsJoinedFanclub = false;
	public String Call_LikeArtistName = "";
	public String Call_LikeArtistEtc = "";
	public String Call_LikeGenre = "";

	public boolean Reply_IsDuplicated = false;
}
