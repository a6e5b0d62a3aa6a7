/*
 * KaKaoTalk sign-up with profile fields, a KaKaoTalk ID and a profile URL, plus verification and
 * protector data. Unlike most sign-up messages, it also sends Call_ConnectWithKaKaoTalk and
 * receives Reply_IsConnected alongside the user record. The optional privacy-collect agreement
 * defaults to true.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

public class JMM_User_SignUp_With_KaKaoTalk extends JMM____Common
{
	// Call
	public String											Call_Email									= "";
	public String											Call_Name									= "";
	public String											Call_NickName								= "";
	public SNDate											Call_BirthDay								= new SNDate();
	public String											Call_Gender									= "";
	public String											Call_KaKaoTalk_ID							= "";
	public String 											Call_KaKaoTalk_ProfileURL					= "";
	public String											Call_UserVerifiedID							= "";
	public boolean											Call_IsUserVerified							= false;
	public boolean											Call_IsProtector							= false;
	public String											Call_ProtectorName							= "";
	public String											Call_ProtectorEmail							= "";
	public String											Call_ProtectorVerifiedID					= "";
	
	public String											Call_SignUp_ProtectorName					= "";
	public String											Call_SignUp_ProtectorEmail					= "";
	/**
	 * Defaults to false; the caller sets it to request the connection that Reply_IsConnected
	 * reports on.
	 */
	public boolean 											Call_ConnectWithKaKaoTalk					= false;
	
	
	// Reply
	public SNUser											Reply_User									= new SNUser();
	/**
	 * Reads false unless the reply sets it, so an unset reply means not connected.
	 */
	public boolean 											Reply_IsConnected							= false;
	
	/**
	 * Defaults to true, placed after the reply fields.
	 */
	public boolean											Call_IsAgree_OptionalPrivacyCollect			= true;
	
	public JMM_User_SignUp_With_KaKaoTalk()
	{
		// Sets Server_Domain to 1, matching the sign-up messages.
		this.Server_Domain = 1;
	}
}
