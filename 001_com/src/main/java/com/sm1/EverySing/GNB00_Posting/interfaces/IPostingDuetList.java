package com.sm1.EverySing.GNB00_Posting.interfaces;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * Receives duet postings from the server. setPostings gets only the newly loaded page, never the
 * accumulated list.
 */
public interface IPostingDuetList
{
    /**
     * callback when setting postings from server to view
     * @param isRefresh - command type
     * @param isHasMore - if there is more datas to load from server
     * @param pPostings - loaded data from server
     */
    public void setPostings(boolean isRefresh, boolean isHasMore, JMVector<SNUserPosting> pPostings);

    /**
     * callback when failed to load data from server
     */
    public void onFailedPosting(boolean isRefresh);
}
