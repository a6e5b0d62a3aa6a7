package com.sm1.EverySing.GNB00_Posting.interfaces;

/**
 * Callbacks reporting whether sending a comment to the server succeeded or failed.
 */
public interface IPostingCommentEditor
{
    /**
     * callback after actually send comment to server
     */
    public void onChangedComment();

    /**
     * callback when failed to send comment to server
     */
    public void onFailed();
}
