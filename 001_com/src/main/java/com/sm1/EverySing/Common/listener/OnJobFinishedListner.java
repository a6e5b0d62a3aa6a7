/*
 * Declares a single no-argument callback for when a job finishes.
 */
package com.sm1.EverySing.Common.listener;

public  interface OnJobFinishedListner{
    public abstract void onFinished();
}
