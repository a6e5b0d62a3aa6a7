/*
 * Sign-in request that carries only an email, with no provider ID or picture path. The reply
 * returns the user, favorite purchases and an inactive flag.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUser_Song_Favorite;

public class JMM_User_SignIn_With_CyreRio_Japan extends JMM____Common
{
	// Call
	public String										Call_Email					= "";
	
	// Reply
	public SNUser									Reply_User					= new SNUser();
	public JMVector<SNUser_Song_Favorite>			Reply_FavoritePurchases		= new JMVector<SNUser_Song_Favorite>(SNUser_Song_Favorite.class);
	public boolean									Reply_IsInactive			= false;
	
	public JMM_User_SignIn_With_CyreRio_Japan()
	{
		// Sets Server_Domain to 2, matching the other sign-in messages in this package.
		this.Server_Domain = 2;
	}
}
