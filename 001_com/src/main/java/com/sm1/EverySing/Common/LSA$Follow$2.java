package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Label text. The Thai and Japanese entries reuse the English word "Follower".
 */
public class LSA$Follow$2 extends JMString {

	{
		str(JMLanguage.English, "Follower");
		str(JMLanguage.Korean, "팔로워");
		str(JMLanguage.Thai, "Follower");
		str(JMLanguage.Chinese, "粉丝");
		str(JMLanguage.Japanese, "Follower");
	}
}
