/*
 * Runs submitted jobs on a fixed number of daemon threads. Each thread is named with a running
 * number and given a priority clamped into the Thread range. Core threads also end after 30 idle
 * seconds.
 */
package com.cyrelix.android.robustdrawable;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

// A named thread pool for one stage of loading (queue, download, bitmap load); a job already waiting is not queued twice.
final class ExecutorService {
	private final ThreadPoolExecutor mPool;

	ExecutorService(int pThreads, int pPriority, final String pName) {
		// Thread.setPriority throws outside 1..10, so a priority of 20, for example, becomes 10.
		final int lPriority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, pPriority));
		final AtomicInteger lCount = new AtomicInteger();
		mPool = new ThreadPoolExecutor(pThreads, pThreads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
			@Override public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "RD_" + pName + "_" + lCount.incrementAndGet());
				t.setPriority(lPriority);
				t.setDaemon(true);
				return t;
			}
		});
		mPool.allowCoreThreadTimeOut(true);
	}

	void start(Runnable pRunnable) {
		// Queue.contains uses equals. A runnable already taken by a worker is no longer in the
		// queue, so it can be queued again.
		if (mPool.getQueue().contains(pRunnable)) return;
		mPool.execute(pRunnable);
	}
}
