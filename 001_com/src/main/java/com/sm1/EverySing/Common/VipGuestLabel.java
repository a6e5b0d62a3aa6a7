/*
 * Supplies the guest label's text for English, Korean, Chinese and Japanese, set during
 * construction.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class VipGuestLabel extends JMString{{
	str( English, "Guest"	);
	str( Korean, "체험하기"	);
	str( Chinese, "开始体验"	);
	str( Japanese, "体験する"	);
}}
