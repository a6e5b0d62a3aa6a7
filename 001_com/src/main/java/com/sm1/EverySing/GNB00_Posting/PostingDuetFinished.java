/*
 * Holds the data for a finished duet posting screen and serves it to PostingFinishedParent through
 * overridden getters. The reply constructor copies the posting, song, block flag, contest, banner,
 * recommended postings, top donors, rank and score from a JMM_UserPosting_Get_Total message. The
 * no-argument constructor leaves these at null, false or zero. Editing the description updates the
 * current user's duet entry and refreshes the header. The list-header hooks reload the song or the
 * posting from the inherited presenter before handing off to the parent.
 */
package com.sm1.EverySing.GNB00_Posting;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_Total;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNContestBanner;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserDonation;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class PostingDuetFinished extends PostingFinishedParent {
    public PostingDuetFinished(JMM_UserPosting_Get_Total aMsg) {
        aUserPosting        = aMsg.Reply_UserPosting;
        aSong     = aMsg.Reply_Song;
        aIsBlock            = aMsg.Reply_IsBlock;
        aContest     = aMsg.Reply_Contest;
        aContestBanner   = aMsg.Reply_Contest_Banner;
        aRecommendPostings  = aMsg.Reply_UserPostings_List;
        aDonationTopUsers   = aMsg.Reply_UserPostingDonation_List;
        aRanking            = aMsg.Reply_Contest_UserPosting_Rank;
        aScore              = aMsg.Reply_Contest_UserPosting_Score;
    }

    @Override
    public JMVector<SNUserDonation> getDonations() {
        return aDonationTopUsers;
    }

    @Override
    public boolean isSolo() {
        return true;
    }

    @Override
    public PostingParent.PostingType getPostingType() {
        return PostingParent.PostingType.DuetFinished;
    }

    @Override
    public int getRanking() {
        return aRanking;
    }

    @Override
    public JMVector<SNUserPosting> getPostings() {
        return aRecommendPostings;
    }

    @Override
    public SNContestBanner getBanner() {
        return aContestBanner;
    }

    @Override
    public SNContest getContest() {
        return aContest;
    }

    @Override
    public SNSong getSong() {
        return aSong;
    }

    @Override
    public SNUserPosting getPosting() {
        return aUserPosting;
    }

    @Override
    public long getScore() {
        return aScore;
    }

    @Override
    public boolean isBlocked() {
        return aIsBlock;
    }

    @Override
    public void setPostingDescription(String aPostingDescription) {
        // Only the duet entry whose user matches the signed-in user is changed. With a null list
        // or no match nothing is updated, and the loop stops after the first match.
        JMVector<SNDuet> list = aUserPosting.mList_Duets;
        if(list != null) {
            for(int i = 0; i < list.size(); i++) {
                if(list.get(i).mUser.mUserUUID == Manager_User.getUserUUID()) {
                    aUserPosting.mList_Duets.get(i).mComment = aPostingDescription;
                    // The posting's own text is overwritten with the same description. The header
                    // data, and the header view if it has been built, are then rebound to show it.
                    aUserPosting.mPosting = aPostingDescription;
                    if(mHeaderDataSoloAndDuetPosting != null) {
                        mHeaderDataSoloAndDuetPosting.aUserPosting = aUserPosting;

                        if(soloAndDuetHeader != null){
                            soloAndDuetHeader.setData(mHeaderDataSoloAndDuetPosting);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void prepareListHeader() {
        // The song is refreshed from the presenter before the parent builds the header, so the
        // header uses the presenter's song rather than the one copied from the reply.
        aSong = presenter.song;

        super.prepareListHeader();
    }

    @Override
    public void clearListHeader() {
        // The posting is reset to the presenter's copy before the parent clears the header, which
        // also drops any description edit made only to the local copy.
        aUserPosting = presenter.posting;

        super.clearListHeader();
    }

    public PostingDuetFinished() {
    }

    /**
     * These fields are filled by the reply constructor and returned unchanged by the getters
     * above.
     */
    public SNUserPosting      aUserPosting          = null;
    public SNSong             aSong       = null;
    public SNContest          aContest      = null;
    public SNContestBanner    aContestBanner = null;
    public JMVector<SNUserPosting> aRecommendPostings = null;
    public boolean aIsBlock = false;
    public JMVector<SNUserDonation> aDonationTopUsers = null;
    public int  aRanking = 0;
    public long aScore   = 0;

    @Override
    public void on0Create() {
        super.on0Create();
    }
}
