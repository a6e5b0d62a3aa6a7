package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Label text. Only the Japanese entry keeps the English word "Posting".
 */
public class LSA$Follow$3 extends JMString {

	{
		str(JMLanguage.English, "Posting");
		str(JMLanguage.Korean, "포스팅");
		str(JMLanguage.Thai, "โพสต์");
		str(JMLanguage.Chinese, "发帖");
		str(JMLanguage.Japanese, "Posting");
	}
}
