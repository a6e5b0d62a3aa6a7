/*
 * Supplies the category label in English, Korean, Thai, Chinese and Japanese through str calls at
 * construction.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class TownCategoryLabel extends JMString{{
	str( English, "Category"	);
	str( Korean, "분류"	);
	str( Thai, "หมวดหมู่"	);
	str( Chinese, "分类"	);
	str( Japanese, "分類"	);
}}
