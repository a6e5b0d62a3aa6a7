/*
 * Shows the options dialog that comes before recording a song. On construction it pauses playback,
 * replaces any open options dialog, fetches the sing-ticket list, and requests the song's options.
 * The fields filled in that request depend on whether the user joins a posting, hosts a
 * duet-capable song or sings solo. The shared SingingPresenter returns the song, after which its
 * tags are loaded and SingingOptionView is filled. Start buttons may first show a rewarded ad,
 * then onStartButtonClicked and startRecording pick a play mode, save key preferences and request
 * permissions, and RecordLaunchListener opens the matching recording screen. dismiss unregisters
 * the headset receiver and clears the presenter's shared song and posting state.
 */
package com.sm1.EverySing.GNB00_Singing.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogBlankWithLoading;
import com.sm1.EverySing.GNB00_Singing.SingRecordAudioDuetGuest;
import com.sm1.EverySing.GNB00_Singing.SingRecordAudioDuetHost;
import com.sm1.EverySing.GNB00_Singing.SingRecordAudioSolo;
import com.sm1.EverySing.GNB00_Singing.SingRecordOffDuetHost;
import com.sm1.EverySing.GNB00_Singing.SingRecordOffSolo;
import com.sm1.EverySing.GNB00_Singing.SingRecordVideoDuetGuestV1;
import com.sm1.EverySing.GNB00_Singing.SingRecordVideoDuetGuestV2;
import com.sm1.EverySing.GNB00_Singing.SingRecordVideoDuetHost;
import com.sm1.EverySing.GNB00_Singing.SingRecordVideoSolo;
import com.sm1.EverySing.GNB00_Singing.presenter.SingingPresenter;
import com.sm1.EverySing.GNB00_Singing.presenter.SingingPresenter;
import com.sm1.EverySing.GNB00_Singing.view.ConnectEarMicDialog;
import com.sm1.EverySing.GNB00_Singing.view.SingOneTimeDialog;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Player;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.media.MediaNativeOboeAudioRecorder;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemCategory;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_SingUserType;
import com.cyrerio.everysing.server.message.JMM_Item_Get_List;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_Song_Get_Option_V2;
import com.cyrerio.everysing.server.message.JMM_User_Coin_Get;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNCoinInfo;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sm1.EverySing.lib.manager.Manager_Partner;
import com.gun0912.tedpermission.PermissionListener;
import app.network.callback.LoadingCallback;
import app.network.callback.LoadingCallback.ErrorType;
import app.filter.view.SingingOptionView;
import app.singing.eval.DismissOnCompleteCallback;
import app.singing.eval.MonitoringOptionCallback;
import app.singing.eval.PassThroughListener;
import app.singing.eval.SaveChainFirstListener;
import app.singing.eval.SaveChainSecondListener;
import app.singing.eval.SaveChainThirdListener;
import app.analytics.AdBannerFactory;
import app.analytics.AdLoadCallback;
import app.analytics.AnalyticsEvents;
import app.analytics.ClearTempFileTask;
import app.analytics.PermissionRequester;
import app.analytics.TabContentManager;
import app.core.ContentStack;
import app.core.duet.KeyMode;
import app.core.duet.Role;
import app.core.duet.SingPart;

import java.util.ArrayList;

public class SingOptionMain extends DialogBlankWithLoading
{
	/**
	 * Static, so it is shared by every options dialog. It is set to the first item of the
	 * sing-ticket list when the request in initOptionView succeeds. The one-time start button
	 * silently returns while it is still null.
	 */
	public static SNItem firstTicket;

	/**
	 * Set by the highlight start button before any ad runs, read by startRecording to choose a
	 * highlight play mode, then reset there so a later plain start plays the full song.
	 */
	public boolean highlightRequested = false;
	/**
	 * Lyrics key saved from the presenter's song when options load. startRecording writes it back
	 * on full-song starts, because a highlight start overwrites song.mS3Key_Lyrics with the
	 * highlight lyrics key.
	 */
	public SNS3Key lyricsKey = null;

	/**
	 * Registered as the last step of initOptionView for headset-plug broadcasts; dismiss
	 * unregisters it once and nulls it so a second dismiss does not unregister again.
	 */
	public BroadcastReceiver headsetReceiver = null;
	/**
	 * Non-null only while the ear-mic prompt exists: its dismiss listener nulls it, and the
	 * headset receiver closes it when a wired headset is detected.
	 */
	public ConnectEarMicDialog earMicDialog = null;

	/**
	 * One request object is reused by initOptionView and useSingTicket, and each sets the category
	 * back to SingTicket before sending.
	 */
	public JMM_Item_Get_List itemListRequest = null;
	public JMVector<SNItem> ticketItems = new JMVector<>();

	/**
	 * Set only by useSingTicket, to the first item of a fresh ticket list. It is passed to every
	 * recording screen and stays null unless the one-time ticket flow completed.
	 */
	public SNItem selectedTicket = null;

	/**
	 * Picked by resolveDuetRole; initOptionView uses it to decide which Op3 fields of the
	 * song-options request are filled.
	 */
	public enum DuetRole
	{
		DuetGuest, // 듀엣 게스트
		PossibleDuetHost, // 듀엣이 가능한 곡의 호스트
		OnlySolo, // 솔로만 가능
	}

	/**
	 * Builds the dialog with the ear-mic and user-upload checks enabled. requestedSong must not be
	 * null, because initOptionView reads its UUID right away.
	 */
	public SingOptionMain(MLContent mParentMLContent, SNSong mSong, SNUserPosting mUserPosting)
	{
		super(mParentMLContent);

		this.mlContent = mParentMLContent;

		requestedSong = mSong;

		userPosting = mUserPosting;

		this.initOptionView();
	} //

