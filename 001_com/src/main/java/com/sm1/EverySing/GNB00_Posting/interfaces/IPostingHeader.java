package com.sm1.EverySing.GNB00_Posting.interfaces;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserDonation;

/**
 * Header callbacks: posting info, loading of the original posting, and popular gift count with
 * giver list.
 */
public interface IPostingHeader
{
    /**
     * callback before send setting posting info to server
     */
    public void setPostingInfo();

    /**
     * callback when finished send posting info to server
     */
    public void onLoadedOriginalUserPosting();

    /**
     * callback when finished send donation info to server
     */
    public void setDonationInfo(int pPopularGiftCount, JMVector<SNUserDonation> pPopularGiftUserList);
}
