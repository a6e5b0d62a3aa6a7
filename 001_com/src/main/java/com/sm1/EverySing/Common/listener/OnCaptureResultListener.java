/*
 * CommonCaptureView calls onCaptureSaved after a successful photo write, and onCaptureFailed
 * otherwise.
 */
package com.sm1.EverySing.Common.listener;

public interface OnCaptureResultListener {
    public abstract void onCaptureSaved();

    public abstract void onCaptureFailed();
}
