package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Takes one %s argument, placed differently in each language. There is no Thai entry.
 */
public class LSA$Follow$4 extends JMString {

	{
		str(JMLanguage.English, "Follow %s");
		str(JMLanguage.Korean, "%s님을 팔로우 합니다");
		str(JMLanguage.Chinese, "开始关注%s");
		str(JMLanguage.Japanese, "%s様をフォローします");
	}
}
