/*
 * Message extending JMM____Common that sends a club identifier and a Call_TempS3Key string and
 * returns a cover image URL string.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Club_Image_Cover_Set extends JMM____Common {

	public long Call_ClubUUID = 0;
	public String Call_TempS3Key = "";
	
	public String Reply_CoverImgURL = "";
}
