/*
 * A state machine that carries one constant state through queueing, downloading and bitmap
 * loading. Each run() executes the current stage, then advances the state in finally. In async
 * mode it also re-dispatches itself through ExecutorManager. Listeners are notified when a
 * terminal state is reached. Loading tries the memory cache, then a result file newer than the
 * original, then decodes and processes the original. The cache-file lock is held while loading.
 */
package com.cyrelix.android.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sm1.EverySing.lib.Tool_App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class ExecutorRunnable implements Runnable {
	RobustDrawable_ConstantState	mRDCS;
	ExecutorState	mExecutorState;
	/**
	 * When true, run() advances the state without dispatching, and the caller must keep calling
	 * run().
	 */
	boolean mSyncMode = false;
	Throwable mFailedThrowable;

	/* package */Bitmap mBitmap;
	/**
	 * Iteration also locks the set explicitly, as synchronizedSet requires. An equal listener is
	 * stored only once.
	 */
	private Set<OnExecutorListener> mListeners = Collections.synchronizedSet(new HashSet<OnExecutorListener>());

	enum ExecutorState {
		S1_Queueing,
		S2_Downloading,
		S3_BitmapLoading,

		Z9_Failed,
		Z9_Successed
	}

	void log(String pLog) {
		Tool.log("ER:"+Thread.currentThread().getName()+"]"+" "+mRDCS+" "+pLog);
	}

	public boolean isFinished() {
		return mExecutorState==ExecutorState.Z9_Failed || mExecutorState==ExecutorState.Z9_Successed;
	}

	@Override
	public void run() {
		try {
			switch (mExecutorState) {
				case S1_Queueing:
					process1Queueing();
					break;
				case S2_Downloading:
					process2Download();
					break;
				case S3_BitmapLoading:
					process3BitmapLoading();
					break;
				default:
					throw new IllegalStateException("info====\n"+getInfo());
			}
		} catch (Throwable lT) {
			mExecutorState = ExecutorState.Z9_Failed;
			mFailedThrowable = lT;
		} finally {
			// Advance to the next stage; in async mode hand it to that stage's executor
			switch (mExecutorState) {
				case S1_Queueing:
					mExecutorState = ExecutorState.S2_Downloading;
					if (!mSyncMode) ExecutorManager.start(this);
					break;
				case S2_Downloading:
					mExecutorState = ExecutorState.S3_BitmapLoading;
					if (!mSyncMode) ExecutorManager.start(this);
					break;
				// Reached when loading neither threw nor set a terminal state, such as the
				// main-thread early return. The job is marked successful with mBitmap possibly
				// null.
				case S3_BitmapLoading:
					mExecutorState = ExecutorState.Z9_Successed;
					break;
				default: break;
			}
		}

		
		// Intermediate stages return here without notifying anyone.
		switch (mExecutorState) {
			case Z9_Successed: case Z9_Failed:
				submitToListeners();
			default: break;
		}
	}




	String getInfo() {
		StringBuilder rS = new StringBuilder();
		rS.append("State: " + mExecutorState + "\n");
		rS.append("RDCS: " + mRDCS + "\n");
		rS.append("Bitmap: " + mBitmap + "\n");
		if (mBitmap != null) rS.append("BitmapRecycled: " + mBitmap.isRecycled() + "\n");
		rS.append("ListenersSize: " + mListeners.size());
		return rS.toString();
	}

	private void submitToListeners() {
		// A failed job never hands a bitmap to listeners: it is recycled and its cache entry is
		// dropped.
		if (mExecutorState == ExecutorState.Z9_Failed && mBitmap != null) {
			if (!mBitmap.isRecycled()) {
				mBitmap.recycle();
				RobustDrawable.removeMemCache(mRDCS);
			}
			mBitmap = null;
		}

		if (mFailedThrowable != null) RobustDrawable.ex(mFailedThrowable);

		// The set's lock is held during the callbacks, so concurrent additions wait until
		// notification ends.
		synchronized (mListeners) {
			for (OnExecutorListener li : mListeners) {
				li.onExecuted(this);
			}
		}
	}
	
	private void process1Queueing() {

	}

	/**
	 * Download errors are discarded, so the job still moves on to bitmap loading. A null global
	 * key means there is nothing to fetch.
	 */
	private void process2Download() throws Throwable {
		try {
			if (mRDCS.getGlobalKey() != null) {
				mRDCS.doDownload_To_CacheFile_Original();
			}
		} catch (Throwable lT) { }
	}

	private void process3BitmapLoading() throws Throwable {
		try {
			if (Tool_App.isMainThread()) {
				if (mRDCS.lock_IsAcquired_CacheFiles()) return;
			}

			mRDCS.lock_Acquire_CacheFiles();
			Bitmap bm = null;
			// bm is always null here, so the memory cache is always consulted first. A recycled
			// cached bitmap is evicted and treated as a miss.
			if (bm == null) {
				bm = RobustDrawable.getMemCache(mRDCS);

				if (bm != null) {
					if (bm.isRecycled()) {
						RobustDrawable.removeMemCache(mRDCS);
						bm = null;
					}
				}

			}

			if (bm == null && mRDCS.getGlobalKey() != null) {
				if (!mRDCS.isLoadable()) mRDCS.doDownload_To_CacheFile_Original();
				bm = loadBitmapWithCacheFile();
			}


			// A null bitmap is an error only when isLoadable is true. Otherwise the stage ends
			// without a bitmap.
			if (bm == null) {
				if (mRDCS.isLoadable()) throw new IllegalStateException("Loadable인데 Bitmap이 null이네 Key: " + mRDCS);
			} else {
				if (bm.isRecycled()) {
					throw new IllegalStateException("Bitmap이 Recycle되어 있넹");
				}

				// Setting the terminal state here makes run()'s finally take its default branch.
				mExecutorState = ExecutorState.Z9_Successed;
				log("process3BitmapLoading bm:"+bm);

				mBitmap = bm;
				RobustDrawable.putMemCache(mRDCS, bm);
				mFailedThrowable = null;
			}

		} catch (Throwable lT) {
			if (mBitmap != null) {
				if (!mBitmap.isRecycled()) mBitmap.recycle();
			}

			mRDCS.deleteCacheFiles();

			mFailedThrowable = lT;
			mExecutorState = ExecutorState.Z9_Failed;
			mBitmap = null;

			if (lT instanceof OutOfMemoryError) {	
				RobustDrawable.recycleAll(true, true);
			}
			
			// The message is built in its own try, so an error while reading the key still lets
			// the original failure be reported.
			String lMsg = "";
			try {
				lMsg = "Key: " + mRDCS.getGlobalKey() + " DstRect:" + mRDCS.getDstRect();
			} catch (Throwable t) {} finally {
				RobustDrawable.ex(lT, lMsg);
			}
		} finally {
			// The lock is released on every exit path.
			mRDCS.lock_Release_CacheFiles();
		}
	}
	


	/**
	 * Returns null when the original file is absent. The result file is reused only if it is
	 * strictly newer: an original and a result both modified at 1000 means the original is decoded
	 * again.
	 */
	private Bitmap loadBitmapWithCacheFile() throws Throwable {
		Bitmap bm = null;
		File lCacheFile_Original = mRDCS.getCacheFile_Original();
		if (lCacheFile_Original.exists() == false) {
			return null;
		}

		File lCacheFile_Result = mRDCS.getCacheFile_Result();
		FileOutputStream fos = null;
		try {
			// Reuse the processed result file if it is newer than the original
			try {
				if (lCacheFile_Result.exists()) if (lCacheFile_Result.lastModified() > mRDCS.getCacheFile_Original().lastModified()) {
					FileInputStream fis = new FileInputStream(lCacheFile_Result);
					try {
						bm = BitmapFactory.decodeStream(fis);
					} finally {
						fis.close();
					}
				}
			} catch (Throwable lT) {
				if (bm != null) {
					if (!bm.isRecycled()) bm.recycle();
					bm = null;
				}
				RobustDrawable.ex(lT);
			}

			// Decodes the original at the target size and applies EXIF rotation. Only CENTER_CROP
			// rescales further. The result is then passed through the options and written as PNG,
			// which is lossless, so the quality value has no effect.
			if (bm == null) {
				bm = Tool_Bitmap.createBitmap(mRDCS.getCacheFile_Original(), mRDCS.getDstWidth(), mRDCS.getDstHeight());
				bm = Tool_Bitmap.rotateByEXIF(bm, mRDCS.getCacheFile_Original());

				switch (mRDCS.getScaleType()) {
					case CENTER_CROP:
						bm = Tool_Bitmap.scaleCenterCrop(bm, mRDCS.getDstWidth(), mRDCS.getDstHeight()); break;
					case FIT_CENTER:
						break;
					default :
						break;
				}

				bm = mRDCS.applyOptions(bm);

				fos = new FileOutputStream(lCacheFile_Result);
				bm.compress(Bitmap.CompressFormat.PNG, 90, fos);
			}
		} catch (Throwable lT) {
			mRDCS.deleteCacheFiles();
			if (bm != null) {
				if (!bm.isRecycled()) {
					synchronized (bm) {
						bm.recycle();
					}
				}
				bm = null;
			}
			throw lT;
		} finally {
			if (fos != null) {
				try { fos.close(); }
				catch (Throwable lT) { }
			}


			// A null result, including a decode that returned null, also clears the cache files.
			if (bm == null) {
				mRDCS.deleteCacheFiles();
			}
		}

		return bm;
	}
	
	@Override
	public boolean equals(Object o) {
		// Jobs with equal constant states compare equal; otherwise comparison falls back to
		// identity.
		if (o instanceof ExecutorRunnable) if (mRDCS.equals(((ExecutorRunnable) o).mRDCS)) return true;
		return super.equals(o);
	}

	public ExecutorRunnable addOnRDExecutorListener(OnExecutorListener pListener) {
		synchronized (mListeners) {
			mListeners.add(pListener);
		}

		return this;
	}

	interface OnExecutorListener {
		void onExecuted(ExecutorRunnable pExecutor);
	}
}
