/*
 * Declares a single callback that hands the implementer a boolean active-state flag.
 */
package com.sm1.EverySing.Common.listener;

public interface OnButtonActiveListener {
    public void onActiveState(boolean isActive);
}
