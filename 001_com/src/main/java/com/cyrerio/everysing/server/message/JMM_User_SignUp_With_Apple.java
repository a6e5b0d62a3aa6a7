/*
 * Apple sign-up request carrying profile data, an Apple ID, user-verification fields and optional
 * protector details. The reply fills the created user record. The optional privacy-collect
 * agreement defaults to true, so it counts as agreed unless the caller clears it.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

public class JMM_User_SignUp_With_Apple extends JMM____Common
{
	// Call
	public String											Call_Email									= "";
	public String											Call_Name									= "";
	public String											Call_NickName								= "";
	public SNDate											Call_BirthDay								= new SNDate();
	public String											Call_Gender									= "";
	public String											Call_Apple_ID								= "";
	public String											Call_UserVerifiedID							= "";
	public boolean											Call_IsUserVerified							= false;
	public boolean											Call_IsProtector							= false;
	public String											Call_ProtectorName							= "";
	public String											Call_ProtectorEmail							= "";
	public String											Call_ProtectorVerifiedID					= "";

	/**
	 * The second pair of protector fields, prefixed SignUp_, travels separately from the
	 * ProtectorName and ProtectorEmail above.
	 */
	public String											Call_SignUp_ProtectorName					= "";
	public String											Call_SignUp_ProtectorEmail					= "";
	
	// Reply
	public SNUser											Reply_User									= new SNUser();
	
	/**
	 * Defaults to true even though it sits after the reply section.
	 */
	public boolean											Call_IsAgree_OptionalPrivacyCollect			= true;
	
	public JMM_User_SignUp_With_Apple()
	{
		// Sets Server_Domain to 1, the value every sign-up message here uses.
		this.Server_Domain = 1;
	}
}
