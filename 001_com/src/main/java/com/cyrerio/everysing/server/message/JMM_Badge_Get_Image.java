/*
 * Message extending JMM____Common that sends two badge-info strings, empty by default, and gets
 * back a pre-built SNS3Key for the badge image.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNS3Key;

public class JMM_Badge_Get_Image extends JMM____Common {

	public String Call_UserPosting_BadgeInfo = "";
	public String Call_User_BadgeInfo = "";
	public SNS3Key Reply_BadgeImage = new SNS3Key();
}
