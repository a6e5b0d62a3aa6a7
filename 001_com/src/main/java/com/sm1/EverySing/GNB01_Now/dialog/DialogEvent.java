/*
 * Fetches the server's event list, filters out events the user suppressed or saw last, and hands
 * what remains to a random-pick task. Each event is shown as a popup whose web content is sized
 * from the event's width and height. Suppression state lives in the shared Manager_Events store
 * and the CZZ_Event_Popup_Recent preference. The popup writes them when dismissed or backed out
 * of, and loadEventList reads them on the next fetch. Ticking the checkbox adds a dated entry that
 * hides that event until the entry is pruned.
 */
package com.sm1.EverySing.GNB01_Now.dialog;

import com.sm1.EverySing.Common.LSA2;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.dialog.DialogBlank;
import com.sm1.EverySing.Common.view.CommonCheckboxType1;
import com.sm1.EverySing.Common.view.CommonWebView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Events;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Event_Get_List;
import com.cyrerio.everysing.server.structure.SNEvent;
import com.cyrerio.everysing.server.structure.Tool_Common;

import app.analytics.AnalyticsEvents;
import app.now.event.RandomEventDialogTask;

public class DialogEvent extends DialogBlank {

	public ImageView closeImageView = null;
	public FrameLayout contentLayout = null;
	public CommonCheckboxType1 checkbox = null;
	public CommonWebView webView = null;

	public SNEvent event;

	public DialogEvent(MLContent mlContent, final SNEvent event) {
		super(mlContent);

		WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
		lp.dimAmount = 0.05f;
		getDialog().getWindow().setAttributes(lp);

		this.event = event;
		getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		getRoot().setBackgroundColor(Tool_App.getCompatColor(getMLActivity(), R.color.dialog_bg_dim_color));
		getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		getRoot().setGravity(Gravity.CENTER);
		LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_main_popup_layout, getRoot(), false);
		getRoot().addView(view);

