/*
 * An abstract image button for social sign-in. It shows a two-state drawable built from the normal
 * and pressed resource IDs and registers itself as its own click listener, so each subclass only
 * has to supply onClick.
 */
package com.sm1.EverySing.ui.sso;

import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.MLImageView;

public abstract class SNSButton extends MLImageView implements View.OnClickListener {
	public SNSButton(MLContent pMLContent, int pBtnN, int pBtnP) {
		super(pMLContent);
		setImageDrawable(Tool_App.createButtonDrawable(pBtnN, pBtnP));
		setOnClickListener(this);
	}
}
