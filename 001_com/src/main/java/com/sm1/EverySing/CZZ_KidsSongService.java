/*
 * Keeps a persisted count of free MICs, at most 3, that refills by one per 30-minute period, and
 * restores that count and its refill timer from Manager_Pref when the service is created. A
 * changed app version code first resets the count to full and both stored times to zero. A full
 * count starts a fresh timer. Otherwise the code counts the periods passed since the last check
 * and since the last destroy, then re-arms the timer through Manager_KidsSongFree, with or without
 * a new count.
 */
package com.sm1.EverySing;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_KidsSongFree;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class CZZ_KidsSongService extends Service {

	static void log(String pLog) {
		JMLog.e("CZZ_KidsSongService] " + pLog);
	}

	private long mLastDestoryTime;
	private long mLastCheckDateTime;
	private int mCurrentMICCount;
	private boolean mRunning;

	public static final int MAX_MIC_NUM = 3;

	/**
	 * 1000 * 60 * 30 = 1,800,000 ms, one 30-minute refill period.
	 */
	public static final int TIMER_DELAY_MS = (1000 * 60 * 30);
	public static final int TIMER_PERIOD_MS = (1000 * 60 * 30);

	@Override
	public IBinder onBind(Intent intent) 
	{
		// Returning null means the service cannot be bound; it runs only when started.
		return null;
	}
	
	@Override
	public void onCreate() {
		log("onCreate");
		super.onCreate();

		log("================dev70001xxx Timer Service Start======================");
		// A differing stored version code restarts the state at 3 MICs and zero times. The new
		// code is then saved, so the reset happens once per version.
		if(Tool_App.getAppVersionCode() != Manager_Pref.GCM_CHECK_APP_VERSION.get()){
			log("dev70001x Tool_App.getAppVersionCode()="+Tool_App.getAppVersionCode());
			log("dev70001x Manager_Pref.GCM_CHECK_APP_VERSION.get()="+Manager_Pref.GCM_CHECK_APP_VERSION.get());
			Manager_Pref.CZZZ_Kids_CurrentMICCount.set(MAX_MIC_NUM);
			Manager_Pref.CZZZ_Kids_LastCheckDateTime.set(0L);
			Manager_Pref.CZZZ_Kids_LastDestoryTime.set(0L);
			Manager_Pref.GCM_CHECK_APP_VERSION.set(Tool_App.getAppVersionCode());
		}
		
		mCurrentMICCount = Manager_Pref.CZZZ_Kids_CurrentMICCount.get();
		mLastCheckDateTime = Manager_Pref.CZZZ_Kids_LastCheckDateTime.get();
		
		log("dev70001xxx Timer Service Start mCurrentMICCount=" + mCurrentMICCount);
		log("dev70001xxx Timer Service Start mLastCheckDateTime=" + mLastCheckDateTime);
		
		if(mRunning == false){
			mRunning = true;
			if( mCurrentMICCount == MAX_MIC_NUM) 
			{
				log("dev70001xxx Service onCreate MAX_MIC_NUM");
				Manager_KidsSongFree.getInstance().createMIC(mCurrentMICCount);
				Manager_KidsSongFree.getInstance().setupTimer(TIMER_DELAY_MS);
			}else{
				log("dev70001xxx Service onCreate not MAX_MIC_NUM");
				
				// Restore the MIC count and timer from the time passed since the last check and the last destroy
				long lRealTime = JMDate.getCurrentTime();
				mLastDestoryTime = Manager_Pref.CZZZ_Kids_LastDestoryTime.get();
				long lTimeInterval = lRealTime - mLastCheckDateTime;
				// Example: last check at T and now at T + 70 min. The interval of 4,200,000 ms
				// gives 2 added MICs and 600,000 ms into the next period, leaving 1,200,000 ms. A
				// stored count of 1 becomes 3.
				int  lAddMICNum = (int) (lTimeInterval / TIMER_DELAY_MS);
				long lElapsedTime = lTimeInterval % TIMER_DELAY_MS;
				long lRemainTime = TIMER_DELAY_MS - lElapsedTime;
				int lMIC = mCurrentMICCount + lAddMICNum;
				// Whole 30-minute periods since the last destroy. This value picks the branch
				// below, and with it a deadline of the last check plus 30, 60 or 90 minutes.
				int lDestoryDiffHalf = (int) ((lRealTime - mLastDestoryTime) / TIMER_DELAY_MS);
				
		        if(lMIC >= MAX_MIC_NUM){
		        	lMIC = MAX_MIC_NUM;
		        }
				
				if(lDestoryDiffHalf == 0){
					log("dev70001x timer service 1");
					// Within one period of the destroy, only the timer is re-armed; the count is
					// not changed here.
					Manager_KidsSongFree.getInstance().reSetupTimer((mLastCheckDateTime + TIMER_DELAY_MS) - lRealTime,(mLastCheckDateTime + TIMER_DELAY_MS));
				}else if(lDestoryDiffHalf == 1){
					// With one period since the destroy, the 60-minute deadline is used only when
					// the 30-minute one has already passed.
					if (mLastCheckDateTime + TIMER_DELAY_MS < lRealTime){
						log("dev70001x timer service 2");
						Manager_KidsSongFree.getInstance().setMICInfo(lMIC);
						Manager_KidsSongFree.getInstance().reSetupTimer((mLastCheckDateTime + (TIMER_DELAY_MS * 2)) - lRealTime, (mLastCheckDateTime + (TIMER_DELAY_MS * 2)));
					}else{
						log("dev70001x timer service 3");
						Manager_KidsSongFree.getInstance().setMICInfo(lMIC);
						Manager_KidsSongFree.getInstance().reSetupTimer((mLastCheckDateTime + (TIMER_DELAY_MS)) - lRealTime, (mLastCheckDateTime + (TIMER_DELAY_MS)));
					}
				}else if(lDestoryDiffHalf == 2){
					log("dev70001x timer service 4");
					Manager_KidsSongFree.getInstance().setMICInfo(lMIC);
					Manager_KidsSongFree.getInstance().reSetupTimer((mLastCheckDateTime + (TIMER_DELAY_MS * 3)) - lRealTime, (mLastCheckDateTime + (TIMER_DELAY_MS * 3)));
				}else if(lDestoryDiffHalf >= 3){
					Manager_KidsSongFree.getInstance().createMIC(MAX_MIC_NUM);
					Manager_KidsSongFree.getInstance().setupTimer(TIMER_DELAY_MS);
				}
				
				log("dev70001xxx lTimeInterval: " +lTimeInterval);
				log("dev70001xxx lRealTime: " +lRealTime);
				log("dev70001xxx mLastCheckDateTime: " +mLastCheckDateTime);
				log("dev70001xxx lDestoryDiffHalf: " +lDestoryDiffHalf);
				log("============= dev70001xxx TIMER_DELAY_MS: " +TIMER_DELAY_MS);
				log("============= dev70001xxx lElapsedTime: " +lElapsedTime);
				log("============= dev70001xxx lRemainTime: " +lRemainTime);
				log("dev70001xxx lAddMICNum: " +lAddMICNum);
				log("dev70001xxx lMIC: " +lMIC);
			}
		}else{
			log("2. dev70001xxx mRunning: " + mRunning);
		}
		log("-----------------------------------------------dev70001xxx End-----------------------------------------------");
	}

	@Override
	public void onDestroy() {
		log("onDestroy");
		mRunning = false;
	}
}
