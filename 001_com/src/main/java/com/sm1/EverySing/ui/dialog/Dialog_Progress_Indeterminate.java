/*
 * Shows one large indeterminate spinner, centred on the blank dimmed dialog, with no text and no
 * progress setters.
 */
package com.sm1.EverySing.ui.dialog;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.lib.Tool_App;

// A spinner dialog for work of unknown length; backing out cancels it (callers check isCanceled()).
public class Dialog_Progress_Indeterminate extends Dialog__Parent_Blank {
	private ProgressBar mPB_ProgressBar;

	public Dialog_Progress_Indeterminate(MLContent pParentMLContent) {
		super(pParentMLContent);
		getRoot().setGravity(Gravity.CENTER);
		mPB_ProgressBar = new ProgressBar(getMLActivity(), null, android.R.attr.progressBarStyleLarge);
		mPB_ProgressBar.setIndeterminate(true);
		LinearLayout.LayoutParams lLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are given in dp and converted to pixels by Tool_App.dp: 10 on each side, 3 above
		// and 7 below.
		lLP.setMargins(Tool_App.dp(10.0F), Tool_App.dp(3.0F), Tool_App.dp(10.0F), Tool_App.dp(7.0F));
		getRoot().addView(mPB_ProgressBar, lLP);
	}
}
