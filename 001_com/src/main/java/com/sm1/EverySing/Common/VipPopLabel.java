/*
 * Supplies the pop label for four languages; only Chinese differs from the English text.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class VipPopLabel extends JMString{{
	str( English, "POP"	);
	str( Korean, "POP"	);
	str( Chinese, "流行歌曲"	);
	str( Japanese, "POP"	);
}}
