/*
 * Supplies the year label; the English, Chinese and Japanese texts carry a {0} placeholder.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class VipYearLabel extends JMString{{
	str( English, "{0} year"	);
	str( Korean, "wj"	);
	str( Chinese, "{0}年"	);
	str( Japanese, "{0}年"	);
}}
