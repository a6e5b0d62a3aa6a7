package com.sm1.EverySing.GNB00_Posting.interfaces;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;

/**
 * Callbacks the posting screen receives while its data loads. Posting info, the comment list and
 * comment sending each report success and failure through separate methods. postingUUID names the
 * posting the comments belong to.
 */
public interface IPostingParent
{
    /**
     * callback when setting posting info to view
     * @param isMultitaskingPosting if it is multitasking state
     */
    public void setPostingInfo(boolean isMultitaskingPosting);

    /**
     *  callback when failed to load the posting datas
     */
    public void onFailedPostingInfo();

    /**
     * callback when setting posting comment information to view, before looking up the comment list
     * @param isRefresh
     * @param postingUUID
     * @param postingCommentList
     */
    public void setPostingComment(boolean isRefresh, long postingUUID, final JMVector<SNUserPostingComment> postingCommentList);

    /**
     * callback when failed to load the posting comment
     */
    public void onFailedPostingComment();

    /**
     * callback when finished changing information value of the posting content
     */
    public void updatePosting();

    /**
     * callback when starting to send comment to server
     */
    public void onSendComment();

    /**
     * callback when failed to send comment to server
     */
    public void onFailedSendComment();
}
