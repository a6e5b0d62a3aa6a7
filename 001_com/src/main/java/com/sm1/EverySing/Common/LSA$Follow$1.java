package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Label text. The Thai and Japanese entries reuse the English word "Following".
 */
public class LSA$Follow$1 extends JMString {

	{
		str(JMLanguage.English, "Following");
		str(JMLanguage.Korean, "팔로잉");
		str(JMLanguage.Thai, "Following");
		str(JMLanguage.Chinese, "关注");
		str(JMLanguage.Japanese, "Following");
	}
}