	/**
	 * Parent content, kept so the notice dialog, one-time dialog and ItemShop can be opened
	 * against it after this dialog is gone.
	 */
	public MLContent mlContent = null;

	/**
	 * Same as the three-argument constructor, except that skipCheck true makes processUploadCheck
	 * return at once, so neither the user-upload notice nor the ear-mic prompt appears. The flag
	 * is set before initOptionView because that method calls processUploadCheck.
	 */
	public SingOptionMain(MLContent mParentMLContent, SNSong mSong, SNUserPosting mUserPosting, boolean skipCheck)
	{
		super(mParentMLContent);

		this.mlContent = mParentMLContent;

		requestedSong = mSong;

		userPosting = mUserPosting;

		this.uploadCheckSkipped = skipCheck;

		this.initOptionView();
	} //

	public SingingOptionView optionView = null;
	/**
	 * Starts as an empty song and is replaced by the presenter's song once options load;
	 * recording, logging and play-mode choice all read this field, not requestedSong.
	 */
	public SNSong song = new SNSong();
	/**
	 * Created only when joining a posting, with its order set to the guest role code.
	 */
	public SNDuet duet = null;
	/**
	 * When non-null, the dialog opens as a duet guest of this posting, and userRecorded and user
	 * are copied out of it in initOptionView.
	 */
	public SNUserPosting userPosting = null; // duetOther

	/**
	 * The song passed in by the caller. Its UUID drives the options request, its upload flag
	 * drives processUploadCheck, and it is handed to ItemShop.
	 */
	public SNSong requestedSong = null;
	public SNUserRecorded userRecorded = null;
	public SNUser user = null; // user of userPosting
	/**
	 * Replaced by getCoinInfo on each successful coin request, then compared with the ticket price
	 * in the one-time start flow.
	 */
	public SNCoinInfo coinInfo = new SNCoinInfo();

	// -------------------------------------------------------------------------------------------------------------
	// -------------------------------------------------------------------------------------------------------------
	public static void startSingingBySongUuid(long songUuid)
	{
		// Looks up a single song by UUID and opens the options dialog for it with no posting, so
		// it starts in solo or duet-host mode. A failed reply or an empty list does nothing.
		JMM_Song_Get_List req = new JMM_Song_Get_List();
		JMVector<SNSong> mUserUUID = new JMVector<>(SNSong.class);
		mUserUUID.add(new SNSong(songUuid));
		req.Call_SongUUIDs = mUserUUID;

		Tool_App.createJMMSender(req)
				.setResultListener(new OnJMMResultListener()
				{
					@Override public void onResult(JMM jmm)
					{
						JMM_Song_Get_List rep = (JMM_Song_Get_List) jmm;
						if (rep.Reply_ZZ_ResultCode == 0 && rep.Reply_List_Songs.size() > 0) {
							SNSong mSong = rep.Reply_List_Songs.get(0);
							Manager_Singing.openSingOption(Tool_App.getCurrentMLContent(), mSong, null);
						}
					}
				}).start();
	}
	// -------------------------------------------------------------------------------------------------------------
	// -------------------------------------------------------------------------------------------------------------


