/*
 * Supplies the today label in five languages; Chinese and Japanese share one text.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class TownTodayLabel extends JMString{{
	str(English, "Today");
	str(Korean, "Today");
	str(Thai, "Today");
	str(Chinese, "今日");
	str(Japanese, "今日");
}}
