/*
 * Decodes bitmaps from files, assets, resources and streams, and shares them through a
 * reference-counted cache keyed by string. Each acquire method first calls tryAcquire to look up
 * the key in sDD and register the caller as a holder. On a miss it decodes the image, then passes
 * the result to acquire(Object, String, Bitmap), which stores it only if the key has no entry and
 * returns whichever bitmap the map holds. release and ReleaseAll remove a holder; when an entry
 * has no holders left they recycle its bitmap and drop the entry, with releaseAll doing this later
 * on the single daemon worker of TaskQueue.
 */
package com.cyrelix.lib.android.manager;

import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMTable;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class JMManager_Bitmap {
	public static JMTable<String, android.graphics.Bitmap> sBitmap = new JMTable<String, android.graphics.Bitmap>();
	public static void log(String pLog) {
	}
	/**
	 * One cache entry: the shared bitmap and the objects currently holding it. Holders are matched
	 * with indexOf, which uses equals, and are added only when absent, so each holder appears at
	 * most once per entry.
	 */
	public static class AcquiredBitmap {
		public List<Object> mAcquiredInstance = Collections.synchronizedList(new Vector<Object>());
		public Bitmap mBitmap = null;
	}
	/**
	 * Maps each cache key (file path, path plus size, or a name with an "asset:" or "Resource_"
	 * prefix) to its entry. Multi-step operations also lock the map itself, because the
	 * synchronized wrapper guards only single calls; the lock order is this map first, then an
	 * entry's holder list.
	 */
	public static Map<String, AcquiredBitmap> sDD = Collections.synchronizedMap(new HashMap<String, AcquiredBitmap>()); 
	public static Bitmap createBitmap(InputStream pInputStream) {
		Bitmap lBitmap = null;
		try {
			lBitmap = BitmapFactory.decodeStream(pInputStream);
		} catch (Throwable tr) {
			JMLog.ex(tr);
			lBitmap = null;
		}
		return lBitmap;
	}
	/**
	 * Decodes with the given sample size, then scales with aspect ratio kept so that one side
	 * equals its bound and the other is at least its bound. A failed decode leaves lBitmap null,
	 * so getWidth throws; the throw is caught and null is returned. A zero bound also throws, from
	 * the integer division, and also yields null.
	 */
	public static Bitmap createBitmap(InputStream pInputStream, int pSampleSize, int pMaxWidth, int pMaxHeight){
		Bitmap lBitmap = null, lScaledBitmap = null;
		try{
			BitmapFactory.Options lOptions = new BitmapFactory.Options();
			lOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			lOptions.inSampleSize = pSampleSize;
			lBitmap = BitmapFactory.decodeStream(pInputStream, null, lOptions);
			
			// Aspect ratios are compared times 100 in integer math. Example: a 400x300 image
			// (ratio 133) and a 100x100 box (ratio 100): 100 > 133 is false, so height becomes 100
			// and width 400*100/300 = 133.
			if( ((pMaxWidth * 100) / pMaxHeight) > (lBitmap.getWidth() * 100)/ (lBitmap.getHeight()) ) {
				lScaledBitmap = Bitmap.createScaledBitmap(lBitmap, pMaxWidth, (lBitmap.getHeight() * pMaxWidth) / lBitmap.getWidth(), true);
			} else {
				lScaledBitmap = Bitmap.createScaledBitmap(lBitmap, (lBitmap.getWidth() * pMaxHeight) / lBitmap.getHeight(), pMaxHeight, true);				
			}
		} catch (Throwable tr) {
			JMLog.ex(tr);
		} finally {
			// The full decode is recycled whether or not scaling succeeded, unless scaling
			// returned that same object; only the scaled copy is returned, or null after any error.
			if(lBitmap != null && lBitmap != lScaledBitmap && !lBitmap.isRecycled()) {
				lBitmap.recycle();
			}
		}
		return lScaledBitmap;
	}
	/**
	 * On a cache miss, decodes the whole file and registers it under the plain path. If another
	 * thread stored that key first, acquire(…, Bitmap) returns the stored bitmap instead. A failed
	 * decode gives null, which is never stored.
	 */
	public static Bitmap acquire(Object pAcquiringObj, String pBitmapFilePath) {
		Bitmap lResultBitmap = tryAcquire(pAcquiringObj, pBitmapFilePath);
		if(lResultBitmap == null) {
			lResultBitmap = null;
			try {
				lResultBitmap = BitmapFactory.decodeFile(pBitmapFilePath);
				lResultBitmap = acquire(pAcquiringObj, pBitmapFilePath, lResultBitmap);
			} catch (Throwable tr) {
				JMLog.ex(tr);
				if(lResultBitmap != null) {
					lResultBitmap.recycle();
					lResultBitmap = null;
				}
			}
		}
		return lResultBitmap;
	}
	public static Bitmap acquire(Object pAcquiringObj, String pBitmapFilePath, int pMaxWidth, int pMaxHeight) {
		// Bounds under 10 fall back to the full-size acquire, keyed by the plain path rather than
		// the sized key.
		if(pMaxWidth < 10 || pMaxHeight < 10) {
			return acquire(pAcquiringObj, pBitmapFilePath);
		}
		int lSampleSize = -1;
		// The size is part of the cache key, so each requested size gets its own entry, e.g.
		// "a.png" with 100x200 becomes "a.png100x200".
		String lSizeKey = pBitmapFilePath + pMaxWidth + "x" + pMaxHeight;
		Bitmap lBitmap = tryAcquire(pAcquiringObj, lSizeKey);
		if(lBitmap != null) {
			return lBitmap;
		}
		
		FileInputStream lFIS = null; 
		try {
			lFIS = new FileInputStream(pBitmapFilePath);
			
			BitmapFactory.Options lOption = new BitmapFactory.Options();
			// The bounds-only pass reads the image dimensions without allocating pixels. The
			// stream is consumed afterwards, which is why the file is opened again before the real
			// decode.
			lOption.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(lFIS, null, lOption);
			
			float lWidthRatio = (float)lOption.outWidth / (float)pMaxWidth;
			float lHeightRatio = (float)lOption.outHeight / (float)pMaxHeight;
			lSampleSize = 1;
			// The sample size is the larger ratio, truncated. Example: a 1000x600 image with
			// bounds 200x200 gives ratios 5.0 and 3.0, so the sample size is 5. An image already
			// within both bounds keeps a sample size of 1.
			if(lWidthRatio > 1 || lHeightRatio > 1) {
				lSampleSize = lWidthRatio > lHeightRatio ? (int)lWidthRatio : (int)lHeightRatio;
			}
			lFIS.close();
			lFIS = null;
			lBitmap = null;
			lFIS = new FileInputStream(pBitmapFilePath);
			lBitmap = createBitmap(lFIS, lSampleSize, pMaxWidth, pMaxHeight);
			// Registers the scaled result under the sized key; a null result is returned without
			// being stored.
			lBitmap = acquire(pAcquiringObj, lSizeKey, lBitmap);
			lFIS.close();
		} catch (Throwable tr) {
			JMLog.ex(tr);
			lBitmap = null;
		}
		return lBitmap;
	}
	/**
	 * Scales a file to the given box at sample size 1 through the stream overload. The result is
	 * not put in the cache, so the caller owns it.
	 */
	public static Bitmap createBitmap(File pSrcFile, int pWidth, int pHeight) {
		int lSampleSize = 1;
		Bitmap lBitmap = null;
		
		try{
			FileInputStream lFIS = new FileInputStream(pSrcFile);
			lBitmap = createBitmap(lFIS, lSampleSize, pWidth, pHeight);
			lFIS.close();
		} catch (Throwable tr) {
			JMLog.ex(tr);
			if(lBitmap != null && !lBitmap.isRecycled()) {
				lBitmap.recycle();
			}
			lBitmap = null;
		}
		return lBitmap;
	}
	public static Bitmap acquire_Asset(Object pAcquiringObj, String pTargetImgAssetFile) {
		// The "asset:" prefix keeps asset entries apart from plain file-path keys of the same
		// name.
		String lKey = "asset:" + pTargetImgAssetFile;
		Bitmap lBitmap = tryAcquire(pAcquiringObj, lKey);
		if(lBitmap == null) {
			lBitmap = null;
			InputStream lIS = null;
			try {
				lIS = JMProject_AndroidApp.getContext().getAssets().open(pTargetImgAssetFile);
				lBitmap = BitmapFactory.decodeStream(lIS);
				lBitmap = acquire(pAcquiringObj, lKey, lBitmap);
			} catch (Throwable tr) {
				JMLog.ex(tr);
				if(lBitmap != null) {
					lBitmap.recycle();
					lBitmap = null;
				}
			} finally {
				// The asset stream is closed on both the success and the failure path; an error
				// while closing is ignored.
				if(lIS != null) {
					try { lIS.close(); } catch (IOException e) {}
				}
			}
		}
		return lBitmap;
	}
	/**
	 * Same two-pass flow as the sized file acquire: read the bounds, pick the sample size, reopen
	 * the asset, decode and scale, then register under the key that includes the size. Unlike the
	 * file version, it has no fallback for small sizes.
	 */
	public static Bitmap acquire_Asset(Object pAcquiringObj, String pTargetImgAssetFile, int pDesiredWidth, int pDesiredHeight) {
		Bitmap lBitmap = null;
		int lSampleSize = -1;
		String lKey = "asset:" + pTargetImgAssetFile + pDesiredWidth + "x" + pDesiredHeight;
		lBitmap = tryAcquire(pAcquiringObj, lKey);
		if(lBitmap != null) {
			return lBitmap;
		}
		try {
			InputStream lIS = JMProject_AndroidApp.getContext().getAssets().open(pTargetImgAssetFile);
			BitmapFactory.Options lOption = new BitmapFactory.Options();
			lOption.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(lIS, null, lOption);
			
			float lWidthRatio = (float)lOption.outWidth / (float)pDesiredWidth;
			float lHeightRatio = (float)lOption.outHeight / (float)pDesiredHeight;
			lSampleSize = 1;
			if(lWidthRatio > 1 || lHeightRatio > 1) {
				lSampleSize = lWidthRatio > lHeightRatio ? (int)lWidthRatio : (int)lHeightRatio;
			}
			lIS.close();
			lIS = null;
			lOption = null;
			lIS = JMProject_AndroidApp.getContext().getAssets().open(pTargetImgAssetFile);
			lBitmap = createBitmap(lIS, lSampleSize, pDesiredWidth, pDesiredHeight);
			lBitmap = acquire(pAcquiringObj, lKey, lBitmap);
			lIS.close();
		} catch (Throwable tr) {
			JMLog.ex(tr);
			lBitmap = null;
		}
		return lBitmap;
	}
	/**
	 * Returns pixel dimensions without decoding pixels. Returns null when the file is missing or
	 * reading throws. If the data is not a decodable image, BitmapFactory leaves -1 in outWidth
	 * and outHeight.
	 */
	public static android.graphics.Point getSize(String pPathFile) {
		android.graphics.Point lPoint = null;
		FileInputStream lFIS = null;
		try {
			final File lFile = new File(pPathFile);
			if( !lFile.exists() ) {
				return null;
			}
			lFIS = new FileInputStream(lFile);
			BitmapFactory.Options lOptions = new BitmapFactory.Options(); 
			lOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(lFIS, null, lOptions);		
			lPoint = new android.graphics.Point(lOptions.outWidth, lOptions.outHeight);
		} catch (Throwable e) {
			JMLog.ex(e);
			lPoint = null;
		} finally {
			if(lFIS != null) {
				try { lFIS.close(); lFIS = null; lFIS = null;} catch (IOException e) {}
			}
		}
		return lPoint;
	}
	/**
	 * Read-only check: unlike tryAcquire, it never adds the object as a holder.
	 */
	public static boolean isAcquired(Object pAcquiringObj, String pBitmapFilePath) {
		log("isAcquired pAcquiringObj:" + pAcquiringObj + " pBitmapFilePath:" + pBitmapFilePath);

		AcquiredBitmap lAcquiredBitmap = null;
		synchronized (sDD) {
			lAcquiredBitmap = sDD.get(pBitmapFilePath);
		}
		if(lAcquiredBitmap != null){
			synchronized (lAcquiredBitmap.mAcquiredInstance) {
				if(lAcquiredBitmap.mAcquiredInstance.indexOf(pAcquiringObj) >= 0){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Returns the cached bitmap, or null on a miss. As a side effect a hit registers the caller as
	 * a holder, so each non-null result must later be balanced by release or releaseAll, or the
	 * entry is never recycled.
	 */
	public static Bitmap tryAcquire(Object pAcquiringObj, String pBitmapFilePath) {
		Bitmap lBitmap = null;
		synchronized (sDD) {
			AcquiredBitmap lAcquiredBitmap = sDD.get(pBitmapFilePath);
			if(lAcquiredBitmap != null) {
				synchronized (lAcquiredBitmap.mAcquiredInstance) {
					if(lAcquiredBitmap.mAcquiredInstance.indexOf(pAcquiringObj) < 0) {
						lAcquiredBitmap.mAcquiredInstance.add(pAcquiringObj);
					}
				}
				lBitmap = lAcquiredBitmap.mBitmap;
			}
		}
		return lBitmap;
	}
	
	/**
	 * If the key already has an entry, that entry wins and pBitmap is not stored; the caller is
	 * still registered and gets the cached bitmap. With no entry and a null pBitmap, nothing is
	 * stored and null is returned.
	 */
	public static Bitmap acquire(Object pAcquiringObj, String pKey, Bitmap pBitmap) {
		log("=== acquire Bitmap STA DD size before " + sDD.size() + " key:" + pKey + " obj:" + pAcquiringObj);
		Bitmap lResultBitmap = null;
		try {
			synchronized (sDD) {
				AcquiredBitmap lAcquiredBitmap = sDD.get(pKey);
				
				log("DD acquire from mem " + (lAcquiredBitmap!=null));
				if(lAcquiredBitmap == null && pBitmap != null) {
					lAcquiredBitmap = new AcquiredBitmap();
					lAcquiredBitmap.mBitmap = pBitmap;
					sDD.put(pKey, lAcquiredBitmap);
				}
				if(lAcquiredBitmap != null) {
					synchronized (lAcquiredBitmap.mAcquiredInstance) {
						if(lAcquiredBitmap.mAcquiredInstance.indexOf(pAcquiringObj) < 0) {
							lAcquiredBitmap.mAcquiredInstance.add(pAcquiringObj);
						}
					}
					lResultBitmap = lAcquiredBitmap.mBitmap;
				}
				log("=== acquire Bitmap STA DD size after " + sDD.size());
			}
		} catch (ActivityNotFoundException tr) {
			if(lResultBitmap != null){
				lResultBitmap.recycle();
			}
			lResultBitmap = null;
		} catch (Throwable tr){
			JMLog.ex(tr);
			if(lResultBitmap != null){
				lResultBitmap.recycle();
			}
			lResultBitmap = null;
		}
		return lResultBitmap;
	}
	/**
	 * Keys are not known here, so it scans every entry whose bitmap equals the target. Returns
	 * true only when some entry lost its last holder and was recycled, not merely when the holder
	 * was removed.
	 */
	public static boolean release(Object pAcquiringObj, Bitmap pTargetBitmap) {
		log("release " + pAcquiringObj.toString() + ", " + pTargetBitmap);
		boolean lResultMsg = false;
		try {
			synchronized (sDD) {
				JMVector<String> lRemoveKeys = new JMVector<String>();
				for (String lBitmapPath : sDD.keySet()) {
					AcquiredBitmap lAcquiredBitmap = sDD.get(lBitmapPath);
					if(lAcquiredBitmap.mBitmap.equals(pTargetBitmap)) {
						synchronized (lAcquiredBitmap.mAcquiredInstance) {
							if(lAcquiredBitmap.mAcquiredInstance.indexOf(pAcquiringObj) >= 0) {
								lAcquiredBitmap.mAcquiredInstance.remove(pAcquiringObj);
								if(lAcquiredBitmap.mAcquiredInstance.size() <= 0) {
									lResultMsg = true;
									lAcquiredBitmap.mBitmap.recycle();
									lRemoveKeys.add(lBitmapPath);
								}
							}
						}
					}
				}
				// Keys are removed after the scan, because removing during iteration over keySet
				// would break the iterator.
				for (String lKey : lRemoveKeys) {
					sDD.remove(lKey);
				}
				lRemoveKeys = null;
			}
		} catch (Throwable tr){
			JMLog.ex(tr);
		}
		return lResultMsg;
	}
	public static JMTable<String, Bitmap> getCreatedBitmaps() {
		return sBitmap;
	}

	/**
	 * Collects the bitmaps of every entry the object holds into a new vector. It does not register
	 * the object as a holder.
	 */
	public static JMVector<Bitmap> getAcquiredBitmaps(Object pAcquiringObj){
		JMVector<Bitmap> lBitmaps = new JMVector<Bitmap>();
		synchronized (sDD) {
			for (Iterator<AcquiredBitmap> iterator = sDD.values().iterator(); iterator.hasNext();) {
				AcquiredBitmap lAcquiredBitmap = iterator.next();
				synchronized (lAcquiredBitmap.mAcquiredInstance) {
					if(lAcquiredBitmap.mAcquiredInstance.contains(pAcquiringObj)){
						lBitmaps.add(lAcquiredBitmap.mBitmap);
					}
				}
			}
		}
		return lBitmaps;
	}
	
	/**
	 * Resource IDs are cached under "Resource_" plus the ID, for example "Resource_5" for ID 5.
	 */
	public static Bitmap acquire_Resource(Object pAcquiringObj, int pResID) {
		String lKey = "Resource_" + pResID;
		Bitmap lBitmap = tryAcquire(pAcquiringObj, lKey);
		if(lBitmap == null) {
			lBitmap = null;
			try {
				lBitmap = BitmapFactory.decodeResource(JMProject_AndroidApp.getContext().getResources(), pResID);
				lBitmap = acquire(pAcquiringObj, lKey, lBitmap);
			} catch (Throwable tr) {
				JMLog.ex(tr);
				if(lBitmap != null) {
					lBitmap.recycle();
					lBitmap = null;
				}
			}
		}
		return lBitmap;
	}
	
	/**
	 * Returns the live holder list of the first entry whose bitmap equals the target, not a copy,
	 * so callers that iterate it should lock it. Returns a new empty Vector when no entry matches.
	 */
	public static List<Object> getAcquiredObjects(Bitmap pTargetBitmap){
		synchronized (sDD) {
			for (Iterator<AcquiredBitmap> iterator = sDD.values().iterator(); iterator.hasNext();) {
				AcquiredBitmap lAcquiredBitmap = iterator.next();
				if(lAcquiredBitmap.mBitmap.equals(pTargetBitmap)){
					return lAcquiredBitmap.mAcquiredInstance;
				}
			}
		}
		return new Vector<Object>();
	}
	public static TaskQueue sTaskQueue = null;
	/**
	 * Does what release does, but for every entry the object holds rather than one bitmap. It runs
	 * on the TaskQueue worker under the sDD lock.
	 */
	public static class ReleaseAll implements Runnable {
		public Object mAcquiredObj = null;
		public ReleaseAll(Object pAcquiredObj) { mAcquiredObj = pAcquiredObj; }
		@Override
		public void run() {
			try {
				synchronized (sDD) {
					log("\n");
					log("=== releaseAll Bitmap STA DD size before pAcquiredObj:" + mAcquiredObj + " " + sDD.size());
					JMVector<String> lRemoveKeys = new JMVector<String>();
					for (String lKey : sDD.keySet()) {
						AcquiredBitmap lAcquiredBitmap = sDD.get(lKey);
						synchronized (lAcquiredBitmap.mAcquiredInstance) {
							if(lAcquiredBitmap.mAcquiredInstance.indexOf(mAcquiredObj) >= 0) {
								lAcquiredBitmap.mAcquiredInstance.remove(mAcquiredObj);
								log("=== releaseAll remove " + lAcquiredBitmap.mAcquiredInstance.size());
								if(lAcquiredBitmap.mAcquiredInstance.size() <= 0) {
									log("=== releaseAll Recycle Key:" + lKey + " Bitmap:" + lAcquiredBitmap.mBitmap);
									lAcquiredBitmap.mBitmap.recycle();
									lRemoveKeys.add(lKey);
								}
							}
						}
					}
					for (String lKey : lRemoveKeys) {
						log("remove Key: " + lKey);
						sDD.remove(lKey);
					}
					log("=== releaseAll Bitmap STA DD size after pAcquiredObj:" + mAcquiredObj + " " + sDD.size() + "\n");
				}
			} catch (Throwable tr){
				JMLog.ex(tr);
			}
		}
	}
		
	/**
	 * Returns at once. The release happens later on the worker thread, in the order the calls were
	 * made.
	 */
	public static void releaseAll(Object pAcquiredObj) {
		if(sTaskQueue == null) {
			sTaskQueue = new TaskQueue();
			sTaskQueue.start();
		}
		sTaskQueue.addTask(new ReleaseAll(pAcquiredObj));
	}
	
	/**
	 * A FIFO of Runnables run one at a time by a single daemon thread, which blocks on the task
	 * list while it is empty.
	 */
	public static class TaskQueue {
		
	    public LinkedList<Runnable> tasks = new LinkedList<Runnable>();
	    public boolean running;
	    public Thread thread;
	    public Runnable internalRunnable = new InternalRunnable();
	 
	    public TaskQueue() {
	        
	    }
	    public class InternalRunnable implements Runnable {
	        @Override
	        public void run() {
	            internalRun();
	        }
	    }
	    /**
	     * 在守护线程中执行任务
	     */
	    public void start() {
	        if (!running) {
	            thread = new Thread(internalRunnable);
	            thread.setDaemon(true);
	            // running is set before the thread starts, so the loop sees true on its first
	            // check.
	            running = true;
	            thread.start();
	        }
	    }
	    
	    /**
	     * The loop checks the flag only between tasks, so the task currently running still
	     * completes.
	     */
	    public void stop() {
	        running = false;
	        
	    }
	 
	    /**
	     * 内部方法
	     */
	    private void internalRun() {
	        while (running) {
	            Runnable task = getNextTask();
	            try {
	                // Errors are logged per task, so one failing task does not end the worker.
	                task.run();
	                Thread.yield();
	            } catch (Throwable e) {
	            	JMLog.ex(e);
	            }
	        }

	    }
	 
	    /**
	     * 添加一个任务
	     * 
	     * @param task
	     *            任务
	     */
	    public void addTask(Runnable task) {
	    	log("addTask");
	    	synchronized (tasks) {
	    		tasks.addLast(task);
				// Wakes the worker if it is blocked in getNextTask.
				tasks.notify();
			}
	    }
	 
	    /**
	     * 取得下一项任务
	     * 
	     * @return 下一项任务。若无，则进入等待
	     */
	    private Runnable getNextTask() {
	    	log("getNextTask");
	        synchronized (tasks) {

	            if (tasks.isEmpty()) {
	                try {
	                    // wait releases the lock on tasks, which lets addTask append a task and
	                    // notify. An interrupt calls stop, so the loop ends after this round.
	                    tasks.wait();
	                } catch (InterruptedException e) {
	                    this.stop();
	                }
	            }
	            return tasks.removeFirst();
	        }
	    }
	 
	}
}
