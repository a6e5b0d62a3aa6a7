package com.sm1.EverySing;

import android.webkit.WebView;
import android.widget.LinearLayout;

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
import com.cyrerio.everysing.server.message.JMM_Audition_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNAudition;

public class C4Settings_06Events extends MLContent {
	private static void log(String pLog) {JMLog.e("C4Settings_06Events] " + pLog);}

	/**
	 * Used both to build the default address and, in onMLWebViewPageFinished, to spot the list
	 * page.
	 */
	private static final String ListURL = "http://board.singapp.example/event.sm?lang=";

	private MLWebView mWV;
	private CMTitleBar mTitleBar;
	/**
	 * on0Create appends a query parameter to this value, so afterwards it no longer matches what
	 * was passed in.
	 */
	public String aURL;
	public C4Settings_06Events() {
		this(ListURL + Tool_App.getBoardLang() + "&country=" + Tool_App.getCountryISO());
	}
	public C4Settings_06Events(String pURL) {
		this.aURL = pURL;
	}
	@Override
	public void on0Create() {
		super.on0Create();
		{
			mTitleBar = new CMTitleBar(getMLContent());
			mTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_event_n, R.drawable.zt_top_btn_title_event_n));
			mTitleBar.setTitle(LSA.Settings.Event.get());
			mTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));

			if (Tool_App.isAbleToChromecast()) {
				mTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
			}

			getRoot().addView(mTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		getRoot().setBackgroundColor(Clrs.Background.getARGB());
		mWV = new MLWebView(getMLContent()) {
			@Override
			protected boolean shouldMLOverrideUrlLoading(MLWebView pView, String url) {
				C4Settings_06Events.log("shouldMLOverrideUrlLoading: " + url);
				try {

					if(url.startsWith("everysing://")) {
						String lURL_Level_1 = url.substring("everysing://".length());
						C4Settings_06Events.log("lURL_Level_1: " + lURL_Level_1);

						// The do/while(false) only gives break a way to leave the parsing once a
						// link has been handled.
						do {
							if(lURL_Level_1.startsWith("audition")) {
								String lURL_Level_2 = lURL_Level_1.substring("audition/".length());
								C4Settings_06Events.log("lURL_Level_2: " + lURL_Level_2);

								if(lURL_Level_2.startsWith("audition_detail")) {
									// A non-numeric id throws NumberFormatException, which the
									// catch below logs before handing the link to the superclass.
									final long lParameter_AudtionUUID = Long.parseLong(lURL_Level_2.substring("audition_detail/".length()));
									C4Settings_06Events.log("lParameter_AudtionUUID: " + lParameter_AudtionUUID);

									new AsyncTask_ProgressDialog(getMLContent(), false) {
										private SNAudition mAudition = null;
										@Override
										public void task2_InBackground() throws Throwable {
											JMM_Audition_Get_List jmm = new JMM_Audition_Get_List();
											jmm.Call_AuditionUUID = lParameter_AudtionUUID;
											// The send, the success flag and a non-empty reply
											// must all pass; otherwise the throw leaves mAudition
											// null.
											if(Tool_App.sendJMM(jmm) == true && jmm.isSuccess() == true && jmm.Reply_List_Audition.size() > 0) {
												mAudition = jmm.Reply_List_Audition.get(0);
											} else {
												throw new IllegalStateException("JMM 실패");
											}
										}
										@Override
										public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
											super.task9_InPostExecute(pE, pIsCancelled);
											// Cancel is checked first. A thrown failure leaves
											// mAudition null, so it takes the second branch, and
											// the pE branch runs only when an audition came back
											// together with an error.
											if(pIsCancelled == true) {
												Tool_App.toastL(LSA.Basic.Cancel.get());
											} else if(mAudition == null) {
												Tool_App.toastL(LSA.Audition.ThisAuditionIsNotAvailable.get());
												JMLog.uex(new NullPointerException("Audition 정보 가져오는거 실패"));
											} else if(pE != null) {
												Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
												JMLog.ex(pE);
											} else {
												getMLActivity().setStartActivityAnimation(R.anim.slide_in_from_bottom, R.anim.stay);
												// The agreement content starts in a new activity,
												// sliding in from the bottom while the current
												// screen stays.
												getMLActivity().startActivity(new CZZ_MLContentRoot(new CAudition_1Agreement(mAudition, null)));
											}
										}
									}.executeAsyncTask();
									break;
								}
							}
						} while(false);

						return true;
					}
				} catch(Throwable e) {
					JMLog.uex(e);
				}
				return super.shouldMLOverrideUrlLoading(pView, url);
			}

			@Override
			public void onMLWebViewPageFinished(WebView pView, String pUrl) {
				// A null title or the list address keeps the default Events title.
				if(pView.getTitle() != null && !pUrl.startsWith(ListURL)) {
					mTitleBar.setTitle(pView.getTitle());
				} else {
					mTitleBar.setTitle(LSA.Settings.Event.get());
				}
				super.onMLWebViewPageFinished(pView, pUrl);
			}
		};
		// Adds the flag with ? when the address has no query yet, otherwise with &; for example
		// ...event.sm?lang=en becomes ...?lang=en&everysing_protocol_available=true.
		aURL += (aURL.contains("?") ? "&" : "?") + "everysing_protocol_available=true";
		log("URL: " + aURL);
		mWV.loadUrl(aURL);
		getRoot().addView(mWV.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		// The read time is saved once per creation, before any page has finished loading.
		Manager_Pref.CZZ_Setting_Events_LastReadDateTime.set(JMDate.getCurrentTime());
	}
	@Override
	public void on3Resume() {
		super.on3Resume();
		Manager_Analytics.sendView("/settings/event_list");
	}
	@Override
	public boolean onPressed_Back() {
		boolean lReturn = false;
		// Web history is used first, so Back leaves this screen only when the web view has no
		// earlier page.
		if(mWV.getWebView().canGoBack()) {
			mWV.getWebView().goBack();
			lReturn = true;
		} else {
			lReturn = super.onPressed_Back();
		}
		return lReturn;
	}
}
