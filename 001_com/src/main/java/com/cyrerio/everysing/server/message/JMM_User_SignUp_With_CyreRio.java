/*
 * CyreRio sign-up carrying email, name, nickname, birthday, gender, a CyreRio ID and a profile
 * URL, plus user-verification and protector fields. The reply returns the new user record. The
 * optional privacy-collect agreement starts true.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;

public class JMM_User_SignUp_With_CyreRio extends JMM____Common
{
	// Call
	public String											Call_Email									= "";
	public String											Call_Name									= "";
	public String											Call_NickName								= "";
	public SNDate											Call_BirthDay								= new SNDate();
	public String											Call_Gender									= "";
	public String											Call_CyreRioID								= "";
	/**
	 * An empty profile URL means none was supplied; it is never null by default.
	 */
	public String											Call_CyreRio_ProfileURL						= "";
	public String											Call_UserVerifiedID							= "";
	public boolean											Call_IsUserVerified							= false;
	/**
	 * When false, the protector fields below keep their empty defaults.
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
	 * Named as a call field but placed after the reply; it defaults to true.
	 */
	public boolean											Call_IsAgree_OptionalPrivacyCollect			= true;
	
	public JMM_User_SignUp_With_CyreRio()
	{
		// Sets Server_Domain to 1, like the other sign-up messages.
		this.Server_Domain = 1;
	}
}
