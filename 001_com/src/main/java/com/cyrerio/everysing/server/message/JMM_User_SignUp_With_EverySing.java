/*
 * Email-and-password sign-up. Alongside the email, the caller sends the password as bytes, a
 * nickname, a user comment and profile fields, then verification and protector data. The reply
 * returns the created user, and the optional privacy agreement defaults to true.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

public class JMM_User_SignUp_With_EverySing extends JMM____Common
{
	// Call
	public String											Call_Email									= "";
	/**
	 * Empty array by default, never null.
	 */
	public byte[]											Call_Password								= {};
	public String											Call_NickName								= "";
	/**
	 * A user comment appears only in this sign-up message, not in the provider-based ones.
	 */
	public String											Call_UserComment							= "";
	public String											Call_Name									= "";
	public SNDate											Call_BirthDay								= new SNDate();
	public String											Call_Gender									= "";
	public String											Call_UserVerifiedID							= "";
	public boolean											Call_IsUserVerified							= false;
	public boolean											Call_IsProtector							= false;
	public String											Call_ProtectorName							= "";
	public String											Call_ProtectorEmail							= "";
	public String											Call_ProtectorVerifiedID					= "";
	
	/**
	 * These SignUp_ protector fields match the ones sent by the protector-email and protector-code
	 * messages.
	 */
	public String											Call_SignUp_ProtectorName					= "";
	public String											Call_SignUp_ProtectorEmail					= "";
	
	// Reply
	public SNUser											Reply_User									= new SNUser();
	
	/**
	 * Starts true, so leaving it untouched sends agreement.
	 */
	public boolean											Call_IsAgree_OptionalPrivacyCollect			= true;
	
	public JMM_User_SignUp_With_EverySing()
	{
		// Sets Server_Domain to 1, like every sign-up message.
		this.Server_Domain = 1;
	}
}
