package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.dbstr_enum.E_BadgeType;

public class SNBadge extends JMStructure {

    public long mUserUUID = 0;

    //  뱃지 종류
    public E_BadgeType mBadgeType = E_BadgeType.Battle_Gift;

    //  타입에 따라 구분됨
    //  현재 까지 용도
    //
    //	배틀 선물 개수
    //	배틀 노래부른 횟수
    public int mCount = 0;

    // 배지명
    public String mBadgeName = "";

    //	배지 단계
    public int mStep = 0;

    //  장르 태그 ID
    public int mTagIDX = -1;

    //  아티스트 순위 등수
    public int mRank = 0;

    //  랭킹뱃지 타겟 아티스트 정보
    public SNArtist mArtist = new SNArtist();

    //  배지 이미지 S3Key
    public SNS3Key mS3Key_BadgeImage = new SNS3Key();

    //  배지 이미지 FileIDX
    public int mBadgeImageLastIDX = 0;

    public void setS3Key_Badge_Image() throws Exception {
        int badgeTypeSwitch = 0;

        //  뱃지 종류에 따라 파일명에 들어갈 번호를 고른다.
        //  Reward 종류는 Step값, Battle 종류는 Rank값을 사용
        switch (this.mBadgeType) {
            // 배지 종류가 이 수치에 해당되면 mStep값을 사용
            case Reward_Sing_Genre:
            case Reward_UploadPosting:
            case Reward_DuetHost:
            case Reward_DuetGuest:
            case Reward_Follower:
            case Reward_Visitor: {
                // At step 0 the method returns early, leaving mS3Key_BadgeImage unchanged and
                // unsigned.
                if(this.mStep == 0)
                    return;

                badgeTypeSwitch = this.mStep;
            } break;

            // 배지 종류가 이 수치에 해당되면 Rank값을 사용
            case Battle_Gift:
            // For these types mStep is ignored and only mRank reaches the file name.
            case Battle_Sing_Artist: {
                badgeTypeSwitch = this.mRank;
            } break;

            default:
                // Every other badge type passes -1 as the switch value.
                badgeTypeSwitch = -1;
                break;
        }

        // Tool_Common에 전달할 변수 이름 변경 (SNBadge은 의미에 맞게 Step, Rank라고 구별됬지만 S3 파일명에서는 하나의 값으로 봐야하기 때문에 같이 사용한다)
        int _Swith = badgeTypeSwitch;
        // mTagIDX is passed for every type, even when it is still the default -1.
        int _TagIDX = this.mTagIDX;

        mS3Key_BadgeImage.mS3Key = Tool_Common.getS3Key_Badge_Image(this.mBadgeType, _Swith, _TagIDX, this.mBadgeImageLastIDX);
        // Signing runs after the key is set, so a signing failure leaves the new key with the old
        // URL.
        mS3Key_BadgeImage.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(this.mS3Key_BadgeImage.mS3Key);
    }


}
