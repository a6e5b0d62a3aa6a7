/*
 * Supplies one label's text for five languages, each set by a str call when an instance is built.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class TownBestLabel extends JMString{{
	str(English, "Best");
	str(Korean, "Best");
	str(Thai, "Best");
	str(Chinese, "最佳");
	str(Japanese, "ベスト");
}}
