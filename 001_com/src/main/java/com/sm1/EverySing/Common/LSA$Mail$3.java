package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Button label, set once per language whenever an instance is constructed.
 */
public class LSA$Mail$3 extends JMString {
	{
		str(JMLanguage.English,	"Change");
		str(JMLanguage.Korean,	"변경하기");
		str(JMLanguage.Thai,	"เปลี่ยนแปลง");
		str(JMLanguage.Chinese,	"修改");
		str(JMLanguage.Japanese,"変更する");
	}
}
