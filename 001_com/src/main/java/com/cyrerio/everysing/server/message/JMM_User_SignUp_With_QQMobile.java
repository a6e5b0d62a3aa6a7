/*
 * QQMobile sign-up with profile fields, a QQMobile ID, a profile URL, and verification and
 * protector data. Unlike some sign-up messages, it has no SignUp_ protector fields but adds a
 * connect flag that defaults to false. The reply returns the created user.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

public class JMM_User_SignUp_With_QQMobile extends JMM____Common
{
	// Call
	public String											Call_Email									= "";
	public String											Call_Name									= "";
	public String											Call_NickName								= "";
	public SNDate											Call_BirthDay								= new SNDate();
	public String											Call_Gender									= "";
	public String 											Call_QQMobile_ID							= "";
	public String											Call_QQMobile_ProfileURL					= "";
	public String											Call_UserVerifiedID							= "";
	public boolean											Call_IsUserVerified							= false;
	public boolean											Call_IsProtector							= false;
	public String											Call_ProtectorName							= "";
	public String											Call_ProtectorEmail							= "";
	public String											Call_ProtectorVerifiedID					= "";
	/**
	 * Sent false unless the caller sets it; this message has no matching reply flag.
	 */
	public boolean 											Call_ConnectWithQQMobile					= false;
	
	// Reply
	public SNUser											Reply_User									= new SNUser();
	
	/**
	 * Starts true, so the optional agreement is sent as given unless cleared.
	 */
	public boolean											Call_IsAgree_OptionalPrivacyCollect			= true;
	
	public JMM_User_SignUp_With_QQMobile()
	{
		// Sets Server_Domain to 1, the sign-up value.
		this.Server_Domain = 1;
	}
}
