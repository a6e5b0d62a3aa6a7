/*
 * Facebook sign-in: the call carries an email, a Facebook ID and a picture path. The reply returns
 * the user, favorite purchases and whether the account is inactive.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUser_Song_Favorite;

public class JMM_User_SignIn_With_Facebook extends JMM____Common
{
	// Call
	public String										Call_Email					= "";
	public String										Call_Facebook_ID			= "";
	/**
	 * An empty string means the caller supplied no picture path.
	 */
	public String										Call_Facebook_PicturePath	= "";
	
	// Reply
	public SNUser									Reply_User					= new SNUser();
	public JMVector<SNUser_Song_Favorite>			Reply_FavoritePurchases		= new JMVector<SNUser_Song_Favorite>(SNUser_Song_Favorite.class);
	public boolean									Reply_IsInactive			= false;
	
	public JMM_User_SignIn_With_Facebook()
	{
		// Sets Server_Domain to 2, the value every sign-in message with a constructor here uses.
		this.Server_Domain = 2;
	}
}
