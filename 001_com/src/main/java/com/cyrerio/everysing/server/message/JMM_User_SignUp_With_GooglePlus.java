/*
 * Google Plus sign-up with email, name, nickname, birthday, gender, a Google Plus ID and a profile
 * URL, followed by verification and protector fields. The reply fills the new user record. The
 * optional privacy-collect agreement defaults to true, so an untouched message sends agreement.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

public class JMM_User_SignUp_With_GooglePlus extends JMM____Common
{
	// Call
	public String											Call_Email									= "";
	public String											Call_Name									= "";
	public String											Call_NickName								= "";
	public SNDate											Call_BirthDay								= new SNDate();
	public String											Call_Gender									= "";
	public String 											Call_GooglePlusID							= "";
	/**
	 * Empty string when no profile URL is given; never null by default.
	 */
	public String											Call_GooglePlus_ProfileURL					= "";
	public String											Call_UserVerifiedID							= "";
	public boolean											Call_IsUserVerified							= false;
	/**
	 * The protector name, email and verified-ID below go with this flag.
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
	 * Starts true even though it follows the reply field.
	 */
	public boolean											Call_IsAgree_OptionalPrivacyCollect			= true;
	
	public JMM_User_SignUp_With_GooglePlus()
	{
		// Sets Server_Domain to 1, like the other sign-up messages.
		this.Server_Domain = 1;
	}
}
