/*
 * Supplies the new label in five languages; English, Korean and Thai share one text.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class TownNewLabel extends JMString{{
	str(English, "New");
	str(Korean, "New");
	str(Thai, "New");
	str(Chinese, "新鲜事");
	str(Japanese, "新着");
}}
