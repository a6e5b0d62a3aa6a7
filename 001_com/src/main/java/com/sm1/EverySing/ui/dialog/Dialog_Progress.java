/*
 * Places an optional random tip, a horizontal progress bar and a line of text in a centred
 * vertical column on the blank dimmed dialog. Every setter stores its value and then rewrites the
 * text through refresh, so the text always matches the last max, progress and postfix.
 */
package com.sm1.EverySing.ui.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.lib.Tool_App;

import java.lang.reflect.Field;
import java.util.Random;

// A progress dialog: a bar with "progress / max unit" under it and, if asked, one "did you know" tip; backing out cancels it (callers check isCanceled()).
public class Dialog_Progress extends Dialog__Parent_Blank {
	private final ProgressBar mPB_ProgressBar;
	private final TextView mTV_Progress;
	/**
	 * A max of 0 or less means there is no known total: the bar stays indeterminate and the text
	 * is empty.
	 */
	private int mMax = 0;
	private int mProgress = 0;
	private String mSizePostFix = "";

	public Dialog_Progress(MLContent pParentMLContent, boolean pShowDidYouKnow) {
		this(pParentMLContent, pShowDidYouKnow, false);
	}

	public Dialog_Progress(MLContent pParentMLContent, boolean pShowDidYouKnow, boolean pIsFavoriteLocalStorage) {
		super(pParentMLContent);
		getRoot().setOrientation(LinearLayout.VERTICAL);
		getRoot().setGravity(Gravity.CENTER);
		int lPad = Tool_App.dp(20.0F);
		if (pShowDidYouKnow) {
			String lTip = getDidYouKnow();
			if (lTip != null) {
				TextView lTV_Tip = new TextView(getMLActivity());
				lTV_Tip.setTextColor(Color.WHITE);
				lTV_Tip.setGravity(Gravity.CENTER);
				lTV_Tip.setPadding(lPad, lPad, lPad, lPad);
				lTV_Tip.setText(lTip);
				getRoot().addView(lTV_Tip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
		mPB_ProgressBar = new ProgressBar(getMLActivity(), null, android.R.attr.progressBarStyleHorizontal);
		mPB_ProgressBar.setIndeterminate(true);
		LinearLayout.LayoutParams lLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lLP.setMargins(lPad, 0, lPad, 0);
		getRoot().addView(mPB_ProgressBar, lLP);
		mTV_Progress = new TextView(getMLActivity());
		mTV_Progress.setTextColor(Color.WHITE);
		mTV_Progress.setGravity(Gravity.CENTER);
		getRoot().addView(mTV_Progress, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/** One of the LSA.DidYouKnow texts, picked at random; null if there is none. */
	private static String getDidYouKnow() {
		Field[] lFields = LSA.DidYouKnow.class.getFields();
		// If LSA.DidYouKnow has no public fields there is no tip, and the constructor adds no tip
		// view.
		if (lFields.length == 0) return null;
		try {
			// Picks one public field at random and reads it as a static field (null receiver).
			// String.valueOf turns a null field value into "null".
			return String.valueOf(lFields[new Random().nextInt(lFields.length)].get(null));
		} catch (IllegalAccessException e) {
			return null;
		}
	}

	public void setMaxProgress(int pMax) {
		mMax = pMax;
		mPB_ProgressBar.setIndeterminate(pMax <= 0);
		// A negative max goes to the bar as 0. For example, setMaxProgress(-1) gives an
		// indeterminate bar, a max of 0 and empty text.
		mPB_ProgressBar.setMax(Math.max(pMax, 0));
		refresh();
	}

	public void setProgress(int pProgress) {
		mProgress = pProgress;
		// The bar clamps the value to its current max, so call setMaxProgress first. The text
		// still shows the unclamped mProgress.
		mPB_ProgressBar.setProgress(pProgress);
		refresh();
	}

	public void setSizePostFix(String pSizePostFix) {
		mSizePostFix = pSizePostFix == null ? "" : pSizePostFix;
		refresh();
	}

	public String getProgressText() {
		// For example, max 100, progress 40 and postfix "MB" give "40 / 100 MB". With an empty
		// postfix the text ends in a space.
		return mMax > 0 ? (mProgress + " / " + mMax + " " + mSizePostFix) : "";
	}

	private void refresh() {
		mTV_Progress.setText(getProgressText());
	}
}
