/*
 * Supplies the rock label for four languages; only Chinese differs from the English text.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class VipRockLabel extends JMString{{
	str( English, "Rock"	);
	str( Korean, "Rock"	);
	str( Chinese, "摇滚"	);
	str( Japanese, "Rock"	);
}}
