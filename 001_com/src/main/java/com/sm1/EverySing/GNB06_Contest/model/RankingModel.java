/*
 * Holds one ranking row for display, built either from plain values or from a server
 * SNContestUserPostingRank. mIsPostingRank records which constructor ran, and only the posting
 * path stores an SNUserPosting.
 */
package com.sm1.EverySing.GNB06_Contest.model;

import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import java.io.Serializable;

public class RankingModel implements Serializable {

    private long mContestUUID;
    private boolean mIsPostingRank = false;

    private String mRankNumber;
    private String mUserNickName;
    private String mUserProfile;
    private long mUserUUID;
    /**
     * Null for rows built with the value constructor; check isPostingRank() before use.
     */
    private SNUserPosting mSNUserPosting;

    public RankingModel(long contestUUID, String rankNumber, String userNickName, String userProfile, long userUUID) {
        mContestUUID = contestUUID;
        mRankNumber = rankNumber;
        mUserNickName = userNickName;
        mUserProfile = userProfile;
        mUserUUID = userUUID;
        mIsPostingRank = false;
    }

    public RankingModel(SNContestUserPostingRank postingRank) {
        mContestUUID = postingRank.mContestUUID;
        // Pads single-digit ranks with a leading zero: rank 7 becomes "07" and rank 12 stays "12";
        // any rank below 10, such as -1, is prefixed too, giving "0-1".
        mRankNumber = postingRank.mRank < 10 ? "0" + postingRank.mRank : Integer.toString(postingRank.mRank);
        // Reads through mUserPosting.mUser and its mS3Key_Image, so each of those must be non-null
        // in the server object.
        mUserNickName = postingRank.mUserPosting.mUser.mNickName;
        mUserProfile = postingRank.mUserPosting.mUser.mS3Key_Image.mCloudFrontUrl;
        mUserUUID = postingRank.mUserPosting.mUser.mUserUUID;
        mIsPostingRank = true;
        mSNUserPosting = postingRank.mUserPosting;
    }

    public String getUserName() { return mUserNickName; }

    public String getRankNumber() { return mRankNumber; }

    public String getUserProfile() { return mUserProfile; }

    public long getUserUUID() { return mUserUUID; }

    public boolean isPostingRank() {return mIsPostingRank;}

    public SNUserPosting getSNUserPosting() { return mSNUserPosting; }

    public long getContestUUID() { return mContestUUID; }
}
