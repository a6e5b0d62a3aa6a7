/*
 * Supplies the idol label for four languages; English and Korean share one text.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class VipIdolLabel extends JMString{{
	str( English, "Idol"	);
	str( Korean, "Idol"	);
	str( Chinese, "偶像"	);
	str( Japanese, "アイドル"	);
}}
