package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Takes one %s, wrapped in quotes in every language. There is no Thai entry.
 */
public class LSA$Follow$6 extends JMString {

	{
		str(JMLanguage.English, "Blocked '%s'");
		str(JMLanguage.Korean, "'%s'님을 차단하였습니다.");
		str(JMLanguage.Chinese, "屏蔽'%s' 成功");
		str(JMLanguage.Japanese, "'%s'様のアクセスを拒否しました。");
	}
}
