package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Button label with its own entry in each of the five languages.
 */
public class LSA$Mail$2 extends JMString {
	{
		str(JMLanguage.English,	"Authenticate");
		str(JMLanguage.Korean,	"인증하기");
		str(JMLanguage.Thai,	"ยืนยัน");
		str(JMLanguage.Chinese,	"认证");
		str(JMLanguage.Japanese,"認証する");
	}
}
