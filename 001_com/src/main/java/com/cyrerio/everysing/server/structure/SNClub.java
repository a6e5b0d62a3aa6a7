/*
 * Plain data holder for one club, sent between server and client: identity, type, name, level and
 * points, member counts, leader, image indexes, change timestamps, and per-viewer flags such as
 * join-request state and join date. Image locations are derived rather than stored. The two
 * getters return only an S3 key built from mClubUUID, the image index and a size. The setters also
 * sign that key through Tool_AWS and fill the matching SNS3Key.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubType;

public class SNClub extends JMStructure {

    public long mClubUUID = 0L;
    public E_ClubType mClubType = E_ClubType.Public;
    public String mClubName = "";
    public String mClubDescription = "";
    public int mClubLevel = 1;
    public int mClubRanking = 0;
    public int mClubPoint = 0;
    public int mClubMemberNumber = 1;
    public int mClubMemberMaxNumber = 1;
    public int mClubLevel_Next = 0;
    public int mClubPoint_Need = 0;
    public SNUser_ClubLeader mUser_Leader = new SNUser_ClubLeader();
    /**
     * -1 is the default for both image indexes, and it is passed unchanged to the key builders.
     */
    public int mEmblemImageIDX = -1;
    public int mCoverImageIDX = -1;
    public JMDate mDateTime_Created = new JMDate();
    public JMDate mDateTime_LastChanged_Emblem = new JMDate();
    public JMDate mDateTime_LastChanged_Leader = new JMDate();
    public JMDate mDateTime_LastChanged_Description = new JMDate();

    public SNS3Key mS3Key_EmblemImage = new SNS3Key();
    public SNS3Key mS3Key_CoverImage = new SNS3Key();

    // 엠블럼 이미지가 디폴트인지
    public boolean mIsDefaultEmblemImg = false;
    // 커버 이미지가 디폴트인지
    public boolean mIsDefaultCoverImg = false;

    // 클럽 검색시 검색결과단어 노출
    public String mSearchResultText = "";

    // 가입 요청 유무
    public boolean mIsJoinRequest = false;
    // 클럽 가입일
    public JMDate mDateTime_ClubJoined = new JMDate();

    public SNClub()
    {
        super();
    }

    // 클럽이미지 S3Key 가져오기
    public String getS3Key_Club_Cover_Image(int p_Size){
        return Tool_Common.getS3Key_Club_Cover_Image(mClubUUID, mCoverImageIDX, p_Size);
    }

    public String getS3Key_Club_Emblem_Image(int p_Size){
        return Tool_Common.getS3Key_Club_Emblem_Image(mClubUUID, mEmblemImageIDX, p_Size);
    }

    /**
     * mClubUUID and mCoverImageIDX must already be loaded, because the key is derived from them.
     * The key is stored before signing, so an exception from the signing call leaves mS3Key set
     * without its CloudFront URL.
     */
    public void setS3Key_Club_Cover_Image(int p_Size) throws Exception
    {
        mS3Key_CoverImage.mS3Key = Tool_Common.getS3Key_Club_Cover_Image(mClubUUID, mCoverImageIDX, p_Size);
        mS3Key_CoverImage.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_CoverImage.mS3Key);
    }

    public void setS3Key_Club_Emblem_Image(int p_Size) throws Exception
    {
        mS3Key_EmblemImage.mS3Key = Tool_Common.getS3Key_Club_Emblem_Image(mClubUUID, mEmblemImageIDX, p_Size);
        mS3Key_EmblemImage.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_EmblemImage.mS3Key);
    }

}
