/*
 * Contract for a host that adds or removes content views and swaps the shown MLContent, with
 * animation, history and keep-old-page flags.
 */
package com.sm1.EverySing.GNB00_Root.listener;

import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;

public interface IContentViewController {
	public void addContentView(View view);
	public void removeContentView(View view);
	public void setContentView(MLContent mlValue, MLContent mlDestoryValue, boolean bAnimation, boolean bSetHistory, boolean bKeepOldPage);
}
