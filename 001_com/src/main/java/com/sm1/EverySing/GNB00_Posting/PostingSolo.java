/*
 * Holds everything a single-performer posting page needs from one JMM_UserPosting_Get_Total reply
 * and hands it to PostingFinishedParent through the overridden getters. The reply constructor
 * copies the posting, song, block flag, contest, contest banner, recommended postings, top donors,
 * contest rank and score into fields. The no-argument constructor leaves them null, false or zero.
 * prepareListHeader and clearListHeader pull the latest song or posting from the presenter into
 * these fields before the parent's version runs. setPostingDescription pushes an edited
 * description into the header once one has been built.
 */
package com.sm1.EverySing.GNB00_Posting;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_Total;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNContestBanner;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserDonation;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class PostingSolo extends PostingFinishedParent {
    /**
     * Null until filled by the reply constructor or by clearListHeader; setPostingDescription
     * dereferences it, so it must be set before that call.
     */
    public SNUserPosting aUserPosting = null;
    public SNSong aSong = null;
    public SNContest aContest = null;
    public SNContestBanner aContestBanner = null;
    public JMVector<SNUserPosting> aRecommendPostings = null;
    public boolean aIsBlock = false;
    public JMVector<SNUserDonation> aDonationTopUsers = null;
    /**
     * Contest rank and score of this posting, both 0 when the screen is built without a reply.
     */
    public int aRanking = 0;
    public long aScore = 0;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    public PostingSolo() {
    }

    public PostingSolo(JMM_UserPosting_Get_Total jmmResult) {
        aUserPosting = jmmResult.Reply_UserPosting;
        aSong = jmmResult.Reply_Song;
        aIsBlock = jmmResult.Reply_IsBlock;
        aContest = jmmResult.Reply_Contest;
        aContestBanner = jmmResult.Reply_Contest_Banner;
        aRecommendPostings = jmmResult.Reply_UserPostings_List;
        aDonationTopUsers = jmmResult.Reply_UserPostingDonation_List;
        aRanking = jmmResult.Reply_Contest_UserPosting_Rank;
        aScore = jmmResult.Reply_Contest_UserPosting_Score;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void on0Create() {
        super.on0Create();
    }

    @Override
    public boolean isSolo() {
        return false;
    }

    @Override
    public JMVector<SNUserDonation> getDonations() {
        return aDonationTopUsers;
    }

    @Override
    public PostingParent.PostingType getPostingType() {
        return PostingParent.PostingType.Solo;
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
    public void setPostingDescription(String description) {
        aUserPosting.mPosting = description;
        // Header data and header view are created later by the parent, so each is checked before
        // use. The edited posting is reassigned into the header data and the view is redrawn
        // through setData.
        if (mHeaderDataSoloAndDuetPosting != null) {
            mHeaderDataSoloAndDuetPosting.aUserPosting = aUserPosting;
            if (soloAndDuetHeader != null) soloAndDuetHeader.setData(mHeaderDataSoloAndDuetPosting);
        }
    }

    @Override
    public void prepareListHeader() {
        // The song is taken from the presenter before super runs, so getSong already returns it
        // while the parent prepares the header.
        aSong = presenter.song;
        super.prepareListHeader();
    }

    @Override
    public void clearListHeader() {
        // The posting is refreshed from the presenter before super runs, so getPosting returns the
        // presenter's current posting during the parent's clearing step.
        aUserPosting = presenter.posting;
        super.clearListHeader();
    }
}
