/*
 * Supplies the in-use label's text for English, Korean, Chinese and Japanese through str calls.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class VipUsingLabel extends JMString{{
	str( English, "Using"	);
	str( Korean, "이용 중"	);
	str( Chinese, "在使用中"	);
	str( Japanese, "利用中"	);
}}
