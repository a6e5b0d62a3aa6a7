/*
 * Supplies the animation label in English, Korean, Chinese and Japanese; no Thai entry is set.
 */
package com.sm1.EverySing.Common;

import static com.cyrelix.lib.core.JMLanguage.*;

import com.cyrelix.lib.core.JMString;

public class VipAnimationLabel extends JMString{{
	str( English, "Animation"	);
	str( Korean, "애니메이션"	);
	str( Chinese, "动漫"	);
	str( Japanese, "アニメ"	);
}}
