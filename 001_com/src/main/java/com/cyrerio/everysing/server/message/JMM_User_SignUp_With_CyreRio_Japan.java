/*
 * Sign-up request with email, name, nickname, birthday and gender, but no provider ID or profile
 * URL. It also carries user-verification and protector fields, and the reply returns the created
 * user. The optional privacy-collect agreement defaults to true.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

public class JMM_User_SignUp_With_CyreRio_Japan extends JMM____Common
{
	// Call
	public String											Call_Email									= "";
	public String											Call_Name									= "";
	public String											Call_NickName								= "";
	public SNDate											Call_BirthDay								= new SNDate();
	public String											Call_Gender									= "";
	public String											Call_UserVerifiedID							= "";
	public boolean											Call_IsUserVerified							= false;
	/**
	 * Set together with the protector name, email and verified-ID fields that follow.
	 */
	public boolean											Call_IsProtector							= false;
	public String											Call_ProtectorName							= "";
	public String											Call_ProtectorEmail							= "";
	public String											Call_ProtectorVerifiedID					= "";
	
	public String											Call_SignUp_ProtectorName					= "";
	public String											Call_SignUp_ProtectorEmail					= "";
	
	// Reply
	public SNUser											Reply_User									= new SNUser();
	
	/**
	 * Defaults to true, so an unset value reads as agreed.
	 */
	public boolean											Call_IsAgree_OptionalPrivacyCollect			= true;
	
	public JMM_User_SignUp_With_CyreRio_Japan()
	{
		// Sets Server_Domain to 1, shared by the sign-up messages.
		this.Server_Domain = 1;
	}
}
