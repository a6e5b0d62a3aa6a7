/*
 * Sends push-setting changes to the server and reports each outcome through a LoadingCallback.
 * modifyPushSetting sends one JMM_User_PushSetting_Modify per call, carrying the chosen setting
 * type and an on/off flag. PushSettingResultListener handles the reply to a get request and stores
 * Reply_PushSetting in the presenter's pushSetting field. Both paths hand loadingContent back to
 * their callback.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_PushSetting_Modify;
import com.cyrerio.everysing.server.structure.E_User_PushSetting;
import com.cyrerio.everysing.server.structure.SNUserPushSetting;

import app.network.callback.LoadingCallback;
import com.cyrerio.everysing.server.message.JMM_User_PushSetting_Get;

/**
 * Sends push-setting changes. pushSetting itself is filled by SettingPresenter.PushSettingResultListener after a separate
 * get request.
 */
public class SettingPresenter {

	public MLContent_Loading loadingContent = null;
	public SettingPresenter(MLContent_Loading loadingContent){
		this.loadingContent = loadingContent;
	}
	/**
	 * Written only by PushSettingResultListener on a successful get; a successful modify leaves it
	 * unchanged.
	 */
	public SNUserPushSetting pushSetting = null;

	/**
	 * callback may be null: both the offline path and the reply path check it, and the request is
	 * still sent when it is null.
	 */
	public void modifyPushSetting(E_User_PushSetting type, boolean isActive, final LoadingCallback callback){
		// Without network this returns without sending anything and reports failure to the callback.
		if (JMProject_AndroidApp.isNetworkAvailable() == false){
			if (callback != null){
				callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, loadingContent);
			}
			return;
		}

		JMM_User_PushSetting_Modify message = new JMM_User_PushSetting_Modify();
		message.Call_PushSettingType = type;
		message.Call_IsActive = isActive;

		Tool_App.createJMMSender(message).setResultListener(new OnJMMResultListener() {
			@Override
			public void onResult(JMM jmm) {
				JMM_User_PushSetting_Modify message = (JMM_User_PushSetting_Modify) jmm;
				if (callback != null){
					// A nonzero result code reports RESULT_FAIL, the same error type the offline
					// path uses.
					if (message.Reply_ZZ_ResultCode != 0) {
						callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, loadingContent);
						return;
					}

					callback.onComplete(false, loadingContent);
				}
			}
		}).start();
	}

	/**
	 * Attach as the result listener of a JMM_User_PushSetting_Get sender. Unlike
	 * modifyPushSetting, it calls callback without a null check, so a callback must be given.
	 */
	public static class PushSettingResultListener implements OnJMMResultListener {

		public final SettingPresenter presenter;
		public final LoadingCallback callback;

		public PushSettingResultListener(SettingPresenter settingPresenter, LoadingCallback callback){
			presenter = settingPresenter;
			this.callback = callback;
		}

		@Override
		public void onResult(JMM jmm) {
			JMM_User_PushSetting_Get message = (JMM_User_PushSetting_Get) jmm;
			// On a nonzero result code, pushSetting keeps its previous value.
			if (message.Reply_ZZ_ResultCode != 0) {
				callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loadingContent);
				return;
			}

			presenter.pushSetting = message.Reply_PushSetting;
			callback.onComplete(false, presenter.loadingContent);
		}

	}
}
