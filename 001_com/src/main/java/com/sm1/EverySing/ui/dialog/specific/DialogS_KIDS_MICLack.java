/*
 * Shows a dialog that counts down, in minutes and seconds, to the end time held by
 * Manager_KidsSongFree, and offers a way to the VIP guide. The constructor builds the layout,
 * calls init and then startTimer. A java.util.Timer ticks once a second on its own thread, and
 * each tick posts to mHandler, so reading the end time and writing mTV_Time happen on the thread
 * that built the dialog. The timer stops when the remaining time reaches zero seconds or when
 * onDismiss runs. Submitting dismisses the dialog and, for a logged-in user, fetches an ad in the
 * background before opening DialogS_VIPGuide_NonVIP.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;

import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_KidsSongFree;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_RoundRect_AD_Image;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_Ad_Get;
import com.cyrerio.everysing.server.structure.LSA;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Countdown dialog until the next free kids mic. Submit opens the VIP guide and cancel only
 * closes. The countdown starts in the constructor and stops when the dialog closes.
 */
public class DialogS_KIDS_MICLack extends Dialog_Basic
{
	static void log(String pLog)
	{
		JMLog.e("DialogS_KIDS_MICLack] " + pLog);
	}
	
	private Timer mTimer; 
	public static final int TIMER_PERIOD_MS = 1000 * 60 * 30;
	/**
	 * Bound to the looper of the thread running the constructor. UpdateTask posts through it
	 * because TimerTask.run executes on the Timer's background thread, where views must not be
	 * touched.
	 */
	private final Handler mHandler = new Handler(); 
	/**
	 * Written only by updateTime, with text such as 12:34. It starts empty until the first tick
	 * arrives.
	 */
	private MLTextView mTV_Time;
	
