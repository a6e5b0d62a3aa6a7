package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds labels grouped under Pay, built the same way as the My table: one JMString per field,
 * filled in a static block.
 */
public class LSA$Pay {
    public static JMString Free;
    public static JMString SkipIntro;
    public static JMString SkipBreak;

    static {
        // Free sets no Thai text, while the skip labels below do. No entry in this class sets
        // Chinese_Taiwan.
        Free = new JMString() {{
            this.str(JMLanguage.English, "Free");
            this.str(JMLanguage.Korean, "무료");
            this.str(JMLanguage.Chinese, "免费");
            this.str(JMLanguage.Japanese, "無料");
        }};

        SkipIntro = new JMString() {{
            this.str(JMLanguage.English, "skip intro");
            this.str(JMLanguage.Korean, "전주 점프");
            this.str(JMLanguage.Thai, "ข้ามถ่อนบรรเลง");
            this.str(JMLanguage.Chinese, "前奏跳过");
            this.str(JMLanguage.Japanese, "前奏 スキップ");
        }};

        SkipBreak = new JMString() {{
            this.str(JMLanguage.English, "skip break");
            this.str(JMLanguage.Korean, "간주 점프");
            this.str(JMLanguage.Thai, "ข้ามดนตรี");
            this.str(JMLanguage.Chinese, "间奏跳过");
            this.str(JMLanguage.Japanese, "間奏 スキップ");
        }};
    }

}
