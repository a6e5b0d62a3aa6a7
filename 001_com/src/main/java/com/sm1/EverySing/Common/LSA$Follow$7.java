package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Unblock label for four languages. No Thai text is registered here.
 */
public class LSA$Follow$7 extends JMString {

	{
		str(JMLanguage.English, "Unblock");
		str(JMLanguage.Korean, "차단 해제");
		str(JMLanguage.Chinese, "取消屏蔽");
		str(JMLanguage.Japanese, "ブロック解除");
	}
}
