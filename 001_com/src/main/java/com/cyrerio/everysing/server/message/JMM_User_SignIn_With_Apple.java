/*
 * Sign-in request by Apple ID. The reply carries the user record, that user's favorite purchases
 * and a flag marking the account inactive.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUser_Song_Favorite;

public class JMM_User_SignIn_With_Apple extends JMM____Common
{
	// Call
	public String										Call_Apple_ID				= "";

	// Reply
	public SNUser									Reply_User					= new SNUser();
	public JMVector<SNUser_Song_Favorite>			Reply_FavoritePurchases		= new JMVector<SNUser_Song_Favorite>(SNUser_Song_Favorite.class);
	public boolean									Reply_IsInactive			= false;
	
	public JMM_User_SignIn_With_Apple()
	{
		// Sets the inherited Server_Domain to 2, the same value the other sign-in messages here
		// assign.
		this.Server_Domain = 2;
	}
}
