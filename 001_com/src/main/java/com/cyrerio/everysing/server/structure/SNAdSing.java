package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.dbstr_enum.E_Target_Platform;

/**
 * Targets all platforms by default, and mIsQATestDevice starts false.
 */
public class SNAdSing extends JMStructure
{
    //  광고 번호
    public long mAdSingUUID = 0;

    //  광고 이름
    public String mName = "";

    //  광고 타겟 플랫폼
    public E_Target_Platform mTarget_Platform = E_Target_Platform.All;

    //  광고 대상 국가
    public String mCountryISO = "";

    //  광고 URL
    public String mURL = "";

    //  QA 테스트 단말 여부
    public boolean mIsQATestDevice = false;
}
