/*
 * Sign-in request by email, CyreRio ID and picture path. The reply returns the user record, a
 * vector of favorite purchases and an inactive-account flag.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUser_Song_Favorite;

public class JMM_User_SignIn_With_CyreRio extends JMM____Common
{
	// Call
	public String										Call_Email					= "";
	public String										Call_CyreRio_ID				= "";
	/**
	 * Sent together with the ID so the server receives the picture path during sign-in.
	 */
	public String										Call_CyreRio_PicturePath		= "";
	
	// Reply
	public SNUser									Reply_User					= new SNUser();
	public JMVector<SNUser_Song_Favorite>			Reply_FavoritePurchases		= new JMVector<SNUser_Song_Favorite>(SNUser_Song_Favorite.class);
	public boolean									Reply_IsInactive			= false;
	
	public JMM_User_SignIn_With_CyreRio()
	{
		// Same Server_Domain value, 2, as the other sign-in messages; sign-up messages use 1.
		this.Server_Domain = 2;
	}
}
