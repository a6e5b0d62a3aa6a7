/*
 * Routes ExecutorRunnable jobs to one of three executor pools, for queueing, downloading and
 * bitmap loading, by the job's current state. An asynchronous job starts in the queue stage, and
 * each stage's runnable hands itself back here for the next stage. A synchronous call first checks
 * the memory cache, then drives the stages inline on the caller's thread.
 */
package com.cyrelix.android.robustdrawable;

import android.graphics.Bitmap;

import com.cyrelix.android.robustdrawable.ExecutorRunnable.ExecutorState;
import com.cyrelix.android.robustdrawable.ExecutorRunnable.OnExecutorListener;

final class ExecutorManager {
	private static com.cyrelix.android.robustdrawable.ExecutorService	sExecutor_1Queue			= null;
	private static com.cyrelix.android.robustdrawable.ExecutorService	sExecutor_2Download		= null;
	private static com.cyrelix.android.robustdrawable.ExecutorService	sExecutor_3BitmapLoad	= null;



	static void log(String pLog) {
		Tool.log("EM] "+pLog);
	}


	/**
	 * Assigns fresh executors for all three stages on each call. It is called before every job is
	 * started.
	 */
	private static void check() {
		sExecutor_1Queue = new ExecutorService(1, 10, "1Queu");
		sExecutor_2Download = new ExecutorService(5, 2, "2Down");
		sExecutor_3BitmapLoad = new ExecutorService(2, 2, "3Load");
	}


	/**
	 * Works on the result of cloneConstantState, not the caller's instance. Errors are reported
	 * through RobustDrawable.ex and are not rethrown.
	 */
	static void runAsync(RobustDrawable_ConstantState pRDCS, OnExecutorListener pOnExecutorListener) {
		try {
			check();
			ExecutorRunnable lExecutor = new ExecutorRunnable();
			lExecutor.mRDCS = pRDCS.cloneConstantState();
			lExecutor.mExecutorState = ExecutorState.S1_Queueing;
			lExecutor.addOnRDExecutorListener(pOnExecutorListener);
			start(lExecutor);
		} catch (Throwable lT) { RobustDrawable.ex(lT); }
	}

	static void runSyncIfCan(RobustDrawable_ConstantState pRDCS, OnExecutorListener pOnExecutorListener) {
		try {
			check();
		} catch (Throwable lT) { RobustDrawable.ex(lT); }
	}

	/**
	 * A memory-cache hit returns at once. Otherwise the queue stage is skipped, and sync mode
	 * stops run() from dispatching. The loop therefore steps through S2 to S3 to a terminal state
	 * on this thread. After any throwable, the cache entry is removed and null is returned.
	 */
	static Bitmap runSync(RobustDrawable_ConstantState pRDCS) {
		Bitmap rBitmap = RobustDrawable.getMemCache(pRDCS);

		if (rBitmap==null) {
			ExecutorRunnable lExecutor = new ExecutorRunnable();
			try {
				check();
				lExecutor.mRDCS = pRDCS;
				lExecutor.mExecutorState = ExecutorState.S2_Downloading;
				lExecutor.mSyncMode = true;
				while (!lExecutor.isFinished()) lExecutor.run();
				if (pRDCS instanceof RD_Resource.RDCS_Resource) {
					log("runSync State:"+lExecutor.mExecutorState+" run.mBitmap:"+lExecutor.mBitmap);
					if (lExecutor.mBitmap!=null){
						log("runSync run.mBitmap.isRecycled:"+lExecutor.mBitmap.isRecycled());
					}
				}
			} catch (Throwable lT) {
				RobustDrawable.removeMemCache(pRDCS);
				lExecutor.mFailedThrowable = lT;
				lExecutor.mExecutorState = ExecutorState.Z9_Failed;
				lExecutor.mBitmap = null;
				RobustDrawable.ex(lT, "RDCS:" + pRDCS);
			}
			rBitmap = lExecutor.mBitmap;
		}

		if (pRDCS instanceof RD_Resource.RDCS_Resource) {
			log("runSync "+rBitmap);
		}
		return rBitmap;
	}

	/**
	 * Terminal states have no pool, so dispatching Z9_Failed or Z9_Successed throws with the job's
	 * details.
	 */
	static void start(ExecutorRunnable pExecutorRunnable) {
		switch (pExecutorRunnable.mExecutorState) {
			case S1_Queueing: sExecutor_1Queue.start(pExecutorRunnable); break;
			case S2_Downloading: sExecutor_2Download.start(pExecutorRunnable); break;
			case S3_BitmapLoading: sExecutor_3BitmapLoad.start(pExecutorRunnable); break;
			default : throw new IllegalStateException("Runnable Info\n"+pExecutorRunnable.getInfo());
		}

	}
}
