/*
 * Mix callbacks: an int progress update, completion, or failure with a message.
 */
package com.sm1.EverySing.Common.listener;

public interface OnMixFinishedListener {
    public abstract void onFinished();

    public abstract void onProgress(int nProgress);

    public abstract void onFailed(String strMessage);
}
