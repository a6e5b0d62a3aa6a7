/*
 * Shows a full-window permission notice that stays over the lock screen in portrait, and records
 * the user's agreement in a preference when OK is tapped. The text shown depends on the API level,
 * and back presses are consumed, so the OK button is the way out.
 */
package com.sm1.EverySing.GNB01_Now.dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.dialog.DialogBlankWithLoading;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import app.analytics.AnalyticsEvents;

public class DialogAppAuth extends DialogBlankWithLoading {

	public DialogAppAuth(MLContent mlContent) {
		super(mlContent);

		// keep screen on, show when locked, dismiss keyguard
		getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getMLActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.activity_authority_layout, getRoot(), false);
		getRoot().addView(view);

		view.findViewById(R.id.authority_layout_ok_textview).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsEvents.logEvent("intro_permission_btn");
				Manager_Pref.CZZ_App_Auority_Agreed.set(true);
				dismiss();
			}
		});


		// Before API 23 permissions are granted at install, so the optional-permission title and
		// message are hidden. From 23 on, the essential title is hidden instead, and the optional
		// title's top margin is cleared so it becomes the first heading.
		if(Build.VERSION.SDK_INT < 23)
		{
			view.findViewById(R.id.tv_activity_authority_layout_select_title).setVisibility(View.GONE);
			view.findViewById(R.id.tv_activity_authority_layout_select_message).setVisibility(View.GONE);
		}else{

			view.findViewById(R.id.tv_activity_authority_layout_essential_title).setVisibility(View.GONE);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)view.findViewById(R.id.tv_activity_authority_layout_select_title).getLayoutParams();
			lp.topMargin = 0;
			view.findViewById(R.id.tv_activity_authority_layout_select_title).setLayoutParams(lp);
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public boolean onPressed_Back() {
		return true;
	}
}
