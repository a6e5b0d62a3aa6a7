/*
 * Data holder for one club history entry; setThumbnail picks a thumbnail image for the entry
 * according to its history type.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.cserver.Tool_AWS;

import org.json.JSONObject;

public class SNClubHistory extends JMStructure {

    public long mClubUUID = 0;                                  // 클럽UUID
    public E_Club_HistoryType mClubHistoryType = E_Club_HistoryType.ClubCreated;        // 클럽 히스토리 유형
    public JMDate mDateTime_Created = new JMDate();             // 히스토리 발생일
    public String mContent = "";                                // 설명
    public int mLastImageIDX = -1;
    @Deprecated
    public long mUserUUID = 0;           // Deprecated : mUser로 사용

    // 유저 정보
    public SNUser mUser = new SNUser();

    // 이미지 썸네일
    public SNS3Key mS3Key_Image = new SNS3Key();


    public SNClubHistory()
    {
        super();
    }

    /**
     * ClubCreated, EmblemChanged and ClubJoinSettingChanged build an emblem key at size 340 from
     * mClubUUID and mLastImageIDX. Member join, leave and exile parse mContent as JSON and use
     * User.UserUUID. LeaderChanged uses CurrLeader.UserUUID. Every other type leaves mS3Key_Image
     * untouched.
     */
    public void setThumbnail()
    {
        // Any exception is printed and swallowed, so callers get no signal and the image may be
        // left partly filled. Causes include mContent not being valid JSON, mContent lacking the
        // expected keys, or a null history type.
        try {
            switch (mClubHistoryType) {
                case ClubCreated:
                case EmblemChanged:
                case ClubJoinSettingChanged:
                    mS3Key_Image.mS3Key = Tool_Common.getS3Key_Club_Emblem_Image(mClubUUID, mLastImageIDX, 340);
                    mS3Key_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(this.mS3Key_Image.mS3Key);
                    break;
                case MemberJoined:
                case MemberLeaved:
                case MemberExiled:
                    JSONObject l_UserObj = new JSONObject(mContent);
                    mS3Key_Image.mS3Key = Tool_Common.getS3Key_User_Image(l_UserObj.getJSONObject("User").getLong("UserUUID"), 340);
                    mS3Key_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(this.mS3Key_Image.mS3Key);
                    break;
                case LeaderChanged:
                    l_UserObj = new JSONObject(mContent);
                    mS3Key_Image.mS3Key = Tool_Common.getS3Key_User_Image(l_UserObj.getJSONObject("CurrLeader").getLong("UserUUID"), 340);
                    mS3Key_Image.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(this.mS3Key_Image.mS3Key);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
