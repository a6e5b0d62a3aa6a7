/*
 * Carries a Google account email, access and refresh tokens, a lifetime in seconds and an
 * agreement flag from caller to server.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_Service_Google_OAuth_Token extends JMM____Common
{
	// Call
	public String		Call_Email_Google				= "";
	public String		Call_AccessToken				= "";
	public String		Call_RefreshToken				= "";
	public long			Call_ExpiredInSeconds			= 0;
	public boolean		Call_IsAgreed_To_YouTubeAd		= false;
}
