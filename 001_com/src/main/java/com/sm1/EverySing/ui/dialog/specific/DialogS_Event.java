/*
 * Shows a full-screen event popup whose body is a web page sized to the event, with a close button
 * and a "do not show for 3 days" checkbox below it. showIf fetches the event list off the UI
 * thread, drops events the user has rejected, and posts the building of a dialog for one randomly
 * picked remaining event to the UI thread. The page's redirect.sm links are intercepted and turned
 * into tab switches, a song lookup that opens sing options, a YouTube open or an external view
 * intent. The static sDialog tracks the most recently built instance so isShowing can report on
 * it.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.C00Root;
import com.sm1.EverySing.C4My_50Notices;
import com.sm1.EverySing.C4My_60Events;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Events;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Youtube;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLWebView;
import com.cyrerio.everysing.server.message.JMM_Event_Get_List;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNEvent;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class DialogS_Event extends Dialog__Parent_Blank {

	/**
	 * Most recently constructed popup. It is set in the constructor and cleared in onDismiss only
	 * when it still refers to the dismissed instance, so an older dialog's dismissal cannot clear
	 * a newer one.
	 */
	private static DialogS_Event sDialog = null;
	private SNEvent mEvent;
	private MLWebView mWV_Event;

	static void log(String pLog) {
		JMLog.e("DialogS_Event] " + pLog);
	}

	public DialogS_Event(final MLContent pMLContent, SNEvent pEvent) {
		super(pMLContent);
		sDialog = this;
		mEvent = pEvent;

		// Copies the current window attributes and widens them to MATCH_PARENT so the dialog
		// covers the screen; the root container and root view are stretched the same way.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window lWindow = getDialog().getWindow();
		lp.copyFrom(lWindow.getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lWindow.setAttributes(lp);
		getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		getRoot().setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// The web view is 854 units wide in the 1080-wide scalable layout and at most 1005 tall:
		// an event height of 600 gives 600, 2000 is capped at 1005, and a height of zero or below
		// falls back to 1005.
		float lWebView_Width = 854.0f;
		float lWebView_Height = 1005.0f;
		lWebView_Height = Math.min(lWebView_Height, pEvent.mHeight);
		if (lWebView_Height <= 0) {
			lWebView_Height = 1005.0f;
		}

		// Design height is the web view height plus 400 units, which holds the 80-unit top offset
		// and the 180-unit checkbox strip placed under the web view.
		MLScalableLayout lSL_Root = new MLScalableLayout(getMLContent(), 1080, 400 + lWebView_Height);
		getRoot().addView(lSL_Root.getView());

		mWV_Event = new MLWebView(getMLContent()) {

			@Override
			public void onMLSizeChanged(int pW, int pH, int pOw, int pOh) {
				super.onMLSizeChanged(pW, pH, pOw, pOh);
				// The URL carries the measured width, so the page is loaded only once the view has
				// a real size; sizes of 100 pixels or less are skipped. Each later qualifying size
				// change loads the page again.
				if (pW <= 100 || pH <= 100) {
					return;
				}

				// A logged-in user (non-zero UUID) is sent as the UUID's bytes in web-safe Base64;
				// otherwise the u parameter is empty.
				String lUser = "";
				if (Manager_Login.getUserUUID() != 0) {
					String l64 = JMBase64.encodeWebSafe(Tool_Common.longToByte(Manager_Login.getUserUUID()), false);
					lUser = l64 + "";
				}

				String lURL = "https://www.singapp.example/event_page.sm?id=" + mEvent.getID() + "&width=" + pW + "&u=" + lUser + "&country=" + Tool_App.getCountryISO() + "&lang=" + Tool_App.getLanguageISO();
				log(lURL);
				mWV_Event.loadUrl(lURL);

			}

			@Override
			protected boolean shouldMLOverrideUrlLoading(MLWebView pView, String pUrl) {
				log("shouldMLOverrideUrlLoading pUrl:" + pUrl);

				// Only links containing redirect.sm are handled here. Their type query parameter
				// picks the in-app action: my, town and top switch to tabs 4, 3 and 1, while
				// notice and event open tab 4 with a page built from the optional id.
				if (pUrl.contains("redirect.sm")) {
					try {
						Map<String, String> lTail = splitQuery(new URL(pUrl));
						String lType = lTail.get("type");
						if (lType.compareTo("my") == 0) {
							// MY

							C00Root.setTab(4);
							DialogS_Event.this.dismiss();

						} else if (lType.compareTo("town") == 0) {
							// TOWN
							C00Root.setTab(3);
							DialogS_Event.this.dismiss();

						} else if (lType.compareTo("top") == 0) {
							// TOP
							C00Root.setTab(1);
							DialogS_Event.this.dismiss();

						} else if (lType.compareTo("notice") == 0) {
							// NOTICE
							if (lTail.get("id") != null) {
								C00Root.setTab(4, true, new C4My_50Notices(Tool_Common.getNoticeURL_Mobile(lTail.get("id"))));
							} else {
								C00Root.setTab(4, true, new C4My_50Notices());
							}

							DialogS_Event.this.dismiss();

						} else if (lType.compareTo("event") == 0) {
							if (lTail.get("id") != null) {
								C00Root.setTab(4, true, new C4My_60Events(Tool_Common.getEventURL_Mobile(lTail.get("id"))));
							} else {
								C00Root.setTab(4, true, new C4My_60Events());
							}

							DialogS_Event.this.dismiss();
						} else if (lType.compareTo("sing") == 0) {
							if (lTail.get("id") != null) {

								// The song is looked up by its key on a background task with a
								// progress dialog. The popup is dismissed and the sing options
								// opened only after the lookup succeeds; cancel or failure only
								// shows a toast and leaves the popup open.
								final String lSongID = lTail.get("id");

								new AsyncTask_IndeterminateDialog(getMLContent()) {
									JMM_Song_Get_List jmm = new JMM_Song_Get_List();

									@Override
									public void task2_InBackground() throws Throwable {

										SNSong s = new SNSong();
										s.mSongUUID.setUKey(lSongID);
										jmm.Call_SongUUIDs.add(s);

										// A send failure, an unsuccessful reply or an empty song
										// list each become an IOException, which reaches
										// task9_InPostExecute as pE.
										if (Tool_App.sendJMM(jmm) == false || jmm.isSuccess() == false || jmm.Reply_List_Songs.size() <= 0) {
											throw new IOException("JMM_Song_Get_List failure SongID:" + lSongID + " UUID:" + s.mSongUUID);
										}

									}

									@Override
									public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
										super.task9_InPostExecute(pE, pIsCancelled);
										if (pIsCancelled) {
											Tool_App.toast(LSA.Basic.Cancel.get());
											return;
										}
										if (pE != null) {
											Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
											JMLog.uex(pE);
											return;
										}

										DialogS_Event.this.dismiss();

										DialogS_CPlayer_SingOption.show(Tool_App.getCurrentMLContent(), true, jmm.Reply_List_Songs.get(0), "DialogS_Event");

									}
								}.executeAsyncTask();

							}
						} else if (lType.compareTo("youtube") == 0) {
							// YOUTUBE
							if (lTail.get("id") != null) {
								DialogS_Event.this.dismiss();

								Manager_Youtube.openYouTube(getMLActivity(), lTail.get("id"));

							}
						} else if (lType.compareTo("external") == 0) {
							// EXTERNAL
							if (lTail.get("url") != null) {
								// Unlike the other types, external hands the url to another app
								// through ACTION_VIEW and leaves the popup open.
								Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
								Uri lUri = Uri.parse(lTail.get("url"));
								intent.setData(lUri);
								getMLActivity().startActivity(intent);
							}
						}

						// A redirect link is consumed even when its type is unknown or its id is
						// missing, in which case nothing else happens.
						return true;
					} catch (Throwable e) {
						// Any exception while parsing or handling, such as a missing type
						// parameter making lType null, is logged and the link falls through to the
						// default handling below.
						JMLog.ex(e);
					}
				}

				return super.shouldMLOverrideUrlLoading(pView, pUrl);

			}

			// Splits the query at & and each pair at its first =, URL-decoding both sides as
			// UTF-8; a later duplicate key overwrites an earlier one. For ?type=sing&id=12 it
			// yields type to sing and id to 12.
			public Map<String, String> splitQuery(URL url) throws UnsupportedEncodingException {
				Map<String, String> query_pairs = new LinkedHashMap<String, String>();
				String query = url.getQuery();
				String[] pairs = query.split("&");
				for (String pair : pairs) {
					int idx = pair.indexOf("=");
					query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
				}
				return query_pairs;
			}
		};

		log("===============pEvent.mHeight:" + pEvent.mHeight);

		// Pages at least 1005 tall exceed the capped view and stay scrollable. Shorter pages fit
		// fully, so the scroll bar is hidden and move events are consumed to stop dragging, while
		// taps still reach the page.
		if (pEvent.mHeight >= 1005) {
			mWV_Event.getWebView().setVerticalScrollBarEnabled(true);
		} else {
			mWV_Event.getWebView().setVerticalScrollBarEnabled(false);
			mWV_Event.getWebView().setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_MOVE)
						return true;
					return false;
				}
			});
		}

		mWV_Event.getWebView().setVerticalScrollbarOverlay(true);
		mWV_Event.getWebView().getSettings().setBuiltInZoomControls(false);
		mWV_Event.getWebView().getSettings().setSupportZoom(false);
		mWV_Event.getWebView().setHorizontalScrollBarEnabled(false);
		lSL_Root.addView(mWV_Event.getView(), 113, 80, lWebView_Width, lWebView_Height);

		// Closing by this button or the back key records the close time; the checkbox below
		// instead records a rejection of this event's UUID, which showIf later uses to filter
		// events out.
		ImageView lIV_Close = lSL_Root.addNewImageView_Old(Tool_App.createButtonDrawable(R.drawable.zd_dialogs_event_close_btn_n, R.drawable.zd_dialogs_event_close_btn_p), 885, 5, 164, 163);
		lIV_Close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pV) {
				Manager_Events.setCZZ_EventPopup_LastClosedDateTime(JMDate.getCurrentTime());
				dismiss();
			}
		});

		// A translucent grey strip under the web view forms the backdrop of the checkbox, which is
		// placed over the same 854 by 180 area.
		ColorDrawable lCD = new ColorDrawable(Color.argb(50, 149, 149, 149));
		lSL_Root.addNewImageView_Old(lCD, 113, 80 + lWebView_Height, 854, 180);

		MLRadioButton lRB_3Days = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Check_Blue, LSA.Basic.DoNotShowForA3Days.get());
		lRB_3Days.getView().setGravity(Gravity.CENTER);
		lRB_3Days.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		lRB_3Days.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {

			@Override
			public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
				// Only checking the box acts: it stores the current time and the event UUID, then
				// closes the popup at once.
				if (pIsSelected) {
					Manager_Events.setCZZ_EventPopup_LastRejectedDateTime(JMDate.getCurrentTime(), JMDate.getCurrentTime(), mEvent.mEventUUID);
					dismiss();
				}
			}
		});
		lSL_Root.addView(lRB_3Days.getView(), 113, 80 + lWebView_Height, 854, 180);
		
	}

	@Override
	public boolean onPressed_Back() {
		Manager_Events.setCZZ_EventPopup_LastClosedDateTime(JMDate.getCurrentTime());
		return super.onPressed_Back();
	}

	/**
	 * The reply is delivered off the UI thread, so the rejection filtering runs there and only the
	 * dialog creation is posted to the UI thread. Nothing is shown if the request fails, returns
	 * no events, or every returned event was rejected.
	 */
	public static void showIf(final MLContent pMLContent) {
		log("마지막으로 닫은 시간:" + Manager_Events.getLastClosedDateTime());
		log("showIf 1");
		JMM_Event_Get_List jmm_event = new JMM_Event_Get_List();
		jmm_event.Call_IsQATestDevice = JMLog.isDebugging();
		Tool_App.createSender(jmm_event).setReplyNotOnUIThread().setResultListener(new OnJMMResultListener<JMM_Event_Get_List>() {
			@Override
			public void onResult(final JMM_Event_Get_List pJmm) {
				if (pJmm.isSuccess() && pJmm.Reply_List_Events.size() > 0) {
					log("showIf 2:" + "  " + pJmm.Reply_List_Events.size());

					JMVector<Manager_Events.Event> rejectedEventList = Manager_Events.getCZZ_EventPopup_RejectedList();

					for (int i = 0; i < rejectedEventList.size(); i++) {
						log(i + ":" + rejectedEventList.elementAt(i).mEventUUID);
						log("거부한 이벤트 UUID:" + rejectedEventList.elementAt(i).mEventUUID);
						for (int j = 0; j < pJmm.Reply_List_Events.size(); j++) {
							// Events are matched to stored rejections by UUID and removed from the
							// reply list in place.
							if (rejectedEventList.elementAt(i).mEventUUID == pJmm.Reply_List_Events.get(j).mEventUUID) {
								pJmm.Reply_List_Events.remove(j);
							}
						}
					}

					log("Reply Size:" + pJmm.Reply_List_Events.size());

					if (pJmm.Reply_List_Events.size() == 0) {
						return;
					}

					Tool_App.post(new Runnable() {

						@Override
						public void run() {
							// Math.random() times the size, truncated to int, gives an index from
							// 0 to size minus 1; with three events, 0.7 gives 2.1 and picks index
							// 2.
							new DialogS_Event(pMLContent, pJmm.Reply_List_Events.get((int) (Math.random() * pJmm.Reply_List_Events.size()))).show();
						}
					});
				}
			}
		}).start();
	}

	@Override
	public void onDismiss(DialogInterface pArg0) {
		super.onDismiss(pArg0);
		if (sDialog == this)
			sDialog = null;
	}

	/**
	 * True only while the last constructed popup still exists and its underlying dialog is
	 * showing.
	 */
	public static boolean isShowing() {
		return sDialog != null && sDialog.getDialog() != null && sDialog.getDialog().isShowing();
	}
}
