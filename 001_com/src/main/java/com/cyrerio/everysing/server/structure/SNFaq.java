/*
 * Holds one FAQ entry: a category, an ordering index, a use flag, a language code, a creation
 * date, a title, content, a QA test device flag and a target platform. New instances default to
 * use flag Y, target platform All and a false QA test device flag. The category is a bare int
 * rather than an enum.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_Target_Platform;
import com.cyrerio.everysing.server.dbstr_enum.E_Use_YN;

public class SNFaq extends JMStructure
{
    public long                 mFAQUUID                        = 0;
    public int                  mCategory                       = 0;        /* 분류		*/
    public int                  mIDX                            = 0;        /* 순서			*/
    public E_Use_YN             mUse_YN                         = E_Use_YN.Y;    /* 사용여부 	*/
    public String               mLanguageISO                    = "";       /* 언어값		*/
    public JMDate               mDateTime_Created               = new JMDate();    /* 생성일		*/
    public String               mTitle                          = "";       /* Title		*/
    public String               mContent                        = "";       /* 내용		*/
    public boolean              mIsQATestDevice                 = false;    /* 퀄리티 테스트 디바이스	*/
    public E_Target_Platform    mTarget_Platform                = E_Target_Platform.All;    /* 타겟 플랫폼	*/
}
