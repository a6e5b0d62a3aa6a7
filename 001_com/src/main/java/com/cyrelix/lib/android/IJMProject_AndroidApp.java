/*
 * Declares what an Android app project must supply beyond the core project: app context, login
 * state and login view, default content and activity classes, and message sending.
 */
package com.cyrelix.lib.android;

import android.content.Context;
import android.view.View;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.IJMProject;
import com.cyrelix.lib.core.structure.message.JMM;

public interface IJMProject_AndroidApp extends IJMProject {

	Context getAppContext();
	
	boolean isLogined();
	
	View getLoginLayout(final MLContent pMLContent);
	
	Class<? extends MLContent> getDefaultMLContentClass();
	
	Class<? extends MLActivity> getDefaultActivityClass();
	
	/**
	 * The toast resource, loading type and login requirement are passed as plain ints.
	 */
	boolean sendJMM(JMM pJMM, 
			String pCID, String pActionName, 
			int pDefaultResID_Toast, int pLoadingType, int pLoginRequired);
	
}
