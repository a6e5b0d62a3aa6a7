/*
 * Supplies the same OST text for all four languages it sets, through str calls.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class VipOstLabel extends JMString{{
	str( English, "OST"	);
	str( Korean, "OST"	);
	str( Chinese, "OST"	);
	str( Japanese, "OST"	);
}}
