/*
 * Supplies the kids label for four languages; only Chinese differs from the English text.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class VipKidsLabel extends JMString{{
	str( English, "Kids"	);
	str( Korean, "Kids"	);
	str( Chinese, "儿童"	);
	str( Japanese, "Kids"	);
}}
