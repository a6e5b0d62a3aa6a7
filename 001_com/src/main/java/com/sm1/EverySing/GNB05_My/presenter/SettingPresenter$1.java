package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrerio.everysing.server.message.JMM_User_PushSetting_Get;

import app.network.callback.LoadingCallback;

/**
 * Result listener for JMM_User_PushSetting_Get. On success it stores the reply on the presenter
 * and then signals completion.
 */
public class SettingPresenter$1 implements OnJMMResultListener {

	public final SettingPresenter presenter;
	public final LoadingCallback callback;

	public SettingPresenter$1(SettingPresenter settingPresenter, LoadingCallback callback){
		presenter = settingPresenter;
		this.callback = callback;
	}

	@Override
	public void onResult(JMM jmm) {
		JMM_User_PushSetting_Get message = (JMM_User_PushSetting_Get) jmm;
		if (message.Reply_ZZ_ResultCode != 0) {
			callback.onFailed(LoadingCallback.ErrorType.RESULT_FAIL, presenter.loadingContent);
			return;
		}

		// Stored before onComplete so the callback can already read presenter.pushSetting.
		presenter.pushSetting = message.Reply_PushSetting;
		callback.onComplete(false, presenter.loadingContent);
	}

}
