/*
 * Declares a single callback reporting a finished job by its string ID.
 */
package com.sm1.EverySing.Common.listener;

public interface OnFinishedListener {
    public abstract void onFinished(String jobID);
}
