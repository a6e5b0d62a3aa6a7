/*
 * Makes an empty, transparent dialog in the Theme_Dialog_Basic style whose window is MATCH_PARENT
 * on both axes and dims whatever lies behind it, centering any content added to the root.
 */
package com.sm1.EverySing.Common.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;

public class DialogBlank extends Dialog__Progenitor<DialogBlank>
{
	public DialogBlank(MLContent content)
	{
		super(content, new MLContent(), R.style.Theme_Dialog_Basic);
		setMLContent();
		getRoot().setBackgroundColor(Color.TRANSPARENT);
		WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
		// Assigns the flags rather than adding to them, so FLAG_DIM_BEHIND becomes the only window
		// flag; a dimAmount of 0.88 leaves the background mostly dark.
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.dimAmount=0.88f;
		getDialog().getWindow().setAttributes(lp);
		getRoot().setGravity(Gravity.CENTER);
	}

	@Override
	public boolean onPressed_Back()
	{
		JMLog.e("onPressed_Back " + this.getClass().getSimpleName());
		return super.onPressed_Back();
	}
}
