/*
 * Supplies the same CCM text for all four languages it sets, through str calls.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class VipCcmLabel extends JMString{{
	str( English, "CCM"	);
	str( Korean, "CCM"	);
	str( Chinese, "CCM"	);
	str( Japanese, "CCM"	);
}}
