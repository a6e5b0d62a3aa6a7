/*
 * Something that can take a progress value and report whether it was cancelled.
 */
package com.sm1.EverySing.ui.dialog;

public interface DialogProgressInterface {

	public void setProgress(int pProgress);

	public boolean isCanceled();

}
