/*
 * Declares a single callback that hands over the SNUserRecorded object when saving finishes.
 */
package com.sm1.EverySing.Common.listener;

import com.cyrerio.everysing.server.structure.SNUserRecorded;

public interface OnSaveRecordedListener {
    public abstract void onFinished(SNUserRecorded snUserRecorded);
}
