/*
 * Shows the installed app version under a title bar and starts a version check task that is given
 * this page. on0Create inflates the layout, writes the current version name into nowVersionText
 * and hides the update button. reloadPage starts a new check task. newVersionText, latestVersion
 * and loadingDialog are public and are not set again anywhere in this class.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.CommonType2Btn1TextView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.my.listener.AppVersionCheckTask;
import app.analytics.AnalyticsEvents;

/** 어프리케이션 버전 */
public class SettingAppVersion extends MLContent_Loading{

	public View contentView = null;
	public TextView nowVersionText = null;
	public TextView newVersionText = null;
	public CommonType2Btn1TextView updateButton = null;
	/**
	 * Not assigned in this class; it starts as null.
	 */
	public String latestVersion = null;
	public DialogPageLoading loadingDialog;
	
	public String appVersionName = null;
	
	@Override
	public void on0Create() {
		super.on0Create();
		
		AnalyticsEvents.logScreenView("setting_version");
		//TitleBar
  		TitleBarLayout2 aTitle = new TitleBarLayout2(getMLActivity());
		aTitle.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
		aTitle.setTitleText(LSA2.My.Setting75.get());
		aTitle.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
		setTitleBar(aTitle);
		
		//ContentView
		LayoutInflater aLI = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = aLI.inflate(R.layout.setting_app_version_layout, getRoot(),false);
		nowVersionText = (TextView) contentView.findViewById(R.id.setting_app_version_layout_now_textview);
		newVersionText = (TextView) contentView.findViewById(R.id.setting_app_version_layout_new_textview);
		updateButton = (CommonType2Btn1TextView) contentView.findViewById(R.id.setting_app_version_layout_update_textview);
		// Read once here and formatted into the Setting76 text for the current version line.
		appVersionName = JMProject_AndroidApp.getAppVersionName();
		nowVersionText.setText(LSA2.My.Setting76.get(appVersionName));
		getRoot().addView(contentView);
		
		updateButton.setText(LSA2.My.Setting78.get());
		// Hidden from the start, and nothing in this class makes it visible again.
		updateButton.setVisibility(View.GONE);
		new AppVersionCheckTask(this).execute();
	}

	@Override
	public void reloadPage() {
		super.reloadPage();
		// Each reload builds a new task instance, given this page, rather than reusing the one
		// from on0Create.
		new AppVersionCheckTask(this).execute();
	}

}
