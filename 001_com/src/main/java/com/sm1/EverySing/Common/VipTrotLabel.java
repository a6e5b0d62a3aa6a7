/*
 * Supplies the trot label's text for English, Korean, Chinese and Japanese through str calls.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class VipTrotLabel extends JMString{{
	str( English, "Trot"	);
	str( Korean, "트로트"	);
	str( Chinese, "民谣"	);
	str( Japanese, "演歌"	);
}}
