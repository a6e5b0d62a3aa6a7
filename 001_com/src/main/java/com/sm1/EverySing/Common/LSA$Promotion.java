package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Unlike the search strings, these fields register no Chinese or Chinese_Taiwan entries.
 */
public class LSA$Promotion {

	/**
	 * Every entry keeps exactly one %s, so each language takes the same single format argument.
	 */
	public static JMString Popup_NotWishEvent = new JMString() {
		{
			str(JMLanguage.English, "Do you not wish to apply for %s?");
			str(JMLanguage.Korean, "%s 이벤트에 지원하지 않으시겠습니까?");
			str(JMLanguage.Thai, "Do you not wish to apply for %s?");
			str(JMLanguage.Japanese, "%sイベントに参加しませんか？");
		}
	};
	
	public static JMString Toast_ThankApplying = new JMString() {
		{
			str(JMLanguage.English, "Thank you for applying this event.");
			str(JMLanguage.Korean, "이벤트에 지원해주셔서 감사합니다.");
			str(JMLanguage.Thai, "Thank you for applying this event.");
			str(JMLanguage.Japanese, "イベントに参加して頂きありがとうございます。");
		}
	};
}
