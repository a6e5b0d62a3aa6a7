package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Only four languages are registered, and this class has no Thai entry.
 */
public class LSA$Follow$5 extends JMString {

	{
		str(JMLanguage.English, "Block");
		str(JMLanguage.Korean, "차단");
		str(JMLanguage.Chinese, "屏蔽");
		str(JMLanguage.Japanese, "ブロック");
	}
}