	public boolean isWiredHeadsetConnected()
	{
		// Only a wired headset counts here; Bluetooth output is checked separately in
		// onStartButtonClicked.
		return ((AudioManager)getMLActivity().getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn();
	} //

	public final void initOptionView()
	{
		// Order matters below: the posting fields must be set before resolveDuetRole runs, the
		// option view must exist before listeners are attached, and the headset receiver is
		// registered last.
		AnalyticsEvents.logScreenView("sing_option");
		//여기서 재생화면 멈춤
		if (Manager_Player.getInstance().isPlaying() == true){
			Manager_Player.getInstance().pause();
		} //
		TabContentManager.getInstance().pausePlayer();

		// 이미 열려있는 옵션창 닫기
		if(ContentStack.optionDialog != null)
			ContentStack.optionDialog.dismiss();

		ContentStack.optionDialog = this;

		Tool_App.cachedDisplayWidth = 0;

		// Joining a posting: the partner's recording and user are taken from it, so
		// resolveDuetRole later returns DuetGuest when both are present.
		if(this.userPosting != null)
		{
			this.duet = new SNDuet();

			this.duet.mOrder = Role.GUEST.code;
			userRecorded = userPosting.mUserRecorded;
			user = userPosting.mUser;
		} //

		if (itemListRequest == null) {
			itemListRequest = new JMM_Item_Get_List();
		} //

		itemListRequest.Call_ItemCategory = E_ItemCategory.SingTicket;

		// Runs asynchronously and independently of the options request below; only firstTicket
		// depends on its reply.
		Tool_App.createJMMSender(itemListRequest)
				.setResultListener(new OnJMMResultListener() {
					@Override public void onResult(JMM jmm)
					{
						JMM_Item_Get_List r = (JMM_Item_Get_List) jmm;
						if (r.isSuccess())
						{
							ticketItems = r.Reply_List_Items;
							firstTicket = ticketItems.get(0);
						}
					} //
				}).start();

		// The dialog's content must be an MLContent_Loading, since both the view and the presenter
		// are built from that cast.
		this.optionView = new SingingOptionView((MLContent_Loading) this.getMLContent());
		this.getRoot().addView(optionView);

		this.showLoading();
		// Clears the reservation flags for this dialog; the free preview button sets
		// reserveAfterLogin again.
		Manager_Singing.reserveAfterLogin = false;
		Manager_Singing.isReserving = false;

		// Stays 0 without a posting user; it is only sent in the DuetGuest case, which requires
		// that user to exist.
		long userUuid = 0;
		if(this.user != null)
			userUuid = this.user.mUserUUID;

		SingingPresenter presenter = SingingPresenter.getInstance((MLContent_Loading) this.getMLContent());
		long songUuid = this.requestedSong.mSongUUID.mUUID;
		// Example: a posting with a recording and a user gives DuetGuest; without a posting, a
		// song with mDuetNumber 2 gives PossibleDuetHost and one with mDuetNumber 1 gives
		// OnlySolo.
		DuetRole duetRole = resolveDuetRole(requestedSong, userRecorded, user);

		LoadingCallback pResultCallback = new LoadingCallback()
		{
			@Override
			public void onComplete(boolean success, MLContent_Loading mContent)
			{
				// On a success report while logged in, a single-button notice is shown. Its button
				// signs out, selects tab 1 and closes both dialogs; the option view is not filled
				// on this path.
				if(success == true && Manager_Login.isLoggedIn())
				{
					final DialogBasic dialog = new DialogBasic(getMLContent());
					dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
					dialog.setContentType(DialogBasic.ContentType.TEXT);
					dialog.setContentHtml(getMLActivity().getResources().getString(R.string.login_offer_info2_text));
					View.OnClickListener dialogBtnClickListener = new View.OnClickListener()
					{
						@Override public void onClick(View v)
						{
							Manager_Login.signOut();
							ContentStack.selectTabWithContent(1, null);
							SingOptionMain.this.hideLoading();
							dialog.dismiss();
							SingOptionMain.this.dismiss();
						} //
					};
					if(dialog.submitButton != null)
						dialog.submitButton.setOnClickListener(dialogBtnClickListener);
					dialog.show();
				} //
				else
				{
					// Otherwise the presenter's song becomes this dialog's song and its lyrics key
					// is saved. The view is filled only after the tag request returns, and a null
					// song closes the dialog instead.
					try
					{
						SingingPresenter mInstance = (SingingPresenter.getInstance(mContent));
						song = mInstance.song;
						lyricsKey = song.mS3Key_Lyrics;
						SingingPresenter.getInstance((MLContent_Loading) getMLContent())
								.requestSongTags(song, new LoadingCallback()
								{
									@Override public void onComplete(boolean isSucceed, MLContent_Loading mContent)
									{
										if (song == null)
										{
											hideLoading();
											dismiss();
										} //
										else
										{
											optionView.setSongInfo(song, userPosting);
											hideLoading();
										} //
									} //
								});
					} //
					catch (Exception e)
					{
						e.printStackTrace();
					} //
				} //
			} //
			@Override
			public void onFailed(ErrorType pErrorType, MLContent_Loading mContent)
			{
				// Any failure, including having no network, hides loading and closes the options
				// dialog entirely.
				super.onFailed(pErrorType, null);
				hideLoading();
				SingOptionMain.this.dismiss();
			} //
		};

		// Offline, no request is sent and the failure path runs at once with NETWORK_DISABLE.
		if (!JMProject_AndroidApp.isNetworkAvailable())
		{
			pResultCallback.onFailed(ErrorType.NETWORK_DISABLE, presenter.loading);
		} //
		else
		{
			JMM_Song_Get_Option_V2 optionRequest = new JMM_Song_Get_Option_V2();
			optionRequest.Call_SongUUID = songUuid;
			optionRequest.Call_ClientSupportHighQualityMR = Manager_Pref.CZZ_HighQualityMR.get();
			// Example: OnlySolo asks for the top-20 list, DuetGuest asks for the partner's song
			// and user UUID, and PossibleDuetHost asks for both the top-20 and duet top-20 lists
			// of the same song.
			if (duetRole == DuetRole.OnlySolo)
			{
				optionRequest.Call_Op3_SongUUID_Top20 = songUuid;
			} //
			else if (duetRole == DuetRole.DuetGuest)
			{
				optionRequest.Call_Op3_SongUUID_DuetOther = songUuid;
				optionRequest.Call_Op3_UserUUID_DuetOther = userUuid;
			} //
			else if (duetRole == DuetRole.PossibleDuetHost)
			{
				optionRequest.Call_Op3_SongUUID_Top20 = songUuid;
				optionRequest.Call_Op3_SongUUID_DuetTop20 = songUuid;
			} //
			// The listener links the reply to the presenter and then reports through
			// pResultCallback, which drives the success and failure handling above.
			Tool_App.createJMMSender(optionRequest).setResultListener(new SingingPresenter.OptionResultListener(presenter, pResultCallback)).start();
		} //

		// When ads apply, loading shows while a rewarded ad loads, with the ad unit chosen by
		// whether the current country is Japan. Singing starts after the ad closes or fails to
		// load, so an ad problem never blocks the start.
		this.optionView.setOnStartButtonClickListener(new View.OnClickListener() {
			@Override public void onClick(View v)
			{
				if (AdBannerFactory.shouldShowAd())
				{
					showLoading();
					AdBannerFactory.loadRewardedAd(getMLActivity(), Tool_App.getCurrentCountry() == JMCountry.Japan ? "ca-app-pub-0000000000000000/0000000000" : "N_AOS_Interstitial_Startsong_AdX", new AdLoadCallback()
					{
						@Override public void onAdReady(RewardedAd ad) {
							hideLoading();
							ad.show(getMLActivity(), null);
						}

						@Override public void onAdClosed() {
							super.onAdClosed();
							hideLoading();
							onStartButtonClicked();
						}

						@Override public void onAdFailedToLoad(LoadAdError adError) {
							super.onAdFailedToLoad(adError);
							hideLoading();
							Log.d("테스트", "All onAdFailedToLoad = " + adError);
							onStartButtonClicked();
						}
					});
				}
				else
				{
					onStartButtonClicked();
				}
			} //
		});

		this.optionView.setOnHighlightStartButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// The flag is set before the ad flow, so it is already in place when
				// onStartButtonClicked runs after the ad.
				highlightRequested = true;
				if (AdBannerFactory.shouldShowAd()){
					showLoading();
					AdBannerFactory.loadRewardedAd(getMLActivity(), Tool_App.getCurrentCountry() == JMCountry.Japan ? "ca-app-pub-0000000000000000/0000000000" : "N_AOS_Interstitial_Startsong_AdX", new AdLoadCallback(){
						@Override
						public void onAdReady(RewardedAd ad)
						{
							hideLoading();
							ad.show(getMLActivity(), null);
						}

						@Override public void onAdClosed()
						{
							super.onAdClosed();
							hideLoading();
							onStartButtonClicked();
						}

						@Override public void onAdFailedToLoad(LoadAdError adError) {
							super.onAdFailedToLoad(adError);
							hideLoading();
							Log.d("테스트", "Highlight onAdFailedToLoad = " + adError);
							onStartButtonClicked();
						}
					});
				}
				else
				{
					onStartButtonClicked();
				}
			} //
		});

		// ---------------------------------------------------
		// Free User Preview Start Button
		// ---------------------------------------------------
		optionView.setOnFreeUserPreviewStartButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{

				// Preview is allowed only in duet mode or with the original key. In that case an
				// ad is always loaded, with no shouldShowAd check, and the reservation flag is
				// set. Otherwise a toast explains it and the key pager returns to its first page.
				if (optionView.isDuetMode() || optionView.getStreamGender() == KeyMode.Original) {
					Manager_Singing.reserveAfterLogin = true;
					Manager_Singing.isReserving = false;
					showLoading();
					AdBannerFactory.loadRewardedAd(getMLActivity(), Tool_App.getCurrentCountry() == JMCountry.Japan ? "ca-app-pub-0000000000000000/0000000000" : "N_AOS_Interstitial_Startsong_AdX", new AdLoadCallback(){
						@Override
						public void onAdReady(RewardedAd ad) {
							hideLoading();
							ad.show(getMLActivity(), null);
						}

						@Override public void onAdClosed()
						{
							super.onAdClosed();
							hideLoading();
							onStartButtonClicked();
						}

						@Override public void onAdFailedToLoad(LoadAdError adError) {
							super.onAdFailedToLoad(adError);
							hideLoading();
							Log.d("테스트", "All onAdFailedToLoad = " + adError);
							onStartButtonClicked();
						}
					});
				}
				else
				{
					JMProject_AndroidApp.toast(R.string.sing_option_preview_no_change_key);
					optionView.keyViewPager.setCurrentItem(0);
				} //

			} //
		});

		optionView.setOnFreeUserOneTimeStartButtonClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Fetches the coin balance first, then decides between the shop and the one-time
				// ticket dialog.
				showLoading();
				LoadingCallback coinCallback = new LoadingCallback() {
					@Override
					public void onComplete(boolean isBackBtn, MLContent_Loading mActivity) {
						hideLoading();

						if (firstTicket == null)
							return;

						// Example: with 50 coins and a ticket price of 100, the user is sent to
						// ItemShop on tab 1, or sees a toast where purchases are not sold. With
						// 100 or more coins, the one-time dialog opens.
						if(coinInfo.mCoin < firstTicket.mItemPriceCoinResult){
							if (Manager_Pref.CZZ_Is_Sellable_Country.get() == false) {
								JMProject_AndroidApp.toast(R.string.store_unsupported_purchase);
							} else {
								SingOptionMain.this.dismiss();
								ContentStack.openContent(new ItemShop(false, 1, true, requestedSong, userPosting, mlContent));
							} //
						}
						else{
							final SingOneTimeDialog singOneTimeDialog = new SingOneTimeDialog(mlContent, coinInfo.mCoin);
							singOneTimeDialog
									.setOnSubmitListener(new OnDialogResultListener() {
										@Override
										public void onDialogResult(Dialog__Progenitor pDialog) {
											purchaseTicket();
										}

										public void purchaseTicket() {
											// The callback receives both this dialog and the
											// one-time dialog, and is passed to useSingTicket,
											// which selects the ticket before it completes.
											LoadingCallback pResultCallback = new DismissOnCompleteCallback(SingOptionMain.this, singOneTimeDialog);
											SingOptionMain.this.useSingTicket(pResultCallback);
										} //

									})
									.setOnCancelListener(new OnDialogResultListener() {
										@Override
										public void onDialogResult(Dialog__Progenitor pDialog) {
											closeDialog();
										}

										public void closeDialog() {
											singOneTimeDialog.dismiss();
										} //

									})
									.show();
						} //
					} //

					@Override
					public void onFailed(ErrorType pErrorType, MLContent_Loading mActivity) {
						super.onFailed(pErrorType, mActivity);
						// Coin lookup failure, including having no network, only hides loading and
						// leaves the options open.
						hideLoading();
					} //
				};

				SingOptionMain.this.getCoinInfo(coinCallback);
			} //
		});

		optionView.setOnFreeUserPremiumStartButtonClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Premium opens ItemShop on tab 0, with the song and posting so the shop knows
				// what was being sung; unsellable countries get a toast instead.
				if (Manager_Pref.CZZ_Is_Sellable_Country.get() == false) {
					JMProject_AndroidApp.toast(R.string.store_unsupported_purchase);
				} else {
					SingOptionMain.this.dismiss();
					ContentStack.openContent(new ItemShop(false, 0, true, requestedSong, userPosting, mlContent));
				} //
			} //
		});


		optionView.setOnCloseButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// Logs the exit with the UUID of the loaded song before closing.
				AnalyticsEvents.logEventWithParam("sing_option_exit", String.valueOf(song.mSongUUID.mUUID));
				SingOptionMain.this.hideLoading();
				SingOptionMain.this.dismiss();
			} //
		});

		optionView.setOnTicketPopupCloseButtonClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				optionView.ticketLayout.setVisibility(View.GONE);
			} //
		});

		optionView.setOnTicketPopupConfirmButtonClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Same routing as the premium button: a toast where purchases are not sold,
				// otherwise this dialog closes and ItemShop opens on tab 0.
				if (Manager_Pref.CZZ_Is_Sellable_Country.get() == false) {
					JMProject_AndroidApp.toast(R.string.store_unsupported_purchase);
					return;
				} //
				SingOptionMain.this.dismiss();
				ContentStack.openContent(new ItemShop(false, 0, true, requestedSong, userPosting, mlContent));
			} //
		});


		// Records whether the options were entered from a contest, as "1" or "0".
		if(ContentStack.contestFlag() == true)
			AnalyticsEvents.logEventWithParam("sing_option_enter", "1");
		else
			AnalyticsEvents.logEventWithParam("sing_option_enter", "0");

		// Runs after all listeners are attached, so the notice or ear-mic prompt appears over a
		// fully wired view.
		this.processUploadCheck();

		// 이어마이크가 연결되면 안내창 닫기
		headsetReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (isWiredHeadsetConnected()) {
					if (earMicDialog != null)
						earMicDialog.dismiss();
				} //
			} //
		};
		IntentFilter receiverFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
		getMLActivity().registerReceiver(headsetReceiver, receiverFilter);
	} //

	public boolean uploadCheckSkipped = false;

	/**
	 * For user-uploaded songs, a notice comes first and the ear-mic prompt follows only after it
	 * is submitted and no wired headset is found. For other songs, the prompt shows directly when
	 * no wired headset is connected.
	 */
	public void processUploadCheck() {
		if(uploadCheckSkipped == true)
			return;
		if (requestedSong.mIsUserUpload == true) {
			final DialogBasic dialog = new DialogBasic(mlContent);
			dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
			dialog.setContentHtml(LSA2.Contest.Posting18.get());
			dialog.setOnSubmitListener(new OnDialogResultListener() {
				@Override
				public void onDialogResult(Dialog__Progenitor pDialog) {
					dialog.dismiss();
					if (!SingOptionMain.this.isWiredHeadsetConnected()) {
						SingOptionMain.this.showConnectEarMicDialog();
					} //
				}
			});
			dialog.show();
		} //

		else if (!SingOptionMain.this.isWiredHeadsetConnected()) {
			SingOptionMain.this.showConnectEarMicDialog();
		} //
	} //

	/**
	 * Reuses an existing prompt rather than stacking a second one. The dismiss listener clears the
	 * field so the next call builds a fresh prompt.
	 */
	public final void showConnectEarMicDialog() {
		if (earMicDialog == null)
			earMicDialog = new ConnectEarMicDialog(getMLContent());
		earMicDialog.setOnDismissListener(new OnDialogResultListener() {
			@Override
			public void onDialogResult(Dialog__Progenitor pDialog) {
				earMicDialog = null;
			} //
		}).show();
	} //

	//------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------


	@Override
	public boolean onPressed_Back()
	{
		// Hides loading first so an overlay from a pending request does not outlive the back
		// press.
		this.hideLoading();
		return super.onPressed_Back();
	} //

	/**
	 * 닫기 전에 공유된 presenter 상태를 정리한다.
	 */
	@Override
	public void dismiss()
	{
		// Unregistering before super.dismiss ties the receiver's lifetime to this dialog, and
		// nulling it makes repeated dismiss calls skip the unregister.
		if(headsetReceiver != null)
		{
			getMLActivity().unregisterReceiver(headsetReceiver);
			headsetReceiver = null;
		}
		// The presenter's song, its duet and solo posting lists, and the static instance itself
		// are dropped, so the next options dialog starts without them.
		if(SingingPresenter.instance != null)
		{
			SingingPresenter presenter = SingingPresenter.instance;
			presenter.song = null;
			if(presenter.duetPostings != null)
			{
				presenter.duetPostings.clear();
				presenter.duetPostings = null;
			}

			if(presenter.soloPostings != null)
			{
				presenter.soloPostings.clear();
				presenter.soloPostings = null;
			}
			SingingPresenter.instance = null;
		}
		super.dismiss();
	} //

	//------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	public static DuetRole resolveDuetRole(SNSong pSong, SNUserRecorded pDuetOtherUserRecorded, SNUser pDuetOtherUser)
	{
		// Both the partner's recording and user are needed for a guest role; otherwise any song
		// with more than one duet part is treated as host-capable.
		if(pDuetOtherUserRecorded != null && pDuetOtherUser != null)
			return DuetRole.DuetGuest;

		if(pSong.mDuetNumber > 1)
			return DuetRole.PossibleDuetHost;

		return DuetRole.OnlySolo;
	} //

	/**
	 * Returns the part left for the user opposite a partner's recording. Example: a partner on A
	 * gives B and a partner on B gives A, any other part code gives FreeStyle, and no recording
	 * gives NONE.
	 */
	public static SingPart partOf(SNUserRecorded pDuetUserRecorded)
	{
		if(pDuetUserRecorded != null)
		{
			if(pDuetUserRecorded.mPart == SingPart.A.code)
				return SingPart.B;
			else if(pDuetUserRecorded.mPart == SingPart.B.code)
				return SingPart.A;
			else
				return SingPart.FreeStyle;
		} //
		return SingPart.NONE;
	} //

	//
	//
	//

	public class RecordLaunchListener implements PermissionListener
	{
		/**
		 * Play mode chosen in startRecording (555, 557, 569 or 570) and passed to whichever
		 * recording screen is launched.
		 */
		public final int productType;

		public RecordLaunchListener(int productType)
		{
			this.productType = productType;
		} //

		@Override
		public void onPermissionDenied(ArrayList<String> list)
		{
			// Denial only hides loading; the options dialog stays open so the user can try again.
			SingOptionMain.this.hideLoading();
		} //

		@Override
		public void onPermissionGranted()
		{
			// Video mode with a partner recording opens a guest screen: V2 when the recording's
			// duet version is at least 2 or the posting type is FantasticDuo, V1 otherwise.
			// Without a partner recording it opens the duet host screen, and solo mode opens the
			// solo video screen.
			if(optionView.getRecordMode() == E_RecordMode.Video) {
				if (optionView.isDuetMode()) {
					final SingPart duetPart = optionView.getDuetPart();

					if (userRecorded != null) {
						// With the CZZ_DelYoutube preference on, the guest screen opens at once;
						// otherwise it opens only after requireEmailOrGoogle calls back.
						if(Manager_Pref.CZZ_DelYoutube.get())
						{
							if (userRecorded.mDuetVersion >= 2 || userPosting.mSingUserType == E_SingUserType.FantasticDuo) {
								SingRecordVideoDuetGuestV2 mSingRecordVideoDuetGuestV2 = new SingRecordVideoDuetGuestV2(song, productType, song.getLanguageFromCountryTag(), duetPart, userPosting, selectedTicket);
								mSingRecordVideoDuetGuestV2.start(getParentMLContent());
							} else {
								SingRecordVideoDuetGuestV1 singRecordVideoDuetGuest = new SingRecordVideoDuetGuestV1(song, productType, song.getLanguageFromCountryTag(), duetPart, userPosting, selectedTicket);
								singRecordVideoDuetGuest.start(getParentMLContent());
							} //
						}
						else {
							Manager_User.requireEmailOrGoogle(new Manager_User.UserCallback()
							{
								@Override public void onComplete2()
								{
									if (userRecorded.mDuetVersion >= 2 || userPosting.mSingUserType == E_SingUserType.FantasticDuo) {
										SingRecordVideoDuetGuestV2 mSingRecordVideoDuetGuestV2 = new SingRecordVideoDuetGuestV2(song, productType, song.getLanguageFromCountryTag(), duetPart, userPosting, selectedTicket);
										mSingRecordVideoDuetGuestV2.start(getParentMLContent());
									} else {
										SingRecordVideoDuetGuestV1 singRecordVideoDuetGuest = new SingRecordVideoDuetGuestV1(song, productType, song.getLanguageFromCountryTag(), duetPart, userPosting, selectedTicket);
										singRecordVideoDuetGuest.start(getParentMLContent());
									} //
								} //
							});
						}
					} //
					else {
						SingRecordVideoDuetHost singRecordVideoDuetHost = new SingRecordVideoDuetHost(song, productType, song.getLanguageFromCountryTag(), duetPart, selectedTicket);
						singRecordVideoDuetHost.start(getParentMLContent());
					} //
				} //
				else {
					// When Manager_Partner.isPromotionAvailableDate accepts the song's promotion value, solo recording waits for
					// login.
					if (Manager_Partner.isPromotionAvailableDate(song.mPromotion) == true) {
						Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener()
						{
							@Override public void onLoginUpdated()
							{
								SingRecordVideoSolo singRecordVideoSolo = new SingRecordVideoSolo(song, productType, song.getLanguageFromCountryTag(), selectedTicket);
								singRecordVideoSolo.start(getMLContent());
							} //
						});
					} //
					else {
						SingRecordVideoSolo singRecordVideoSolo = new SingRecordVideoSolo(song, productType, song.getLanguageFromCountryTag(), selectedTicket);
						singRecordVideoSolo.start(getMLContent());
					} //
				}
			} //
			else if(optionView.getRecordMode() == E_RecordMode.Audio) {
				// Audio mode mirrors the video branches: a guest screen when a partner recording
				// exists, gated by the same preference, a host screen in duet mode without one,
				// and the solo audio screen otherwise.
				if (optionView.isDuetMode()) {
					final SingPart duetPart = optionView.getDuetPart();

					if (userRecorded != null) {
						if(Manager_Pref.CZZ_DelYoutube.get())
						{
							SingRecordAudioDuetGuest singRecordAudioDuetGuest = new SingRecordAudioDuetGuest(song, productType, song.getLanguageFromCountryTag(), duetPart, userPosting, selectedTicket);
							singRecordAudioDuetGuest.start(getParentMLContent());
						}
						else {
							Manager_User.requireEmailOrGoogle(new Manager_User.UserCallback()
							{
								@Override public void onComplete2()
								{
									SingRecordAudioDuetGuest singRecordAudioDuetGuest = new SingRecordAudioDuetGuest(song, productType, song.getLanguageFromCountryTag(), duetPart, userPosting, selectedTicket);
									singRecordAudioDuetGuest.start(getParentMLContent());
								} //
							});
						}
					} //
					else {
						SingRecordAudioDuetHost singRecordAudioDuetHost = new SingRecordAudioDuetHost(song, productType, song.getLanguageFromCountryTag(), duetPart, selectedTicket);
						singRecordAudioDuetHost.start(getParentMLContent());
					} //
				} //
				else {
					// Same promotion check as the video solo branch: login is required first when
					// the song's promotion is accepted.
					if (Manager_Partner.isPromotionAvailableDate(song.mPromotion) == true) {
						Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener()
						{
							@Override public void onLoginUpdated()
							{
								SingRecordAudioSolo singRecordAudioSolo = new SingRecordAudioSolo(song, productType, song.getLanguageFromCountryTag(), selectedTicket);
								singRecordAudioSolo.start(getParentMLContent());
							} //
						});
					} //
					else {
						SingRecordAudioSolo singRecordAudioSolo = new SingRecordAudioSolo(song, productType, song.getLanguageFromCountryTag(), selectedTicket);
						singRecordAudioSolo.start(getParentMLContent());
					} //
				}
			} //
			else {
				// Off-record mode: duet mode without a partner recording opens the off-record duet
				// host screen, and solo mode opens the off-record solo screen.
				if (optionView.isDuetMode()) {
					if (userRecorded == null) {
						SingPart duetPart = optionView.getDuetPart();
						SingRecordOffDuetHost singRecordOffDuetHost = new SingRecordOffDuetHost(song, productType, song.getLanguageFromCountryTag(), duetPart, selectedTicket);
						singRecordOffDuetHost.start(getParentMLContent());
					} //
				} //
				else {
					SingRecordOffSolo singRecordOffSolo = new SingRecordOffSolo(song, productType, song.getLanguageFromCountryTag(), selectedTicket);
					singRecordOffSolo.start(getParentMLContent());
				} //
			}
			// Runs right after the launch call. When launching waits on login or account
			// callbacks, loading is hidden before the screen opens.
			SingOptionMain.this.hideLoading();
		} //
	} //

	public void onStartButtonClicked()
	{
		// Logs the start with the song UUID through Firebase Analytics before any recording setup.
		Long songUuid = song.mSongUUID.getUUID();
		FirebaseAnalytics firebaseAnalytics = AnalyticsEvents.getAnalytics();
		Bundle bundle = new Bundle();
		bundle.putLong("value", songUuid);
		firebaseAnalytics.logEvent("sing_option_start", bundle);

		showLoading();

		// Only with the test recorder preference on and the native check preference off: Bluetooth
		// A2DP output is checked first, then a wired headset. With any earphone, a
		// ClearTempFileTask runs with a MonitoringOptionCallback instead of starting directly.
		if(Manager_Pref.CZZ_Test_Recorder.get() && !Manager_Pref.CPlayer_Native_Check.get()){
			AudioManager audioManager = (AudioManager)getMLActivity().getSystemService(Context.AUDIO_SERVICE);
			boolean earphone = audioManager.isBluetoothA2dpOn();
			if(earphone == false){
				earphone = audioManager.isWiredHeadsetOn();
			}

			if(earphone == true){
				MonitoringOptionCallback resultCallback = new MonitoringOptionCallback(this);
				new ClearTempFileTask(resultCallback).execute();
			}
			else{
				startRecording();
			}
		}
		else{
			startRecording();
		}
	} //
	public final void startRecording()
	{
		if (song != null)
		{
			boolean isOwnerXing = song.mIs_Owner_XING;
		}
		// Saves the song UUID as a string preference before recording begins.
		Manager_Pref.Eval_Dialog_SongUUID_Now.set(Long.toString(song.mSongUUID.getUUID()));

		showLoading();

		// The record mode is saved for every start, while the key below is saved only for solo
		// starts.
		Manager_Pref.CPlayer_Option_RecordMode_Int.set(optionView.getRecordModeInt());
		if(optionView.isDuetMode() == false)
		{
			KeyMode selectedKey = optionView.getStreamGender();

			// The chosen key is saved under the song's gender: Female, Male, or the dual slot for
			// anything else. The lookup maps the selected key to the KeyMode at its index.
			switch (song.mSongGender_FMD)
			{
				case Female:
					Manager_Pref.CPlayer_Option_StreamingKey_Female.set(KeyMode.values()[selectedKey.indexOf()]);
					break;
				case Male:
					Manager_Pref.CPlayer_Option_StreamingKey_Male.set(KeyMode.values()[selectedKey.indexOf()]);
					break;
				default:
					Manager_Pref.CPlayer_Option_StreamingKey_Dual.set(KeyMode.values()[selectedKey.indexOf()]);
					break;
			} //
		} //


		TabContentManager.getInstance().hideContent(true);
		TabContentManager.getInstance().dismissTaskBar();
		TabContentManager.getInstance().refreshTaskBar();

		// ------------------------------------------------------------------------------------------
		// 어느 모드로 시작할것인가?
		// 1. 파트, 듀엣여부, 녹음모드, 전곡/하이라이트/시작키
		// ------------------------------------------------------------------------------------------


		final int playMode;
		// Highlight mode needs the CZZ_HighLight preference plus either the highlight button or a
		// guest join of a posting recorded in 569 or 570. Each branch uses the first code in duet
		// mode or with the original key. Example: a solo full-song start with a changed key gives
		// 557, and a duet highlight gives 569.
		if(Manager_Pref.CZZ_HighLight.get() == true && highlightRequested == true)
		{// code : 569, 570 : Highlight
			playMode = optionView.isDuetMode() || optionView.getStreamGender() == KeyMode.Original ? 569 : 570;
			// Highlight modes swap in the highlight lyrics key; the full-song branch restores the
			// saved key instead.
			song.mS3Key_Lyrics = song.mHighlight.mS3Key_Highlight_Lyrics;
		} //
		else if(Manager_Pref.CZZ_HighLight.get() == true
				&& userPosting != null
				&& userPosting.mSong != null
				&& resolveDuetRole(userPosting.mSong, userRecorded, user) == DuetRole.DuetGuest
				&& (userPosting.mUserRecorded.mSong_ProductType == 569 || userPosting.mUserRecorded.mSong_ProductType == 570))
		{
			// 하이라이트로 시작해야 하는 상태
			playMode = optionView.isDuetMode() || optionView.getStreamGender() == KeyMode.Original ? 569 : 570;
			song.mS3Key_Lyrics = song.mHighlight.mS3Key_Highlight_Lyrics;
		} //
		else
		{
			// 전곡!!
			playMode = optionView.isDuetMode() || optionView.getStreamGender() == KeyMode.Original ? 555 : 557;

			if(lyricsKey != null){
				song.mS3Key_Lyrics = lyricsKey;
			}
		} //
		// Reset here so the highlight choice applies to this start only.
		highlightRequested = false;
		// ------------------------------------------------------------------------------------------
		// 다음 권한 요청하기
		// ------------------------------------------------------------------------------------------

		RecordLaunchListener launchListener = new RecordLaunchListener(playMode);

		// Each mode asks for its first permission: Video asks for the camera, Audio asks to record
		// audio. Off-record mode asks for storage below the SDK level where Oboe monitoring is
		// supported, and to record audio otherwise. Every chain ends with launchListener.
		if(optionView.getRecordMode() == E_RecordMode.Video){
			SaveChainFirstListener listener = new SaveChainFirstListener(this, launchListener);
			PermissionRequester.requestCamera(listener);
		}
		else if(optionView.getRecordMode() == E_RecordMode.Audio){
			SaveChainSecondListener listener = new SaveChainSecondListener(this, launchListener);
			PermissionRequester.requestRecordAudio(listener);
		}
		else{
			if(Build.VERSION.SDK_INT < MediaNativeOboeAudioRecorder.MONITORING_SUPPORT_SDK_INT){
				PassThroughListener listener = new PassThroughListener(this, launchListener);
				PermissionRequester.requestStorage(listener, PermissionRequester.StorageMode.SAVE_RECORDED_SONG);
			}
			else{
				SaveChainThirdListener listener = new SaveChainThirdListener(this, launchListener);
				PermissionRequester.requestRecordAudio(listener);
			}
		}

	} //

	/**
	 * Offline, it reports NETWORK_DISABLE without a request. A result code of 0 replaces coinInfo
	 * and completes with a null content. Any other code reports NO_DATA.
	 */
	public void getCoinInfo(final LoadingCallback callback) {
		if (!JMProject_AndroidApp.isNetworkAvailable()) {
			callback.onFailed(ErrorType.NETWORK_DISABLE, (MLContent_Loading) this.getMLContent());
			return;
		} //

		Tool_App.createJMMSender(new JMM_User_Coin_Get()).setResultListener(new OnJMMResultListener() {
			@Override public void onResult(JMM jmm) {
				JMM_User_Coin_Get response = (JMM_User_Coin_Get) jmm;
				if (response.Reply_ZZ_ResultCode == 0) {
					coinInfo = response.Reply_CoinInfo;
					callback.onComplete(false, null);
				} //
				else {
					callback.onFailed(ErrorType.NO_DATA, (MLContent_Loading) getMLContent());
				} //
			} //
		}).start();

	}

	/**
	 * Offline, it reports NETWORK_DISABLE at once. Otherwise it refetches the sing-ticket list,
	 * stores it, takes its first item as selectedTicket and completes; a failed reply reports
	 * NO_DATA and leaves selectedTicket unchanged.
	 */
	public void useSingTicket(final LoadingCallback pResultCallback) {
		if (!JMProject_AndroidApp.isNetworkAvailable()) {
			pResultCallback.onFailed(ErrorType.NETWORK_DISABLE, (MLContent_Loading) this.getMLContent());
			return;
		} //

		//get items
		if(this.itemListRequest == null)
			this.itemListRequest = new JMM_Item_Get_List();

		this.itemListRequest.Call_ItemCategory = E_ItemCategory.SingTicket;

		Tool_App.createJMMSender(this.itemListRequest).setResultListener(new OnJMMResultListener() {
			@Override public void onResult(JMM jmm) {
				JMM_Item_Get_List r = (JMM_Item_Get_List) jmm;
				if (r.isSuccess() == true) {
					ticketItems = r.Reply_List_Items;
					selectedTicket = ticketItems.get(0);
					pResultCallback.onComplete(false, (MLContent_Loading)getMLContent());
				} //
				else {
					pResultCallback.onFailed(ErrorType.NO_DATA, (MLContent_Loading) getMLContent());
				} //
			} //
		}).start();
	} //
}