		closeImageView = (ImageView) view.findViewById(R.id.dialog_main_popup_layout_close_imageview);
		closeImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});
		
		contentLayout = (FrameLayout) view.findViewById(R.id.dialog_main_popup_layout_content_layout);
		checkbox = (CommonCheckboxType1) view.findViewById(R.id.dialog_main_popup_layout_3days_checkbox);
		checkbox.setCheckBoxText(LSA2.Common.Dialog19_1.get());
		webView = new CommonWebView(getMLContent(), true) {
			@Override
			public void onSizeChanged(int w, int h, int oldw, int oldh)
			{
				super.onSizeChanged(w, h, oldw, oldh);
				// Loading waits until the view has a real size, because the page width is passed
				// in the URL; each later resize above 100 by 100 reloads with the new width. The u
				// parameter stays empty for a user UUID of 0; otherwise it holds the UUID's bytes
				// in web-safe Base64.
				if(w > 100 && h > 100)
				{
					String u = "";
					if(Manager_User.getUserUUID() != 0)
						u= JMBase64.encodeWebSafe(Tool_Common.longToByte(Manager_User.getUserUUID()) ,false);
					String url = Tool_App.appendCommonQueryParams("https://www.everysing.com/event_page.sm?id=" + DialogEvent.this.event.getID() + "&width=" + w + "&u=" + u);

					DialogEvent.this.webView.loadUrl(url);
					DialogEvent.this.webView.requestLayout();

				}
			}

			@Override
			public boolean shouldMLOverrideUrlLoading(CommonWebView webView, String uri) {
				return super.shouldMLOverrideUrlLoading(webView, uri);
			}
		};

		webView.setOnDismissListener(new CommonWebView.OnDismissListener() {
			@Override
			public void onDismiss() {
				dismiss();
			}
		});


		// When the event's height reaches the fixed content height, the page may need scrolling.
		// Otherwise scrolling is off and ACTION_MOVE events are consumed so the page cannot be
		// dragged, while taps still pass through.
		if(event.mHeight >= getMLActivity().getResources().getDimension(R.dimen.dialog_main_popup_layout_content_layout_height))
		{
			webView.getWebView().setVerticalScrollBarEnabled(true);
		}
		else
		{
			webView.getWebView().setVerticalScrollBarEnabled(false);
			webView.getWebView().setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					if(motionEvent.getAction() == MotionEvent.ACTION_MOVE)
						return true;
					return false;
				}
			});
		}

		float width = (int)getMLActivity().getResources().getDimension(R.dimen.dialog_popup_layout_width);
		// The height keeps the event's aspect ratio at the popup width, and the float cast avoids
		// integer division. For example, an event of 400 by 600 at a width of 300 gives
		// 600/400*300 = 450.
		int height = (int)((float)event.mHeight/event.mWidth * width);

		webView.getWebView().setVerticalScrollbarOverlay(true);
		webView.getWebView().getSettings().setBuiltInZoomControls(false);
		webView.getWebView().getSettings().setSupportZoom(false);
		webView.getWebView().setHorizontalScrollBarEnabled(false);
		contentLayout.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
		setOnDismissListener(new OnDialogResultListener<DialogBlank>() {
			public void recordDismissal() {
				long today = JMDate.getCurrentTime();
				Manager_Events.get().mLastClosedDateTime = today;
				Manager_Events.save();
				Manager_Pref.CZZ_Event_Popup_Recent.set(event.mEventUUID);
				// The close time and most recent event are recorded on every dismissal. Only a
				// ticked checkbox adds a don't-show entry, and loadEventList measures that entry's
				// age from its stored date.
				if(checkbox.isCheckBoxChecked())
				{
					AnalyticsEvents.logEventWithParam("popup_click_noshow" , String.valueOf(event.mEventUUID));
					long time = JMDate.getCurrentTime();
					long mid = JMDate.getCurrentTime();
					long eventID = event.mEventUUID;
					Manager_Events.Event event = new Manager_Events.Event();
					event.mEventUUID = eventID;
					event.mLastCheckedDate = mid;
					Manager_Events.get().mEvents.add(event);
					Manager_Events.get().mLastClosedDateTime = time;
					Manager_Events.save();
				}
			}

			@Override
			public void onDialogResult(DialogBlank dialog) {
				recordDismissal();
			}
		});
	}
	
	public static void loadEventList (final MLContent mlContent) {
		JMM_Event_Get_List jmm = new JMM_Event_Get_List();
		// The reply arrives off the UI thread, so the filtering below runs there, and showing a
		// dialog is handed to a posted task rather than done inline.
		Tool_App.createJMMSender(jmm)
				.setReplyNotOnUIThread()
				.setResultListener(new OnJMMResultListener() {
					@Override
					public void onResult(JMM _jmm) {
						JMM_Event_Get_List jmm = (JMM_Event_Get_List)_jmm;

						if(jmm.isSuccess())
						{
							if(jmm.Reply_List_Events.size() > 0)
							{
								JMVector<Manager_Events.Event> cEvents = Manager_Events.get().mEvents;
								for(int i = 0 ; i < cEvents.size(); i ++)
								{
									// drop "don't show" entries older than three days
									if(JMDate.isNotInInterval(cEvents.elementAt(i).mLastCheckedDate, 259200000L))
									{
										cEvents.removeElementAt(i);
										// Stepping i back after a removal keeps the element that
										// shifted into slot i from being skipped.
										i--;
									}
								}
								Manager_Events.save();
								// Any server event that still has a suppression entry after
								// pruning is dropped from the reply.
								for(int i = 0; i < cEvents.size(); i ++)
								{
									for(int j = 0; j < jmm.Reply_List_Events.size(); j ++)
									{

										if(cEvents.elementAt(i).mEventUUID == jmm.Reply_List_Events.get(j).mEventUUID)
											jmm.Reply_List_Events.remove(j);

									}
								}
								// With more than one candidate, the event shown most recently is
								// removed so a different one is picked. A single remaining event
								// is kept even if it was the last one shown.
								if(jmm.Reply_List_Events.size() > 1)
								{
									for(int i = 0 ; i < jmm.Reply_List_Events.size() ; i ++)
									{
										if(Manager_Pref.CZZ_Event_Popup_Recent.get() == jmm.Reply_List_Events.get(i).mEventUUID)
										{
											jmm.Reply_List_Events.remove(i);
										}
									}
								}
								if(jmm.Reply_List_Events.size() != 0)
								{
									JMProject_AndroidApp.post(new RandomEventDialogTask(mlContent,jmm));
								}
							}

						}
					}

				})
				.start();
	}

	@Override
	public boolean onPressed_Back() {
		// Back only stamps the close time here; the suppression entry and the recent-event
		// preference are written by the dismiss listener.
		long today = JMDate.getCurrentTime();
		Manager_Events.get().mLastClosedDateTime = today;
		Manager_Events.save();
		return super.onPressed_Back();
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
        super.onDismiss(dialog);
	}
}
