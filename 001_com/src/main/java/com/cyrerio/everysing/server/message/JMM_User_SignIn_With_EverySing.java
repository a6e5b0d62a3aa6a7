/*
 * Email-and-password sign-in. The caller sends the email and the password as bytes. The reply
 * returns an inactive flag, the user record and favorite purchases, and the class also holds two
 * shared constants.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUser_Song_Favorite;

public class JMM_User_SignIn_With_EverySing extends JMM____Common
{
	/**
	 * 60 * 60 = 3600 seconds, a one-hour window for login attempts; it is static, so every message
	 * instance shares it.
	 */
	public static final transient int ExpiredTimeInSec_LoginTry = 60 * 60; // 60분
	/**
	 * Static error code value, so it is not part of any single message's payload.
	 */
	public static final transient int ErrorCode_Popup = -20;
	
	// Call
	public String										Call_Email					= "";
	/**
	 * Starts as an empty array rather than null, so reading its length is valid before a password
	 * is set.
	 */
	public byte[]										Call_Password				= {};
	
	// Reply
	public boolean										Reply_IsInactive			= false;
	public SNUser									Reply_User					= new SNUser();
	public JMVector<SNUser_Song_Favorite>			Reply_FavoritePurchases		= new JMVector<SNUser_Song_Favorite>(SNUser_Song_Favorite.class);
	
	public JMM_User_SignIn_With_EverySing()
	{
		// Sets Server_Domain to 2, like the other sign-in messages.
		this.Server_Domain = 2;
	}

}
