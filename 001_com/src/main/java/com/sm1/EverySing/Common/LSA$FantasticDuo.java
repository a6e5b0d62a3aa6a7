package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Fantastic Duo2 texts. The Thai and Chinese entries reuse the English wording.
 */
public class LSA$FantasticDuo {
	public static JMString Apply = new JMString() {{
		str(JMLanguage.English,	"Apply");
		str(JMLanguage.Korean,	"지원하기");
		str(JMLanguage.Thai,	"Apply");
		str(JMLanguage.Chinese,	"Apply");
		str(JMLanguage.Japanese,"参加する");
	}};
	
	public static JMString ThankYouForApply = new JMString() {{
		str(JMLanguage.English,	"Thank you for applying for Fantastic Duo2");
		str(JMLanguage.Korean,	"판타스틱 듀오2에 지원해주셔서 감사합니다.");
		str(JMLanguage.Thai,	"Thank you for applying for Fantastic Duo2");
		str(JMLanguage.Chinese,	"Thank you for applying for Fantastic Duo2");
		str(JMLanguage.Japanese,"Fantastic Duo2に参加して頂いてありがとうございます。");
	}};
	
	/**
	 * English and Thai give "duo" here, while the other languages give a counter for persons.
	 */
	public static JMString People = new JMString() {{
		str(JMLanguage.English,	"duo");
		str(JMLanguage.Korean,	"명");
		str(JMLanguage.Thai,	"duo");
		str(JMLanguage.Chinese,	"名");
		str(JMLanguage.Japanese,"人");
	}};
}
