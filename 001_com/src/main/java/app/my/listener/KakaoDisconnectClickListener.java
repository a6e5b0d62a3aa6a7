/*
 * On click, asks the Kakao SDK to unlink and, separately, sends a server disconnect request
 * through the account's presenter. The unlink result goes to ErrorCallback and is not waited on.
 * On server success the callback logs an analytics event, dismisses the dialog, unchecks the
 * toggle and clears mIsLinked. Without network, no request is sent and the callback's onFailed
 * runs at once with NETWORK_DISABLE.
 */
package app.my.listener;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.SettingPersonalAccount;
import com.sm1.EverySing.GNB05_My.presenter.ModifyAccountPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Disconnect_From_KaKaoTalk;


public class KakaoDisconnectClickListener implements View.OnClickListener {

	public final SettingPersonalAccount account;
	public final DialogBasic basic;

	public KakaoDisconnectClickListener(SettingPersonalAccount account, DialogBasic basic) {
		this.account = account;
		this.basic = basic;
	}

	@Override
	public void onClick(View view) {
		// Handed to ErrorCallback, whose constructor keeps nothing.
		ActivityHolder helper = account.mHelper;
		ErrorCallback unlinkCallback = new ErrorCallback(helper);
		// unlink the Kakao account on the SDK side
		com.kakao.sdk.user.UserApiClient.getInstance().unlink(unlinkCallback);

		ModifyAccountPresenter presenter = account.mPresenter;
		// The UI changes sit in onComplete, so they wait for the server reply and not for the SDK
		// unlink.
		LoadingCallback disconnectCallback = new LoadingCallback() {
			@Override
			public void onComplete(boolean isAfterPausing, MLContent_Loading content) {
				AnalyticsEvents.logEvent("connect_kakaotalk_off");
				basic.dismiss();
				account.mSnsToggle.setToggleCheck(false);
				account.mIsLinked = false;
			}
		};
		// The network check covers only the server request, because the SDK unlink above has
		// already been started.
		if (!JMProject_AndroidApp.isNetworkAvailable()) {
			disconnectCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingContent);
		} else {
			// The new request is kept in presenter.disconnectKakaoRequest before sending, and the
			// result listener receives the presenter and this callback.
			Tool_App.createJMMSender(presenter.disconnectKakaoRequest = new JMM_User_Disconnect_From_KaKaoTalk())
					.setResultListener(new ModifyAccountPresenter.KakaoDisconnectResultListener(presenter, disconnectCallback)).start();
		}
	}
}
