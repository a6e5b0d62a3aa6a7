/*
 * QQMobile sign-in that sends an ID and a picture path, without an email. The reply fills the
 * user, favorite purchases and an inactive-account flag.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUser_Song_Favorite;

public class JMM_User_SignIn_With_QQMobile extends JMM____Common
{
	// Call
	public String										Call_QQMobile_ID			= "";
	public String										Call_QQMobile_PicturePath	= "";
	
	// Reply
	public SNUser									Reply_User					= new SNUser();
	public JMVector<SNUser_Song_Favorite>			Reply_FavoritePurchases		= new JMVector<SNUser_Song_Favorite>(SNUser_Song_Favorite.class);
	public boolean									Reply_IsInactive			= false;
	
	public JMM_User_SignIn_With_QQMobile()
	{
		// Sets Server_Domain to 2, like the other sign-in messages.
		this.Server_Domain = 2;
	}
}
