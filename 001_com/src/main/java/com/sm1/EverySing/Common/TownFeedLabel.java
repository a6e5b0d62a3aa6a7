/*
 * Supplies the feed label's text through str calls; only four languages get an entry, and Thai is
 * not among them.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class TownFeedLabel extends JMString{{
	str( English, "Feed"	);
	str( Korean, "Feed"	);
	str( Chinese, "消息"	);
	str( Japanese, "フィード"	);
}}
