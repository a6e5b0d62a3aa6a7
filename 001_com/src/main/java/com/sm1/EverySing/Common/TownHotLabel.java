/*
 * Supplies the hot label in five languages; English, Korean and Thai share one text.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class TownHotLabel extends JMString{{
	str(English, "Hot");
	str(Korean, "Hot");	
	str(Thai, "Hot");
	str(Chinese, "热门");
	str(Japanese, "注目");
}}
