package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.cserver.Tool_AWS;

/**
 * mIsQATestDevice defaults to true, so a banner counts as QA-tagged until it is set.
 */
public class SNBanner extends JMStructure {

    //  배너 번호
    public long mBannerUUID = 0;

    //  배너 종류
    public int mBannerTypeCode = 0;

    //  이미지 번호
    public int mImageIDX = 0;

    //  배너 넓이
    public int mImageWidth = 0;

    //  배너 높이
    public int mImageHeight = 0;

    //  링크
    public String mDeepLinkURL = "";

    //  배너 클릭수
    public long mCount_Click = 0;

    //  우선 순위
    public int mPriority = 0;

    //  게시 시작 일시
    public JMDate DateTime_Start = new JMDate();

    //  게시 종료 일시
    public JMDate DateTime_End = new JMDate();

    //  게시 일시
    public JMDate DateTime_Created = new JMDate();

    //  수정 일시
    public JMDate DateTime_Modified = new JMDate();

    //  QA에만 사용할 태그가 붙어 있는지 check
    public boolean mIsQATestDevice = true;

    //  image의 s3key(CloudFront)
    public SNS3Key mS3Key_Banner = new SNS3Key();

    /**
     * If signing throws, mS3Key is already updated while mCloudFrontUrl keeps the previous value.
     */
    public void setS3Key_Banner(final String bannerSuffix, final int fileIDX) throws Exception {
        mS3Key_Banner.mS3Key = Tool_Common.getS3Key_Banner(this.mBannerUUID, bannerSuffix, fileIDX);
        mS3Key_Banner.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Banner.mS3Key);
    }
}
