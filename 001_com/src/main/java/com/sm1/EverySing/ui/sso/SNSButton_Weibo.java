package com.sm1.EverySing.ui.sso;

import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;

/**
 * Weibo login button. The Weibo sign-in SDK is not part of this build, so a click only logs that
 * sign-in is not available and signs nobody in.
 */
public class SNSButton_Weibo extends SNSButton {
	static void log(String pLog) {
		JMLog.d("SNSButton_Weibo] " + pLog);
	}

	public boolean aIsLinkSNS = false;

	public SNSButton_Weibo(MLContent pMLContent, int pBtnN, int pBtnP, boolean pIsLinkSNS) {
		super(pMLContent, pBtnN, pBtnP);
		this.aIsLinkSNS = pIsLinkSNS;
	}

	@Override
	public void onClick(View v) {
		log("Weibo sign-in is not available");
	}

	public void setOnDialogDismiss() {
	}
}
