/*
 * Google Plus sign-in carrying an email, a Google Plus ID and a picture path. The reply fills the
 * user record, the favorite-purchase vector and the inactive-account flag.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUser_Song_Favorite;

public class JMM_User_SignIn_With_GooglePlus extends JMM____Common
{
	// Call
	public String										Call_Email						= "";
	public String										Call_GooglePlus_ID				= "";
	/**
	 * Defaults to an empty string, not null, when no picture path is sent.
	 */
	public String										Call_GooglePlus_PicturePath		= "";
	
	// Reply
	public SNUser									Reply_User						= new SNUser();
	public JMVector<SNUser_Song_Favorite>			Reply_FavoritePurchases			= new JMVector<SNUser_Song_Favorite>(SNUser_Song_Favorite.class);
	public boolean									Reply_IsInactive				= false;
	
	public JMM_User_SignIn_With_GooglePlus()
	{
		// Sets Server_Domain to 2, matching the other sign-in messages.
		this.Server_Domain = 2;
	}
}
