package com.sm1.EverySing;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.AsyncTask_ProgressDialog;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLWebView;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.message.JMM_Audition_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNAudition;

public class C4My_60Events extends MLContent {

	public void log(String pLog) {
		JMLog.e("C4My_60Events] " + pLog);
	}

	/**
	 * The same prefix is checked in onMLWebViewPageFinished to tell the event list page apart from
	 * pages reached from it.
	 */
	private static final String ListURL = "http://board.app.example/event.sm?lang=";
	/**
	 * Both are fields because the web view callbacks and onPressed_Back use them after on0Create
	 * returns.
	 */
	private CMTitleBar mTitleBar;
	private MLWebView mWV;

	public String aURL;

	public C4My_60Events() {
		this(ListURL + Tool_App.getBoardLang() + "&country=" + Tool_App.getCountryISO());
	}

	public C4My_60Events(String pURL) {
		aURL = pURL;
	}

	@Override
	public void on0Create() {
		super.on0Create();
		mTitleBar = new CMTitleBar(getMLContent());
		mTitleBar
				.setLHSButton(Tool_App
						.createButtonDrawable(
								R.drawable.zt_top_btn_title_event_n,
								R.drawable.zt_top_btn_title_event_n));
		mTitleBar.setTitle(LSA.Settings.Event.get());

		mTitleBar.setBackgroundDrawable(new RD_Resource(
				R.drawable.zt_top_bg_yellow));

		if (Tool_App.isAbleToChromecast()) {
			mTitleBar.addRHSView(Manager_ChromeCast
					.createMediaRouteButton(getMLContent()).getView());
		}

		getRoot().addView(mTitleBar.getView(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		getRoot().setBackgroundColor(Clrs.Background.getARGB());

		mWV = new MLWebView(getMLContent()) {
			// Handles in-app links of the form everysing://audition/audition_detail/<uuid>
			@Override
			protected boolean shouldMLOverrideUrlLoading(MLWebView pView,
					final String pUrl) {
				log("shouldMLOverrideUrlLoading: " + pUrl);

				try {
					if (pUrl.startsWith("everysing://")) {
						String lURL_Level_1 = pUrl.substring("everysing://"
								.length());
						log("lURL_Level_1: " + lURL_Level_1);

						if (lURL_Level_1.startsWith("audition")) {
							String lURL_Level_2 = lURL_Level_1
									.substring("audition/".length());
							log("lURL_Level_2: " + lURL_Level_2);

							if (lURL_Level_2.startsWith("audition_detail")) {
								final long lParameter_AudtionUUID = Long
										.parseLong(lURL_Level_2
												.substring("audition_detail/"
														.length()));
								log("lParameter_AudtionUUID: "
										+ lParameter_AudtionUUID);
								new AsyncTask_ProgressDialog(getMLContent(),
										false) {
									private SNAudition mAudition = null;

									@Override
									public void task2_InBackground()
											throws Throwable {
										JMM_Audition_Get_List jmm = new JMM_Audition_Get_List();
										jmm.Call_AuditionUUID = lParameter_AudtionUUID;
										// Only the first audition in the reply is used. A failed
										// send, an unsuccessful reply or an empty list throws,
										// which leaves mAudition null.
										if (Tool_App.sendJMM(jmm)
												&& jmm.isSuccess()
												&& jmm.Reply_List_Audition
														.size() > 0) {
											mAudition = jmm.Reply_List_Audition
													.get(0);
										} else
											throw new IllegalStateException(
													"JMM 실패");
									};

									@Override
									public void task9_InPostExecute(
											Throwable pE, boolean pIsCancelled) {
										super.task9_InPostExecute(pE,
												pIsCancelled);

										// A failed fetch leaves mAudition null, so it is reported
										// as the audition being unavailable. Cancellation is
										// checked first and shows only a cancel toast.
										if (pIsCancelled) {
											Tool_App.toastL(LSA.Basic.Cancel
													.get());
										} else if (mAudition == null) {
											Tool_App.toastL(LSA.Audition.ThisAuditionIsNotAvailable
													.get());
											JMLog.uex(new NullPointerException(
													"Audition 정보 가져오는거 실패"));
										} else if (pE != null) {
											Tool_App.toastL(LSA.Error.FailedByUnknownReason
													.get());
											JMLog.ex(pE);
										} else {
											// The animation is set before startActivity so that
											// the agreement screen slides in from the bottom.
											getMLActivity()
													.setStartActivityAnimation(
															R.anim.slide_in_from_bottom,
															R.anim.stay);
											getMLActivity()
													.startActivity(
															new CZZ_MLContentRoot(
																	new CAudition_1Agreement(
																			mAudition,
																			null)));
										}
									};

								}.executeAsyncTask();
							}
						}

						return true;
					}
				} catch (Throwable e) {
					JMLog.uex(e);
				}

				return super
						.shouldMLOverrideUrlLoading(pView, pUrl);
			};

			@Override
			public void onMLWebViewPageFinished(WebView pView,
					final String pUrl) {
				// The list page keeps the localized event title, and so does any page without a
				// title. The default address still starts with ListURL after the extra parameter
				// is added, so it also matches.
				if (pView.getTitle() != null
						&& !pUrl.startsWith(ListURL)) {
					mTitleBar.setTitle(pView.getTitle());
				} else {
					mTitleBar.setTitle(LSA.Settings.Event.get());
				}

				super.onMLWebViewPageFinished(pView, pUrl);
			}

		};
		// The default address already contains a query string, so it gets
		// &everysing_protocol_available=true, while an address without a query gets the parameter
		// after a question mark. aURL keeps the added parameter afterwards.
		aURL = aURL + (aURL.contains("?") ? "&" : "?")
				+ "everysing_protocol_available=true";
		log("URL: " + aURL);
		mWV.loadUrl(aURL);

		getRoot().addView(mWV.getView(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

		// Like the notice screen, this stores the last-read time at creation rather than after the
		// page loads.
		Manager_Pref.CZZ_Setting_Events_LastReadDateTime.set(JMDate
				.getCurrentTime());

		mAdView = new VS_AdView(getMLContent());

		getRoot().addView(mAdView.getView(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		if (Manager_Pref.CZZ_EverSing_Ad_Enable.get()) {
			if (mAdView != null) {
				mAdView.getView().setVisibility(View.VISIBLE);
			}
		} else {
			if (mAdView != null) {
				mAdView.getView().setVisibility(View.GONE);
			}
		}

	}

	private VS_AdView mAdView;

	@Override
	public void on3Resume() {
		super.on3Resume();

		if(Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.startSession(Tool_App.getContext());
		}
		Manager_Analytics.sendView("/settings/event_list");
	}

	@Override
	public void on7Pause() {
		super.on7Pause();

		if(Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.endSession();
		}
	}

	@Override
	public boolean onPressed_Back() {
		// Back first steps through the web view's history, and super handles it only once no
		// earlier page remains.
		if (mWV.getWebView().canGoBack()) {
			mWV.getWebView().goBack();
			return true;
		}
		return super.onPressed_Back();
	}

}
