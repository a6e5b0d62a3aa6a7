/*
 * Gives every subclass a transparent, centred root on a window stretched to full screen, with
 * whatever is behind it dimmed. Subclasses add their own views to getRoot after this constructor
 * has set up the window.
 */
package com.sm1.EverySing.ui.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;

// A transparent full-screen dialog over a dimmed background, on which its subclasses lay out their own views.
public class Dialog__Parent_Blank extends Dialog__Parent<Dialog__Parent_Blank> {
	public Dialog__Parent_Blank(MLContent pParentMLContent) {
		super(pParentMLContent, new MLContent());
		getRoot().setBackgroundColor(Color.TRANSPARENT);
		getRoot().setGravity(Gravity.CENTER);
		// The window is changed only when both the Dialog and its window exist; otherwise the
		// dialog keeps its default size and dimming.
		if (getDialog() != null && getDialog().getWindow() != null) {
			WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
			// This assigns the flags instead of OR-ing them, so FLAG_DIM_BEHIND becomes the only
			// window flag. A dimAmount of 0.88 then darkens the background almost to black.
			lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.dimAmount = 0.88f;
			getDialog().getWindow().setAttributes(lp);
		}
	}

	/** Adds a close button under the content; tapping it cancels the dialog. */
	public void addCloseButton() {
		TextView lTV_Close = new TextView(getMLActivity());
		lTV_Close.setText("X");
		lTV_Close.setTextColor(Color.WHITE);
		lTV_Close.setTextSize(24);
		lTV_Close.setGravity(Gravity.CENTER);
		lTV_Close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs this dialog's own cancel handling before dismissing, because a plain
				// dismiss is not a cancel; this way the tap counts as a cancellation.
				onCancel(getDialog());
				dismiss();
			}
		});
		getRoot().addView(lTV_Close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
}
