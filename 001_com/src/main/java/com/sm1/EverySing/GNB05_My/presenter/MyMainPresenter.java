/*
 * Fetches the My-tab summary in one server round trip and keeps the reply in public fields for the
 * screen to read. requestMainData checks the network, builds a JMM_My_Get_Total carrying five
 * stored last-read times, and sends it. On success the result listener copies coin, tambourine,
 * unread flags, club and boost data into the fields, then calls the caller's LoadingCallback.
 * Until a successful reply arrives, the fields keep their defaults or the values from the previous
 * load, so read them only after onComplete.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_My_Get_Total;
import com.cyrerio.everysing.server.structure.SNBoostInfo;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

import app.network.callback.LoadingCallback;

public class MyMainPresenter {

	/**
	 * Passed back unchanged in every onFailed and onComplete call, so the callback knows which
	 * loading screen the result belongs to.
	 */
	public MLContent_Loading loadingContent = null;
	public MyMainPresenter(MLContent_Loading loadingContent){
		this.loadingContent = loadingContent;
	}
	public JMM_My_Get_Total myTotalRequest = null;
	public int coinCount = 0;
	public int donatableTambourine = 0;
	public boolean hasUnreadContest = false;
	public boolean hasUnreadEvent = false;
	public boolean hasUnreadAudition = false;
	public boolean hasUnreadNews = false;
	public boolean hasUnreadClub = false;
	public SNClub joinedClub = null;
	public SNClubJoinRequest clubJoinRequest = null;
	public SNBoostInfo boostInfo = null;

	/**
	 * Only contest, event, audition and news count here; hasUnreadClub is kept separately and does
	 * not change this result.
	 */
	public boolean hasUnread(){
		return hasUnreadContest || hasUnreadEvent || hasUnreadAudition || hasUnreadNews;
	}

	public void requestMainData(final LoadingCallback callback){
		// Without network nothing is sent, and every field keeps its current value.
		if (JMProject_AndroidApp.isNetworkAvailable() == false){
			callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loadingContent);
			return;
		}

		myTotalRequest = new JMM_My_Get_Total();
		// Each section's last-read time comes from its own preference, one timestamp per section
		// that has an unread flag in the reply.
		myTotalRequest.Call_LastReadDateTime_Contest = new JMDate(Manager_Pref.CZZ_My_Main_Contest_Last_Call_Time.get());
		myTotalRequest.Call_LastReadDateTime_Audition = new JMDate(Manager_Pref.CZZ_My_Main_Audition_Last_Call_Time.get());
		myTotalRequest.Call_LastReadDateTime_Event = new JMDate(Manager_Pref.CZZ_My_Main_Event_Last_Call_Time.get());
		myTotalRequest.Call_LastReadDateTime_News = new JMDate(Manager_Pref.CZZ_My_Main_News_Last_Call_Time.get());
		myTotalRequest.Call_LastReadDateTime_Club = new JMDate(Manager_Pref.CZZ_My_Main_Club_Last_Call_Time.get());

		Tool_App.createJMMSender(myTotalRequest).setResultListener(new OnJMMResultListener() {
			@Override
			public void onResult(JMM jmm) {
				JMM_My_Get_Total message = (JMM_My_Get_Total) jmm;
				// Any nonzero result code is reported as NO_DATA, and the early return leaves the
				// fields from the previous load in place.
				if (message.Reply_ZZ_ResultCode != 0) {
					callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loadingContent);
					return;
				}

				coinCount = message.Reply_Count_Coin;
				// Reads through Reply_Wallet_Info and its mTambourineInfo, so a successful reply
				// must carry both.
				donatableTambourine = message.Reply_Wallet_Info.mTambourineInfo.mTambourine_Donatable;
				hasUnreadContest = message.Reply_Unread_Contest;
				hasUnreadEvent = message.Reply_Unread_Event;
				hasUnreadAudition = message.Reply_Unread_Audition;
				hasUnreadNews = message.Reply_Unread_News;
				hasUnreadClub = message.Reply_Unread_Club;
				joinedClub = message.Reply_Club_Joined;
				clubJoinRequest = message.Reply_Club_JoinRequest;
				boostInfo = message.Reply_Boost_Info;

				// Called only after all fields are assigned, so the callback sees the complete new
				// state.
				callback.onComplete(false, loadingContent);
			}
		}).start();
	}
}
