/*
 * Records one action a user took in the town feed: the user and time, the posting with its label
 * and thumbnail, the action type, a message and an image key. The type defaults to
 * UserPosting_Comment.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.dbstr_enum.E_TownActionType;

public class SNUser_TownAction extends JMStructure
{
    public long mUserUUID;
    public String mUserString;
    public JMDate mDateTime_TownAction;

    public long mUserPostingUUID;
    public String mUserPostingString;
    public String mUserPostingThumbnail;

    public E_TownActionType mTownActionType;
    public String mMessage;

    public SNS3Key mS3Key_PostingImage;

    public SNUser_TownAction()
    {
        super();

        mUserUUID = 0L;
        mUserString = "";
        mDateTime_TownAction = new JMDate();

        mUserPostingUUID = 0L;
        mUserPostingString = "";
        mUserPostingThumbnail = "";

        mTownActionType = E_TownActionType.UserPosting_Comment;
        mMessage = "";

        mS3Key_PostingImage = new SNS3Key();
    }

    /**
     * Builds the square image key of mUserPostingUUID at the given size, then signs it into a
     * CloudFront URL. Call it after the posting id is set. If signing throws, the key has already
     * been written.
     */
    public void setS3Key_Posting_Image(int size) throws Exception
    {
        mS3Key_PostingImage.mS3Key = Tool_Common.getS3Key_Posting_User_Square(mUserPostingUUID, size);
        mS3Key_PostingImage.mCloudFrontUrl = Tool_AWS.createSignedURLForCloudFront(mS3Key_PostingImage.mS3Key);
    }
}