	public DialogS_KIDS_MICLack()
	{
		MLScalableLayout lSL = new MLScalableLayout(getMLContent(), 850, 600);
		
		{
			MLImageView lIV_MICIcon = new MLImageView(getMLContent());
			lSL.addView(lIV_MICIcon.getView(), 158, 20, 100, 100);
			lIV_MICIcon.getView().setImageResource(R.drawable.c2songbook_kids_popup_icon_mic);
		}
		
		{
			MLTextView lTV_title = lSL.addNewTextView(LSA.VIP.NotEnoughMIC.get(), 50, 280, 20, 450, 100);
			lTV_title.setTextBold();
			lTV_title.getView().setTextColor(Color.rgb(95, 189, 234));
		}
		
		{
			MLTextView lTV_RemainTime = lSL.addNewTextView(LSA.VIP.TimeLeftForNextMIC.get(), 45, 150, 200, 550, 80);
			lTV_RemainTime.setTextBold();
			lTV_RemainTime.getView().setTextColor(Color.WHITE);
			lTV_RemainTime.setGravity(Gravity.CENTER_HORIZONTAL);
				
			mTV_Time = lSL.addNewTextView(LSA.u(""), 55, 150, 280, 550, 100);
			mTV_Time.setTextBold();
			mTV_Time.setGravity(Gravity.CENTER_HORIZONTAL);
			mTV_Time.getView().setTextColor(Color.rgb(83, 188, 237));
		}
		
		{
			MLTextView lTV_UsingVIP = new MLTextView(getMLContent());
			
			lSL.addView(lTV_UsingVIP.getView(), 0, 425, 850, 250);
			
			lSL.setScale_TextSize(lTV_UsingVIP.getView(), 40);
			
			String lString = LSA.VIP.IfyouUseVIPYouCanEnjoyUnlimitedKids.get();
			// Html.fromHtml treats a newline as plain whitespace, so each one becomes a <br/> to
			// keep the localized line breaks.
			if( lString.contains("\n") )
			{
				lString = lString.replace("\n", "<br/>");
			}
			
			lTV_UsingVIP.setText(Html.fromHtml(lString));
			lTV_UsingVIP.setGravity(Gravity.CENTER_HORIZONTAL);
			lTV_UsingVIP.getView().setTextColor(Color.WHITE);
		}
		
		
		init(null, lSL.getView(), false, MLDialog_Basic_Style.SubmitAndCancel);
		
		
		{
			// Runs after mTV_Time exists, because the first tick, 100 ms later, writes to it.
			startTimer();
		}
		
		{
			setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() 
			{
				@Override
				public void onDialogResult(Dialog_Basic pDialog)
				{
					pDialog.dismiss();
				}
			});
			
			((Dialog_Basic)setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
			{
				@Override
				public void onDialogResult(Dialog_Basic pDialog)
				{
					// The countdown dialog closes before the ad request starts, whatever the
					// request's outcome.
					pDialog.dismiss();
					
					if( Manager_Login.isLogined() == true )
					{
						new AsyncTask_IndeterminateDialog(getMLContent())
						{
							JMM_Ad_Get lJMMAdGet = null;
							Drawable lAdImage = null;
							
							@Override
							public void task2_InBackground() throws Throwable
							{
								lJMMAdGet = new JMM_Ad_Get();
								
								// A failed send or an unsuccessful reply throws here.
								// task9_InPostExecute then receives it as pE and shows the
								// unknown-reason toast.
								if( Tool_App.sendJMM(lJMMAdGet) == false || lJMMAdGet.isSuccess() == false )
								{
									throw new IOException("JMM_Ad_Get failure");
								}
								// An mAdUUID of 0 leaves lAdImage null, and the VIP guide is still
								// opened with that null image.
								if( lJMMAdGet.Reply_Ad.mAdUUID != 0 )
								{
									lAdImage = new RD_S3_Direct(lJMMAdGet.Reply_Ad).setDefaultBitmapResource(R.drawable.aa_transparent).addOption(new RDOption_RoundRect_AD_Image());
								}
							}
							
							@Override
							public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
							{
								super.task9_InPostExecute(pE, pIsCancelled);
								
								log("task9_InPostExecute in lJMMAdGet=" + lJMMAdGet + " pIsCancelled=" + pIsCancelled + " pE=" + pE);
								
								// The checks run in order: cancelled, then error, then a reply
								// present. lJMMAdGet is null only if task2_InBackground never
								// assigned it.
								if( pIsCancelled == true )
								{
									Tool_App.toast(LSA.Basic.Cancel.get());
								}
								else if( pE != null )
								{
									Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
									JMLog.uex(pE);
								}
								else if( lJMMAdGet != null )
								{
									// The guide's cancel listener does nothing, and the guide
									// cannot be closed by touching outside it.
									new DialogS_VIPGuide_NonVIP(lJMMAdGet, lAdImage)
									.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>()
									{
										@Override
										public void onDialogResult(Dialog_Basic pDialog)
										{
										}
									})
									.show().getDialog().setCanceledOnTouchOutside(false);
								}
								else
								{
									Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
								}
							}
						}
						.setCancelable(true)
						.setCanceledOnTouchOutside(false)
						.executeAsyncTask();
					}
					else
					{
						// A user who is not logged in gets the login flow instead. Its listener
						// only logs, so the VIP guide is not opened after login.
						Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener()
						{
							@Override
							public void onLoginUpdated()
							{
								log("로그인 됨.");
							
							}
						});
					}
				}
			})).setCancelText(LSA.Basic.OK.get())
			.setSubmitText(LSA.VIP.VIPInstruction.get())
			.getDialog().setCanceledOnTouchOutside(false);
		}
	}
	
	/**
	 * mTimer is kept after cancel. Calling cancel again on the same Timer has no effect, so
	 * updateTime and onDismiss can both reach this method.
	 */
	private void stopTimer()
	{
		log("stopTimer");
		if( mTimer != null )
		{
			mTimer.cancel();
		}
	}
	
	@Override
	public void onDismiss(DialogInterface pDialogInterface)
	{
		super.onDismiss(pDialogInterface);
		// Keeps ticks from posting after the dialog is gone when the countdown has not yet reached
		// zero.
		stopTimer();
	}
	
	private void startTimer()
	{
		log("startTimer");
		// Cancels any earlier timer so that two timers never tick at once.
		stopTimer();

		mTimer = new Timer();
		// The first tick comes after 100 ms, then one every 1000 ms at a fixed rate.
		mTimer.scheduleAtFixedRate(new UpdateTask(), 100, 1000);
		
	}
	
	/**
	 * pTime is in milliseconds, while lRemainTime_MilliSec holds whole seconds. For example,
	 * 754999 ms gives 754 s and the text 12:34. Minutes are not wrapped into hours, so 3725000 ms
	 * shows 62:05.
	 */
	private void updateTime(long pTime)
	{
		long lRemainTime_MilliSec = pTime / 1000;
		
		String t = String.format("%d:%02d", lRemainTime_MilliSec / 60, lRemainTime_MilliSec % 60);
		mTV_Time.setText(t);
		
		log("pTime : " + pTime);
		
		// Any pTime below 1000 ms yields 0 seconds, shows 0:00 and ends the countdown.
		if( lRemainTime_MilliSec == 0 )
		{
			log("pTime == 0");
			stopTimer();
		}
	}
	
	private class UpdateTask extends TimerTask 
	{
        public void run() 
        {
            mHandler.post(new Runnable()
            {
            	@Override
            	public void run() 
            	{
					try
					{
						long lRealTime_MilliSec = JMDate.getCurrentTime();
						// The remaining time is recomputed from the shared end time on every tick,
						// so a late or skipped tick does not make the display drift.
						long lRemainTime_MilliSec = Manager_KidsSongFree.getInstance().mEndTime - lRealTime_MilliSec;
						
						// A negative remaining time leaves the text unchanged. Only updateTime
						// and closing the dialog stop the timer.
						if( lRemainTime_MilliSec >= 0 )
						{
							updateTime(lRemainTime_MilliSec);
						}
					}
					catch (Throwable e)
					{
						JMLog.ex(e);
					}
            	}
            });
        }
    }
}
