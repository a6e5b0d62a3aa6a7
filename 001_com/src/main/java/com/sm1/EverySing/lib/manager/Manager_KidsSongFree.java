/*
 * Keeps a persisted count of free mics, from 0 to 3, and shows it in a 1080x400 scalable button
 * area with a countdown to the next mic. Using a mic through removeMIC at the full count of 3
 * stamps the current time and starts setupTimer(1800000). From then on, UpdateTask adds one mic
 * every 30 minutes through createMIC and stops the timers once the count reaches 3 again. A second
 * timer ticks once per second and turns mEndTime minus the current time into "m:ss" text on the
 * current view. Manager and view share the singleton, the mSL_KidsSongFree field and the stored
 * count and time.
 */
package com.sm1.EverySing.lib.manager;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.specific.DialogS_VIPGuide_NonVIP;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_RoundRect_AD_Image;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_Ad_Get;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class Manager_KidsSongFree {
	
	/**
	 * Created on the first getInstance call; no code here ever sets it back to null.
	 */
	private static 		Manager_KidsSongFree 	sInstance 				= null;
	
	/**
	 * Drives UpdateTask, which adds one mic per period; setupTimer and reSetupTimer replace it,
	 * and clearTimer cancels it.
	 */
	private				Timer 					mTimer;
	private				TimerTask 				mTimerTask;
	/**
	 * The no-argument Handler binds to the Looper of the thread that first creates the instance,
	 * so tasks posted from Timer threads run on that thread.
	 */
	private final		Handler 				mHandler 				= new Handler();
	
	/**
	 * Kept apart from mTimer so the countdown display can be restarted without rescheduling mic
	 * generation.
	 */
	private				Timer 					mTimer_RemainTime;
	private final		Handler 				mHandler_RemainTime 	= new Handler();
	/**
	 * Absolute time in milliseconds, on the same clock as JMDate.getCurrentTime, when the next mic
	 * is due. It is written by setupEndTime and startTimer_RefreshRemainTime and read on every
	 * countdown tick.
	 */
	public				static	long			mEndTime;
	
	
	/**
	 * The body is empty, so none of the log calls in this class produce output.
	 */
	static void log(String pLog){
	}
	
	public static Manager_KidsSongFree getInstance(){
		if(null == sInstance){
			sInstance = new Manager_KidsSongFree();
		}
		return sInstance;
	}
	
	// 현재 마이크수량
	private int getCurrentMICCount(){
		// The count is read from Manager_Pref on every call and not cached in a field, so each
		// method sees the latest stored value.
		return Manager_Pref.CZZZ_Kids_CurrentMICCount.get();
	}
	
	// 마이크수량 설정
	private void setCurrentMICCount(int pMICCount){
		Manager_Pref.CZZZ_Kids_CurrentMICCount.set(pMICCount);
	}
	
	// 마지막으로 누적이 추가된 시간을 가져온다
	private long getLastCheckDateTime(){
		log("getLastCheckDateTime: " + Manager_Pref.CZZZ_Kids_LastCheckDateTime.get());
		return Manager_Pref.CZZZ_Kids_LastCheckDateTime.get();
	}
	
	private void setLastCheckDateTime(long pTime){
		log("setLastCheckDateTime: " + pTime);
		Manager_Pref.CZZZ_Kids_LastCheckDateTime.set(pTime);
	}
	
	// 현재 마이크수량이 1개 이상이면 마음껏 즐기기가 가능하다
	public boolean isKidsSongAvailable_NonVIP(){
		log("isKidsSongAvailable");
		int lCurrentMICCount = getCurrentMICCount();
		// Zero and any negative stored value both mean no mic is available.
		return lCurrentMICCount > 0;
	}
	
	// 마음껏 즐기기 버튼영역
	private KidsSongFree mSL_KidsSongFree = null;
	/**
	 * Each call builds a new view and replaces mSL_KidsSongFree. Later count changes and countdown
	 * text reach only the most recently created view.
	 */
	public MLScalableLayout getKidsSongFreeView(MLContent pContent){
		
		mSL_KidsSongFree = new KidsSongFree(pContent);
		// This call must come after the assignment above, because refreshTimerTextView does
		// nothing while mSL_KidsSongFree is null.
		mSL_KidsSongFree.refreshTimerTextView();
		
		return mSL_KidsSongFree;
	}
	
	/**
	 * Stores a caller-supplied count and check time and updates the view; it does not start or
	 * stop any timer.
	 */
	public void createMIC(int pMICCount, long pLastCheckTime){
		log("devk createMIC 1");
		setCurrentMICCount(pMICCount);
		log("devk createMIC setLastCheckDateTime before 1=" + pLastCheckTime);
		setLastCheckDateTime(pLastCheckTime);
		
		if(null != mSL_KidsSongFree){
			log("devk createMIC mSL_KidsSongFree is not null");
			mSL_KidsSongFree.setMIC(pMICCount);
			mSL_KidsSongFree.refreshTimerTextView();
		}
	}
	
	/**
	 * Uses the current time as the last check time. When UpdateTask calls this, the setupEndTime
	 * call that follows measures the next 30 minutes from this tick.
	 */
	public void createMIC(int pMICCount){
		log("devk createMIC 2");
		long lRealTime = JMDate.getCurrentTime();
		log("devj createMIC lRealTime: " + lRealTime);
		
		setCurrentMICCount(pMICCount);
		log("devk createMIC setLastCheckDateTime before 2=" + lRealTime);
		setLastCheckDateTime(lRealTime);
		
		if(null != mSL_KidsSongFree){
			log("devk createMIC mSL_KidsSongFree is not null");
			mSL_KidsSongFree.setMIC(pMICCount);
			mSL_KidsSongFree.refreshTimerTextView();
		}
	}
	
	/**
	 * Changes only the count; the last check time and the timers are left as they are.
	 */
	public void setMICInfo(int pMICCount){
		log("devj setMICInfo pMICCount=" + pMICCount);
		setCurrentMICCount(pMICCount);
		if(null != mSL_KidsSongFree){
			log("devk setMICInfo mSL_KidsSongFree is not null");
			mSL_KidsSongFree.setMIC(pMICCount);
			mSL_KidsSongFree.refreshTimerTextView();
		}
	}
	
	public void removeMIC(){
		log("removeMIC");
		int lCurrentMICCount = getCurrentMICCount();
		
		// Regeneration starts only when the count drops from full. Example: at time t, a count of
		// 3 becomes 2 and the end time is t+1800000. Using another mic before then leaves the
		// running timer alone, so the countdown is not reset.
		if(lCurrentMICCount == 3){
			long lRealTime = JMDate.getCurrentTime();
			log("devk setLastCheckDateTime before 2=" + lRealTime);
			setLastCheckDateTime(lRealTime);
			setupTimer(1800000);
		}
		// At 0 nothing changes and no toast is shown, so the stored count never goes below zero.
		if(lCurrentMICCount > 0){
			// The pre-decrement makes the stored value, the view and the later toast all reflect
			// the new count.
			setCurrentMICCount(--lCurrentMICCount);
		
			if(null != mSL_KidsSongFree){
				mSL_KidsSongFree.setMIC(lCurrentMICCount);
				mSL_KidsSongFree.refreshTimerTextView();
			}
		
			Tool_App.toast(LSA.VIP.MICHasBeenReduced.get());
		}
	}
	
	
	/**
	 * Nulling the fields after cancel lets the null checks here skip timers that are already gone;
	 * the countdown timer is stopped as well.
	 */
	private void clearTimer(){
		log("clearTimer");
		if(null != mTimerTask){
			mTimerTask.cancel();
			mTimerTask = null;
		}
		if(null != mTimer){
			mTimer.cancel();
			mTimer = null;
		}
		
		stopTimer_RemainTime();
	}
	
	// 지정된 시간으로 Timer를 등록한다
	public void setupTimer(long pDelay){
		
		log("devj  1 setupTimer");
		
		// Runs first so only one UpdateTask schedule exists; a canceled java.util.Timer cannot be
		// reused, so a new one is created.
		clearTimer();
		
		mTimer = new Timer();
		// The first mic arrives after pDelay and later ones every 1800000 ms. With fixed-rate
		// scheduling, ticks missed while the process was busy run back to back.
		mTimer.scheduleAtFixedRate(new UpdateTask(), pDelay, 1800000);
		
		//종료시간 저장
		setupEndTime(pDelay);
		
		//BTN 남은시간 적용
		startTimer_RemainTime();
	}
	
	// 종료시간을 저장
	private void setupEndTime(long pDelay){
		
		log("devj 2 setupEndTime pDelay=" + pDelay);
		
		// The end time is based on the stored last check time, not on now. Example: last check
		// 1000 and delay 1800000 give mEndTime 1801000.
		long lLastCheckDateTime_MilliSec = getLastCheckDateTime();
		
		// This writes the static field through the instance; it is the same mEndTime read by both
		// countdown tasks.
		getInstance().mEndTime = lLastCheckDateTime_MilliSec + pDelay;
		
		log("devj lLastCheckDateTime_MilliSec: " + lLastCheckDateTime_MilliSec);
	}
	
	//BTN 남은시간 타이머 중지
	private void stopTimer_RemainTime(){
		// Only cancels and keeps the reference; the start methods replace it with a fresh Timer.
		if(null != mTimer_RemainTime){
			mTimer_RemainTime.cancel();
		}
	}
	public void startTimer_RemainTime(){
		stopTimer_RemainTime();
		mTimer_RemainTime = new Timer();
		// The first refresh comes after 100 ms so the text fills in almost at once; after that it
		// refreshes every 1000 ms.
		mTimer_RemainTime.scheduleAtFixedRate(new UpdateTask_RemainTime(), 100, 1000);
	}
	
	/**
	 * Restores a schedule with an explicit end time instead of deriving it from the last check
	 * time. When pDelay is 0 or less, clearTimer has already run, so neither mic generation nor
	 * the countdown is left running.
	 */
	public void reSetupTimer(long pDelay, long pEndTime){
		
		log("devj  1 setupTimer");
		
		clearTimer();
		
		mTimer = new Timer();
		
		if(pDelay>0){
			mTimer.scheduleAtFixedRate(new UpdateTask(), pDelay, 1800000);
			
			//BTN 종료시간까지 남은시간 설정 및 시작
			startTimer_RefreshRemainTime(pEndTime);
		}
		
	}
	
	//BTN 종료시간까지 남은시간 설정 및 시작
	public void startTimer_RefreshRemainTime(long pEndTime){
		stopTimer_RemainTime();
		// Sets the end time directly from the argument, unlike setupEndTime.
		mEndTime = pEndTime;
		mTimer_RemainTime = new Timer();
		mTimer_RemainTime.scheduleAtFixedRate(new UpdateTask_RefreshRemainTime(), 100, 1000);
	}
	
	
	// 마지막 체크시간으로부터 30분씩 계산해서 마이크를 생성
	private class UpdateTask extends TimerTask{
		/**
		 * Runs on the Timer thread; all work is posted to mHandler so the preference and view
		 * updates happen on the handler's thread.
		 */
		@Override
		public void run(){
			mHandler.post(new Runnable(){
				@Override
				public void run(){
					try{
						log("UpdateTask");
						int lCurrentMICCount = getCurrentMICCount();
						// At a count of 3 or more the tick does nothing.
						if(lCurrentMICCount < 3){
							lCurrentMICCount++;
							log("타이머 완료 마이크 생성하기");
							createMIC(lCurrentMICCount);
							//30분후 종료시간 저장
							if(lCurrentMICCount != 3){
								// Example: count goes from 1 to 2 at time t, createMIC stores t,
								// and the next end time becomes t+1800000.
								setupEndTime(1800000);
							}
							//마이크 3개일때 타이머 종료
							if(lCurrentMICCount == 3){
								// Cancels the timer that is running this task and the countdown;
								// only a later removeMIC or reSetupTimer starts them again.
								clearTimer();
							}
						}
					}catch(Throwable e){
						// Catching here keeps an exception from escaping the posted Runnable and
						// stopping the handler's thread.
						JMLog.ex(e);
					}
				}
			});
		}
	}
	
	// 종료시간까지 남은 시간을 그린다.
	private class UpdateTask_RemainTime extends TimerTask{
		/**
		 * Posts each one-second tick to mHandler_RemainTime so the TextView is touched only on
		 * that handler's thread.
		 */
		@Override
		public void run(){
			mHandler_RemainTime.post(new Runnable(){
				@Override
				public void run(){
					try{
						long lRealTime_MilliSec = JMDate.getCurrentTime();
						long lRemainTime_MilliSec = mEndTime - lRealTime_MilliSec;
						log("devj mEndTime: " + mEndTime);
						log("devj lRealTime_MilliSec: " + lRealTime_MilliSec);
						log("devj lRemainTime_MilliSec: " + lRemainTime_MilliSec);
						
						// Once the end time has passed but the mic tick has not yet arrived, the
						// last text shown stays as it is.
						if(lRemainTime_MilliSec >=0 ) {
							update_RemainTime(lRemainTime_MilliSec);
						}
					}catch(Throwable e){
						JMLog.ex(e);
					}
				}
			});
		}
	}
	
	//BTN 종료시간까지 남은시간 설정 및 시작
	private class UpdateTask_RefreshRemainTime extends TimerTask{
		/**
		 * Same body as UpdateTask_RemainTime; it is scheduled by startTimer_RefreshRemainTime
		 * after mEndTime has been set from its argument.
		 */
		@Override
		public void run(){
			mHandler_RemainTime.post(new Runnable(){
				@Override
				public void run(){
					try{
						long lRealTime_MilliSec = JMDate.getCurrentTime();
						long lRemainTime_MilliSec = mEndTime - lRealTime_MilliSec;
						log("devj mEndTime: " + mEndTime);
						log("devj lRealTime_MilliSec: " + lRealTime_MilliSec);
						log("devj lRemainTime_MilliSec: " + lRemainTime_MilliSec);
						
						if(lRemainTime_MilliSec >=0 ) {
							update_RemainTime(lRemainTime_MilliSec);
						}
					}catch(Throwable e){
						JMLog.ex(e);
					}
				}
			});
		}
	}
	
	//BTN 남은 시간 갱신
	private void update_RemainTime(long pTime){
		// Despite its name, this holds whole seconds, with the milliseconds truncated.
		long lRemainTime_MilliSec = pTime / 1000;
		
		log("-----------devj update_RemainTime Start---------------------------");
		log("devj lRemainTime_MilliSec=" + lRemainTime_MilliSec);
		
		long lRemainSecond =  lRemainTime_MilliSec % 60;
		// Minutes are not capped at 59. Example: 1799999 ms gives 1799 s and "29:59"; 3723000 ms
		// gives 3723 s and "62:03".
		long lRemainMinute = (lRemainTime_MilliSec / 60);
		
		String Time = String.format("%d:%02d", lRemainMinute, lRemainSecond);

		log("devj Time=" + Time);
		if(null != mSL_KidsSongFree){
			log("devj Time in" + Time);
			// mTV_TimerTime belongs to the inner view class; the manager writes it directly.
			mSL_KidsSongFree.mTV_TimerTime.setText(Time);
		}
		
		log("-----------devj update_RemainTime End---------------------------");
	}
	
	//BTN class구조
	private class KidsSongFree extends MLScalableLayout{
		// =============================================================
		// Define
		// =============================================================
		private static final transient float MICStart_Top = 24;
		private static final transient float MICStart_Left = 0;
		/**
		 * Mic slot i is placed at left 0 + i*(97+15), which gives 0, 112 and 224 inside the
		 * 331-wide mic strip.
		 */
		private static final transient float MICWidth = 97;
		private static final transient float MICHeight = 97;
				
		private static final transient float MICMargin = 15;
				
		private static final transient float MICCountStart_Top = 0;
		/**
		 * Count badge i sits at left 57 + i*112, top 0, overlapping the upper right of its mic
		 * slot.
		 */
		private static final transient float MICCountStart_Left = 57;
		private static final transient float MICCountWidth = 49;
		private static final transient float MICCountHeight = 48;
				
		// =============================================================
		// Field
		// =============================================================
		private	MLImageView	mIV_TitleIcon;
				
		private MLScalableLayout mSL_KidsFreeBTN;
			
		private MLScalableLayout mSL_Timer;

		// MIC UI
		private	MLImageView	mIV_MIC_OFF;
		/**
		 * Each of the three slots has an "on" image and a numbered badge; both start hidden and
		 * setMIC toggles them.
		 */
		private	MLImageView	mIV_MIC1_ON;
		private	MLImageView	mIV_MIC1_Count;
		private	MLImageView	mIV_MIC2_ON;
		private	MLImageView	mIV_MIC2_Count;
		private	MLImageView	mIV_MIC3_ON;
		private	MLImageView	mIV_MIC3_Count;
		
		private MLTextView	mTV_Text;
		private MLTextView 	mTV_TimerTime;
		
		// =======================================================
		// Constructor
		// =======================================================
		public KidsSongFree(MLContent pContent){
			// All children below are placed in these 1080x400 layout units.
			super(pContent, 1080, 400);
			
			((ScalableLayout)getView()).setBackgroundColor(Clrs.Background_Light.getARGB());

			// 타이틀
			mIV_TitleIcon = addNewImageView(new RD_Resource(R.drawable.c2songbook_kids_title), 148, 42, 784, 129);
			
			createTimerTextView();
			
			
			// 버튼
			createKidsFreeButtonView();
			
			// MIC
			createMICView();
			
			// The initial lit mics come from the stored count. The text and timer rows stay hidden
			// until getKidsSongFreeView calls refreshTimerTextView.
			int lMICCount = getCurrentMICCount();
			setMIC(lMICCount);
		}
		
		private void createKidsFreeButtonView(){
			mSL_KidsFreeBTN = new MLScalableLayout(getMLContent(), 335, 97);
			addView(mSL_KidsFreeBTN.getView(), 558, 288, 335, 97);
			
			mSL_KidsFreeBTN.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.c2songbook_kids_free_btn_bg_n, R.drawable.c2songbook_kids_free_btn_bg_p)); 
			mSL_KidsFreeBTN.addNewImageView(R.drawable.c2songbook_kids_free_btn_vip_icon, 20, 18,62, 61);
			MLTextView lTV_Free = mSL_KidsFreeBTN.addNewTextView(LSA.VIP.EnjoyUnlimited.get(), 31, 93, 23.5f, 200, 50);
			lTV_Free.getView().setTextColor(Color.WHITE);
			lTV_Free.setTextBold();
			
			// The three dot images are added only when the app language is Korean. The loop places
			// them at 103, 131 and 159.
			if(Tool_App.getLanguage() == JMLanguage.Korean) {
				int lLeft = 103;
				for(int i = 0; i < 3; i++){
					mSL_KidsFreeBTN.addNewImageView(R.drawable.c2songbook_kids_free_btn_dot_icon, lLeft + i*28, 18.5f, 9, 9);
				}
			}
			
			mSL_KidsFreeBTN.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c2songbook_kids_free_btn_arrow_n, R.drawable.c2songbook_kids_free_btn_arrow_p), 292, 34, 18, 29);
			
			mSL_KidsFreeBTN.getView().setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					log("마음껏 즐기기 클릭");

					// When not logged in, the login listener only calls log, so logging in does
					// not itself open the guide dialog.
					if(Manager_Login.isLogined() == true){
						AsyncTask_IndeterminateDialog lAsyncTask_IndeterminateDialog = new AsyncTask_IndeterminateDialog(getMLContent()){

							JMM_Ad_Get lJMMAdGet = null;
							Drawable lAdImage = null;

							@Override
							public void task2_InBackground() throws Throwable{
								lJMMAdGet = new JMM_Ad_Get();
								// A failed send or an unsuccessful reply throws here; the
								// exception then arrives as pE in task9_InPostExecute.
								if(false == Tool_App.sendJMM(lJMMAdGet) || false == lJMMAdGet.isSuccess()){
									throw new IOException("JMM_Ad_Get failure");
								}
								// An ad image is built only for a nonzero ad id; otherwise
								// lAdImage stays null when passed to the dialog.
								if(lJMMAdGet.Reply_Ad.mAdUUID != 0){
									lAdImage = new RD_S3_Direct(lJMMAdGet.Reply_Ad).setDefaultBitmapResource(R.drawable.aa_transparent) .addOption(new RDOption_RoundRect_AD_Image());
								}
							}
							
							@Override
							public void task9_InPostExecute(Throwable pE, boolean pIsCancelled){
								super.task9_InPostExecute(pE, pIsCancelled);
								
								log("task9_InPostExecute in lJMMAdGet=" + lJMMAdGet + " pIsCancelled=" + pIsCancelled + " pE=" + pE);

								// Cancel shows a cancel toast. An error shows a toast and logs the
								// exception. Success opens the VIP guide, which cannot be closed
								// by touching outside it and has an empty cancel listener.
								if(pIsCancelled) {
									Tool_App.toast(LSA.Basic.Cancel.get());
								} else {
									if(pE != null) {
										Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
										JMLog.uex(pE);
									} else {
										if(lJMMAdGet != null) {
											DialogS_VIPGuide_NonVIP lIDialog = new DialogS_VIPGuide_NonVIP(lJMMAdGet, lAdImage);
											lIDialog.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>(){
												@Override
												public void onDialogResult(Dialog_Basic arg0){
												}
											}).show().getDialog().setCanceledOnTouchOutside(false);
										} else {
											Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
										}
									}
								}
							}
						}; lAsyncTask_IndeterminateDialog.setCancelable(true).setCanceledOnTouchOutside(false); lAsyncTask_IndeterminateDialog.executeAsyncTask();
					} else {
						//로그인 실행
						Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener(){
							@Override
							public void onLoginUpdated(){
								log("로그인 됨.");
							}
						});
					}

				}
			});
		}
		
		private void createTimerTextView(){
			// The "up to 3" text and the timer row share the same 880x50 area at 100,206. Both
			// start GONE, and refreshTimerTextView makes one of them visible.
			mTV_Text = addNewTextView(LSA.VIP.EnjoyUpTo3Songs.get(), 38, 100, 206, 880, 50);
			mTV_Text.getView().setTextColor(Color.rgb(71, 71, 69));
			mTV_Text.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			mTV_Text.setVisibility(View.GONE);
					
			mSL_Timer = new MLScalableLayout(getMLContent(), 880, 50);
			addView(mSL_Timer.getView(), 100, 206, 880, 50);
			mSL_Timer.setVisibility(View.GONE);
			
			// The label is right-aligned within 560 units and the time is left-aligned from 590,
			// so they read as one line with the time last.
			MLTextView lTV_TimerText = mSL_Timer.addNewTextView(LSA.VIP.TimeLeftForNextMIC.get(), 38, 10, 0, 560, 50);
					
			lTV_TimerText.getView().setTextColor(Color.rgb(71, 71, 69));
			lTV_TimerText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					
					
			// Starts empty until the first countdown tick fills in "m:ss".
			mTV_TimerTime = mSL_Timer.addNewTextView(LSA.u(""), 38, 590, 0, 300, 50);
					
			mTV_TimerTime.setTextBold();
			
			mTV_TimerTime.getView().setTextColor(Color.rgb(83, 188, 237));
			mTV_TimerTime.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		
		private void createMICView(){
			// Three 97-wide slots with two 15-wide gaps span 321 units, which fits inside the
			// 331x121 strip.
			MLScalableLayout lSL_MIC = new MLScalableLayout(getMLContent(), 331, 121);
			((ScalableLayout)getView()).addView(lSL_MIC.getView(), 200, 264, 331, 121);
			
			// The three "off" images are never hidden; the "on" images are added afterward at the
			// same slot positions.
			mIV_MIC_OFF = new MLImageView(getMLContent());
			mIV_MIC_OFF.setBackgroundDrawable(new RD_Resource(R.drawable.c2songbook_kids_mic_off));
			lSL_MIC.getView().addView(mIV_MIC_OFF.getView(),  MICStart_Left, MICStart_Top,MICWidth,MICHeight);	
		
			mIV_MIC_OFF = new MLImageView(getMLContent());
			mIV_MIC_OFF.setBackgroundDrawable(new RD_Resource(R.drawable.c2songbook_kids_mic_off));
			lSL_MIC.getView().addView(mIV_MIC_OFF.getView(),  MICStart_Left + (MICWidth + MICMargin)*1, MICStart_Top,MICWidth,MICHeight);	
			
			mIV_MIC_OFF = new MLImageView(getMLContent());
			mIV_MIC_OFF.setBackgroundDrawable(new RD_Resource(R.drawable.c2songbook_kids_mic_off));
			lSL_MIC.getView().addView(mIV_MIC_OFF.getView(),  MICStart_Left + (MICWidth + MICMargin)*2, MICStart_Top,MICWidth,MICHeight);
			
			mIV_MIC1_ON = new MLImageView(getMLContent());
			mIV_MIC1_ON.setBackgroundDrawable(new RD_Resource(R.drawable.c2songbook_kids_mic_on));
			lSL_MIC.getView().addView(mIV_MIC1_ON.getView(), MICStart_Left , MICStart_Top,MICWidth,MICHeight);
			
			mIV_MIC1_Count = new MLImageView(getMLContent());
			mIV_MIC1_Count.setBackgroundDrawable(new RD_Resource(R.drawable.c2songbook_kids_count_01));
			lSL_MIC.getView().addView(mIV_MIC1_Count.getView(), MICCountStart_Left, MICCountStart_Top, MICCountWidth, MICCountHeight);
			
			mIV_MIC1_ON.setVisibility(View.GONE);
			mIV_MIC1_Count.setVisibility(View.GONE);
			
			mIV_MIC2_ON = new MLImageView(getMLContent());
			mIV_MIC2_ON.setBackgroundDrawable(new RD_Resource(R.drawable.c2songbook_kids_mic_on));
			lSL_MIC.getView().addView(mIV_MIC2_ON.getView(), MICStart_Left + (MICWidth + MICMargin)*1, MICStart_Top,MICWidth,MICHeight);
			
			mIV_MIC2_Count = new MLImageView(getMLContent());
			mIV_MIC2_Count.setBackgroundDrawable(new RD_Resource(R.drawable.c2songbook_kids_count_02));
			lSL_MIC.getView().addView(mIV_MIC2_Count.getView(), MICCountStart_Left + (MICWidth + MICMargin)*1, MICCountStart_Top, MICCountWidth, MICCountHeight);
			
			mIV_MIC2_ON.setVisibility(View.GONE);
			mIV_MIC2_Count.setVisibility(View.GONE);
			
			mIV_MIC3_ON = new MLImageView(getMLContent());
			mIV_MIC3_ON.setBackgroundDrawable(new RD_Resource(R.drawable.c2songbook_kids_mic_on));
			lSL_MIC.getView().addView(mIV_MIC3_ON.getView(), MICStart_Left + (MICWidth + MICMargin)*2, MICStart_Top,MICWidth,MICHeight);
			
			mIV_MIC3_Count = new MLImageView(getMLContent());
			mIV_MIC3_Count.setBackgroundDrawable(new RD_Resource(R.drawable.c2songbook_kids_count_03));
			lSL_MIC.getView().addView(mIV_MIC3_Count.getView(), MICCountStart_Left + (MICWidth + MICMargin)*2, MICCountStart_Top, MICCountWidth, MICCountHeight);
			
			mIV_MIC3_ON.setVisibility(View.GONE);
			mIV_MIC3_Count.setVisibility(View.GONE);
		}
		
		/**
		 * Only the highest lit mic shows its numbered badge. Example: a count of 2 lights mics 1
		 * and 2, shows only the badge on mic 2 and leaves mic 3 off. Values outside 0 to 3 match
		 * no case and leave visibility unchanged.
		 */
		public void setMIC(int pMICCount) {
			switch(pMICCount) {
				case 0 :
					mIV_MIC1_ON.setVisibility(View.GONE);
					mIV_MIC1_Count.setVisibility(View.GONE);
					
					mIV_MIC2_ON.setVisibility(View.GONE);
					mIV_MIC2_Count.setVisibility(View.GONE);
					
					mIV_MIC3_ON.setVisibility(View.GONE);
					mIV_MIC3_Count.setVisibility(View.GONE);
					break;
				case 1 :
					mIV_MIC1_ON.setVisibility(View.VISIBLE);
					mIV_MIC1_Count.setVisibility(View.VISIBLE);
					
					mIV_MIC2_ON.setVisibility(View.GONE);
					mIV_MIC2_Count.setVisibility(View.GONE);
					
					mIV_MIC3_ON.setVisibility(View.GONE);
					mIV_MIC3_Count.setVisibility(View.GONE);
					break;
				case 2 :
					mIV_MIC1_ON.setVisibility(View.VISIBLE);
					mIV_MIC1_Count.setVisibility(View.GONE);
					
					mIV_MIC2_ON.setVisibility(View.VISIBLE);
					mIV_MIC2_Count.setVisibility(View.VISIBLE);
					
					mIV_MIC3_ON.setVisibility(View.GONE);
					mIV_MIC3_Count.setVisibility(View.GONE);
					break;
				case 3 :
					mIV_MIC1_ON.setVisibility(View.VISIBLE);
					mIV_MIC1_Count.setVisibility(View.GONE);
					
					mIV_MIC2_ON.setVisibility(View.VISIBLE);
					mIV_MIC2_Count.setVisibility(View.GONE);
					
					mIV_MIC3_ON.setVisibility(View.VISIBLE);
					mIV_MIC3_Count.setVisibility(View.VISIBLE);
					break;
			}
			
			((ScalableLayout)getView()).requestLayout();
			((ScalableLayout)getView()).forceLayout();
		}
		
		/**
		 * Reads the stored count and acts on mSL_KidsSongFree, not on this instance, so calling it
		 * on an older view updates the current one.
		 */
		public void refreshTimerTextView(){
			
			log("refreshTextView");
			int lCurrentMICCount = getCurrentMICCount();
			
			if( mSL_KidsSongFree != null){
				// A full count shows the "up to 3" text; any lower count shows the countdown row
				// instead.
				if(lCurrentMICCount >= 3){
					mSL_KidsSongFree.mTV_Text.setVisibility(View.VISIBLE);
					mSL_KidsSongFree.mSL_Timer.setVisibility(View.GONE);
				} else{
					mSL_KidsSongFree.mTV_Text.setVisibility(View.GONE);
					mSL_KidsSongFree.mSL_Timer.setVisibility(View.VISIBLE);
				}
			}
		}
		
	}
}
