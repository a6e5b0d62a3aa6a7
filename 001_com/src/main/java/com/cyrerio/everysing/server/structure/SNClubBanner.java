/*
 * Data holder for a club banner that points at a redirect target and carries its image location.
 * setS3Key_ClubBanner fills mS3Key_Image from mClubBannerUUID and mLastImageIDX, so both must be
 * set before it is called.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubBannerType;

public class SNClubBanner extends JMStructure {
    public long mClubBannerUUID = 0L;                                   // 클럽배너 UUID
    public long mRedirectUUID = 0L;                                     // 리다이렉트 UUID
    public E_ClubBannerType mClubBannerType = E_ClubBannerType.ClubChannel;       //  클럽 배너 타입
    public int mLastImageIDX = 0;                                       // 마지막 이미지 IDX
    public SNS3Key mS3Key_Image = new SNS3Key();                        //  Image

    public SNClubBanner()
    {
        super();
    }

    /**
     * The key is assigned before signing, so an exception from Tool_AWS leaves the key without a
     * URL.
     */
    public void setS3Key_ClubBanner() throws Exception
    {
        this.mS3Key_Image.mS3Key        = Tool_Common.getS3Key_Club_Banner_Image(mClubBannerUUID, mLastImageIDX);
        this.mS3Key_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_Image.mS3Key);
    }
}
