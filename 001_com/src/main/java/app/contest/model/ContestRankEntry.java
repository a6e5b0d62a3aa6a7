/*
 * Serializable rank row for a contest ranking, built either locally from a user and rank details
 * or from a server rank record; fromServer tells which. getRankText pads single-digit ranks with a
 * leading zero for display.
 */
package app.contest.model;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import java.io.Serializable;

import app.util.text.StringUtils;

public class ContestRankEntry implements Serializable {
    public long contestUUID;
    public int rank;
    public SNUser user;
    public String nickName;
    public String imageUrl;
    public long userUUID;
    public boolean fromServer;
    public SNUserPosting userPosting;
    public long rankScore;
    public int rankVariation;
    public JMDate dateTime;
    public boolean isNewRank;

    public String getRankText() {
        // Ranks below 10 get a zero prefix: rank 7 gives "07", while rank 12 gives "12".
        if(rank < 10) {
            return StringUtils.newBuilderWithString("0").append(this.rank).toString();
        } else {
            return Integer.toString(rank);
        }
    }

    public ContestRankEntry(long contestUUID, int rank, SNUser user, int rankVariation, JMDate dateTime, boolean isNewRank) {
        this.contestUUID = contestUUID;
        this.rank = rank;
        this.user = user;

        // With a null user, nickName and imageUrl stay null and userUUID stays 0.
        if(user != null) {
            nickName = user.mNickName;
            imageUrl = user.mS3Key_Image.mCloudFrontUrl;
            userUUID = user.mUserUUID;
        }

        fromServer = false;
        this.rankVariation = rankVariation;
        this.dateTime = dateTime;
        this.isNewRank = isNewRank;
    }

    /**
     * Requires a non-null posting with a non-null user, since both are dereferenced. userPosting
     * and rankScore are only set on this path; the other constructor leaves them null and 0.
     */
    public ContestRankEntry(SNContestUserPostingRank rank) {
        contestUUID = rank.mContestUUID;
        this.rank = rank.mRank;
        SNUserPosting posting = rank.mUserPosting;
        user = posting.mUser;
        nickName = user.mNickName;
        imageUrl = user.mS3Key_Image.mCloudFrontUrl;
        userUUID = user.mUserUUID;

        fromServer = true;
        userPosting = posting;
        rankScore = rank.mRankScore;
        rankVariation = rank.mRankVariation;
        dateTime = rank.mDateTime_Total;
        isNewRank = rank.mIsNewRank;
    }
}
