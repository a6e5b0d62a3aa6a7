/*
 * Supplies the guide label's text for English, Korean, Chinese and Japanese through str calls.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class VipGuideLabel extends JMString{{
	str( English, "Guide"	);
	str( Korean, "이용안내"	);
	str( Chinese, "使用指南"	);
	str( Japanese, "ご利用案内"	);
}}
