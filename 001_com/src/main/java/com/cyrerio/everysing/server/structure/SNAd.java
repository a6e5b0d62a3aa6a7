package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_AdType;

/**
 * mIsExist starts false and only reports whether the row was inserted into the DB.
 */
public class SNAd extends JMStructure
{
    //  광고 번호
    public long mAdUUID = 0;

    //  광고 타입
    public E_AdType mAdType = E_AdType.Banner_VIP_1hour;

    //  대상 URL
    public String mClickURL = "";

    //  레퍼럴
    public String mReferralURL = "";

    //  대상국가 ISO Code
    public String mCountryISO = "";

    //  대상 캐리어
    public String mNetworkOperator = "";

    //  광고명
    public String mName = "";

    //  광고 설명
    public String mDescription = "";

    //  시작시간
    public JMDate mDateTime_Start = new JMDate();

    //  끝나는시간
    public JMDate mDateTime_End = new JMDate();

    //  DB에 Insert 되었는지
    public boolean mIsExist = false;

    //  광고 이미지 S3Key 가져오기
    public String getS3Key_Ad_image()
    {
        // The key depends only on mAdUUID, so it is meaningful only after the ad number is set.
        return Tool_Common.getS3Key_Ad_Image(mAdUUID);
    }
}
