/*
 * Callback for retrying or cancelling a posting identified by its id.
 */
package com.sm1.EverySing.GNB00_UserChannel.listener;

public interface OnUserPostingRetry
{
    public void onRequestRetry(long postingId);
    public void onRequestCancel(long postingId, boolean isNeedConfirm);
}
