/*
 * Background thread that uploads the stored push registration id and the push consent setting to
 * the server. GCMWakeupIntentService.updateReceivePush starts it and passes its flag as force. A
 * forced run skips the one-day wait, and a successful reply records the commit time.
 */
package com.sm1.EverySing.lib.gcm;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_ZDeviceRegistrationIDForPush_Update;

public class UpdateGCMRegistrationID extends Thread {
	private String mRegId;
	private boolean mForce=false;

	/**
	 * The id is captured here from preferences, so a token saved after construction is not seen by
	 * this run.
	 */
	UpdateGCMRegistrationID(boolean force) {mForce=force; mRegId = getRegistrationId();}

	private String getRegistrationId() {
		return Manager_Pref.GCM_REG_ID.get();
	}
	private void sendRegistrationIdToBackend() {
		// 강제가 아니면 마지막 전송 후 하루가 지났을 때만 전송한다.
		if (mRegId !=null && mRegId.compareTo("")!= 0 && (mForce || JMDate.isNotInInterval(Manager_Pref.CZZ_DeviceRegstrationIDForPush_LastCommitted.get(), 86400000L))) {
			JMM_ZDeviceRegistrationIDForPush_Update Call = new JMM_ZDeviceRegistrationIDForPush_Update();
			// 푸시와 마을 푸시 중 하나라도 체크되어 있으면 푸시수신에 동의하는 것으로 한다.
			Call.Call_IsAgreedForPushNotification = Manager_Pref.CZZ_Setting_ReceivePush.get() || Manager_Pref.CZZ_Setting_ReceiveTownPush.get();
			Call.Call_DeviceRegistrationIDForPush = mRegId;
			Tool_App.createSender(Call).setResultListener(new OnJMMResultListener<JMM_ZDeviceRegistrationIDForPush_Update>() {
				@Override
				public void onResult(JMM_ZDeviceRegistrationIDForPush_Update result) {
					if (result.isSuccess()) {
						// Only success updates the time; a failed send leaves the previous time in
						// place.
						Manager_Pref.CZZ_DeviceRegstrationIDForPush_LastCommitted.set(JMDate.getCurrentTime());
					}
				}
			}).start();
		}

	}

	@Override
	public void run() {
		super.run();
		// Expects a non-null preference value; an empty id sends nothing.
		if (!mRegId.isEmpty()) sendRegistrationIdToBackend();
	}
}
