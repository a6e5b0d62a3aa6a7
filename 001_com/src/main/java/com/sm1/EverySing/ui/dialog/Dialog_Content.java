/*
 * Hosts an MLContent in a full-screen dialog. The constructor stretches the window, the content's
 * root container and the dialog root to MATCH_PARENT, and back presses go to the content before
 * the parent dialog handles them.
 */
package com.sm1.EverySing.ui.dialog;

import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.IMLContentContainer;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;

public class Dialog_Content extends Dialog__Parent<Dialog_Content> implements IMLContentContainer
{
	private static final void log(String pLog) {
		JMLog.e("Dialog_Content] " + pLog);
	}

	public Dialog_Content(MLContent pContent)
	{
		super(pContent, R.style.Theme_Dialog_Basic);

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window window = getDialog().getWindow();
		// Copies the current window attributes first, so only width and height change when they
		// are set back.
		lp.copyFrom(window.getAttributes());
		// This makes the dialog take up the full width and height
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public boolean onPressed_Back()
	{
		// The content gets the first chance at the back key. Only when it returns false does the
		// parent's handling run.
		if (getMLContent().onPressed_Back()==true)
			return true;
		return super.onPressed_Back();
	}
}
