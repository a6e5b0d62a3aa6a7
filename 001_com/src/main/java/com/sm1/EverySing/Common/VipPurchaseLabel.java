/*
 * Supplies the purchase label's text for English, Korean, Chinese and Japanese through str calls
 * at construction.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class VipPurchaseLabel extends JMString{{
	str( English, "Purchase"	);
	str( Korean, "구매하기"	);
	str( Chinese, "购买"	);
	str( Japanese, "購入する"	);
}}
