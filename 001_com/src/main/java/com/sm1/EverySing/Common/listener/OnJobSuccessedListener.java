/*
 * Declares a single callback that passes a job's boolean outcome to the implementer.
 */
package com.sm1.EverySing.Common.listener;

public interface OnJobSuccessedListener {
    public abstract void onResult(boolean bResult);
}
