package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * The instance initializer sets this label for all five languages.
 */
public class LSA$Mail$1 extends JMString {
	{
		str(JMLanguage.English,	"Inquiry");
		str(JMLanguage.Korean,	"문의 내역");
		str(JMLanguage.Thai,	"รายละเอียดที่สอบถาม");
		str(JMLanguage.Chinese,	"我的咨询");
		str(JMLanguage.Japanese,"お問い合わせ内容");
	}
}
