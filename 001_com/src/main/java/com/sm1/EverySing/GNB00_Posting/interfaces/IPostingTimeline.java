package com.sm1.EverySing.GNB00_Posting.interfaces;

import com.sm1.EverySing.Common.dialog.DialogBasic;

/**
 * Timeline callbacks. Both delete-comment callbacks receive the confirming dialog, so the
 * implementer holds it whatever the outcome.
 */
public interface IPostingTimeline
{
    /**
     * callback before send delete comment to server
     * @param pDialogDelete - dialog window
     */
    public void deletedComment(DialogBasic pDialogDelete);

    /**
     * callback when failed to send delete comment to server
     * @param pDialogDelete - dialog window
     */
    public void onFailedDeleteComment(DialogBasic pDialogDelete);

    /**
     * callback when unblocked the required user
     * @param pName
     */
    public void setUnblockUser(String pName);
}
