package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

/**
 * {0} is a MessageFormat-style index, not the %1$s form used in LSA.Sing.
 */
public class VipMonthLabel extends JMString{{
	str( English, "{0} month"	);
	str( Korean, "{0}개월"	);
	str( Chinese, "{0}个月"	);
	str( Japanese, "{0}ヶ月"	);
}}
