/*
 * Supplies the ballad label for four languages; English, Korean and Japanese share one text.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class VipBalladLabel extends JMString{{
	str( English, "Ballad"	);
	str( Korean, "Ballad"	);
	str( Chinese, "情歌"	);
	str( Japanese, "Ballad"	);
}}
