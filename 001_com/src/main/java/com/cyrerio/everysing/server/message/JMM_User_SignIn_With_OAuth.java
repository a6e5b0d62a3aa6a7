/*
 * Email-and-password sign-in whose reply returns an inactive flag, the user and favorite
 * purchases. It has no constructor, so Server_Domain keeps whatever value JMM____Common gives it.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUser_Song_Favorite;

public class JMM_User_SignIn_With_OAuth extends JMM____Common
{
	// Call
	public String 										Call_Email					= "";
	/**
	 * Starts as an empty byte array, so it is never null before the caller sets it.
	 */
	public byte[] 										Call_Password				= {};
	
	// Reply
	public boolean										Reply_IsInactive			= false;
	public SNUser									Reply_User					= new SNUser();
	public JMVector<SNUser_Song_Favorite>			Reply_FavoritePurchases		= new JMVector<SNUser_Song_Favorite>(SNUser_Song_Favorite.class);
}
