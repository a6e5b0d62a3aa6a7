/*
 * Wraps an Android Handler running on either the main looper or its own HandlerThread, and
 * profiles the messages and NamedRunnable tasks it dispatches. start() must be called before
 * posting: posts while not running return false, and stop() clears the queue, quits any thread and
 * logs the profile. Incoming messages pass through handlerCallback, which offers them to the
 * optional user callback first and falls back to onMessage. The inner MessageProfiler counts
 * queued work, times each dispatch, and logs an error when queue depth or dispatch rate passes a
 * threshold that doubles each time it is crossed.
 */
package com.alraro.argear.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alraro.argear.debug.AppInfo;
import com.alraro.argear.debug.Logger;

public class WorkerHandler {

	public enum ThreadMode {
		MAIN,
		WORK
	}

	private String threadName;
	private HandlerThread thread;
	private Handler handler;

	private MessageProfiler profiler;
	/**
	 * Volatile because it is written under the lock in start/stop but read without it from posting
	 * threads and the looper thread.
	 */
	private volatile boolean running;
	private Handler.Callback userCallback;

	private Handler.Callback handlerCallback =  new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {

			// Messages still queued after stop() are skipped; returning true marks every message
			// as handled either way.
			if(running) {
				profiler.recordMessage(msg);

				if(userCallback != null) {
					// onMessage runs only when the user callback returns false.
					if(!userCallback.handleMessage(msg)) {
						onMessage(msg);
					}
				} else {
					onMessage(msg);
				}

				profiler.recordDispatch();
			}
			return true;
		}

	};

	/**
	 * Subclass hook for messages the user callback did not handle; does nothing by default.
	 */
	public void onMessage(Message msg) {
	}

	public WorkerHandler() {
		this(ThreadMode.MAIN, "SLHandler",null);

	}

	public WorkerHandler(ThreadMode mode, String tag, Handler.Callback callback) {
		profiler = new MessageProfiler();
		userCallback = callback;

		// MAIN mode creates no thread, so start() binds to the main looper; the name uses the
		// constructing thread's name, e.g. "SLHandler@main".
		switch (mode) {
			case MAIN:
				threadName = new StringBuilder().append(tag).append("@")
						.append(Thread.currentThread().getName())
						.toString();
				break;

			case WORK:
				// In WORK mode the name uses the thread's id, e.g. "tag-42", and is then applied
				// to the thread itself.
				thread = new HandlerThread(tag);
				threadName = new StringBuilder().append(tag).append("-")
						.append(thread.getId())
						.toString();
				thread.setName(threadName);
				break;

			default:
				break;
		}
	}

	public synchronized void start() {
		if(thread == null) {
			handler = new Handler(Looper.getMainLooper(), handlerCallback);

		} else {
			// The thread must be started before getLooper(), which waits until the thread's looper
			// exists.
			thread.start();
			handler = new Handler(thread.getLooper(), handlerCallback);
		}

		running = true;
		profiler.markStart();
	}

	public synchronized void stop() {
		running = false;
		if(handler != null) {
			// A null token removes every pending callback and message.
			handler.removeCallbacksAndMessages(null);
		}
		if(thread != null) {
			if(!thread.quit()) {
				Logger.warn("SLHandler", threadName + " failed to quit");
			}

			// With thread cleared, a later start() on this object binds to the main looper.
			thread = null;
		}

		profiler.logProfile();
	}

	public String getProfile() {
		return profiler.getReport();
	}

	private boolean postRunnable(Runnable runnable, long delay) {
		if(running) {
			// Only zero-delay posts count toward pending, so delayed posts never raise the
			// queue-depth figures.
			if(0 < delay) {
				return handler.postDelayed(runnable, delay);

			} else {
				profiler.recordEnqueue();
				return handler.post(runnable);
			}
		}
		return false;
	}

	public boolean post(NamedRunnable runnable) {
		// The profiler becomes the task's listener, so its run time is measured like a message's.
		runnable.setListener(profiler);
		return postRunnable(runnable, 0);
	}

	public void removeCallbacks(Runnable runnable) {
		if (handler != null) {
			handler.removeCallbacks(runnable);
		}
	}

	/**
	 * Shared state: recordEnqueue runs on posting threads while recordStart and recordDispatch run
	 * on the looper thread.
	 */
	public class MessageProfiler implements NamedRunnable.RunListener {
		private long startTime;
		private long messageCount;
		private volatile int pending;
		private long peakPending;

		/**
		 * Both thresholds start at 500 and double after each overflow report.
		 */
		private long pendingThreshold = 500;
		private double frequencyThreshold = 500;

		private long maxLatency = Long.MIN_VALUE;
		private long minLatency = Long.MAX_VALUE;
		private long totalLatency;
		private long dispatchTime;
		private Message lastMessage = null;
		private Message slowestMessage = null;

		private MessageProfiler() {
		}

		public void markStart() {
			startTime = System.currentTimeMillis();
		}

		public void logProfile() {
			if(AppInfo.isLogEnabled() && 0L < startTime) {
				Logger.debug("SLHandler", getReport());
			}
		}

		@Override
		public void afterRun() {
			recordDispatch();
		}

		@Override
		public void beforeRun(String name, int what) {
			recordRunnable(name, what);
		}

		public void recordMessage(Message msg) {
			recordStart(msg, null,0);
		}

		public void recordRunnable(String name, int what) {
			recordStart(null, name, what);
		}

		public synchronized void recordStart(Message msg, String name, int what) {
			// Work that recordEnqueue never counted, such as delayed posts, also passes through
			// here, so pending is kept from going below zero.
			if(0 < pending) {
				--pending;
			}

			dispatchTime = System.currentTimeMillis();
			if(msg == null) {
				// A runnable is recorded as a new Message carrying its code in what and its name
				// in obj; a real message is copied so the snapshot stays valid after the looper
				// recycles it.
				lastMessage = Message.obtain(null, what, name);

			} else {
				lastMessage = Message.obtain(msg);
			}
		}

		/**
		 * Latency is the time in milliseconds since the last recordStart; the slowest message is
		 * copied again because lastMessage is replaced on the next dispatch.
		 */
		public void recordDispatch() {
			long cur = System.currentTimeMillis();
			long latency = cur - dispatchTime;

			++messageCount;
			totalLatency += latency;

			if(maxLatency < latency) {
				maxLatency = latency;
				slowestMessage = Message.obtain(lastMessage);
			}
			if(latency < minLatency) {
				minLatency = latency;
			}

			long time = cur - startTime;
			double frequency = computeFrequency(time);
			// Example: 1,200 dispatches over 2,000 ms gives 600 msg/s, above 500, so one error is
			// logged and the threshold rises to 1,000; it returns to 500 once the rate falls below
			// 250.
			if(frequencyThreshold < frequency && 1000 < time) {
				frequencyThreshold *= 2;
				if(AppInfo.isLogEnabled()) {
					Logger.error("SLHandler", new StringBuilder("frequency overflow ")
							.append(getProfile())
							.toString());
				}

			} else if(frequency < 250) {
				frequencyThreshold = 500;
			}
		}

		public synchronized void recordEnqueue() {
			++pending;
			if(peakPending < pending) {
				peakPending = pending;

				// Example: peak pending reaching 501 logs once and raises the threshold to 1,000;
				// it resets to 500 only when a non-peak enqueue sees fewer than 250 pending.
				if(pendingThreshold < peakPending) {
					pendingThreshold *= 2;
					if(AppInfo.isLogEnabled()) {
						Logger.error("SLHandler", new StringBuilder("message overflow ")
								.append(getProfile())
								.toString());
					}
				}

			} else if(pending < 250) {
				// reset
				pendingThreshold = 500;
			}
		}

		public String getReport() {
			StringBuilder builder = new StringBuilder();

			builder.append(threadName)
					.append(" PROFILE:");

			// Example: 300 messages after 60,000 ms reports "freq: 5.0 msg/s (300/60)".
			if(0 < messageCount) {
				long time = System.currentTimeMillis() - startTime;
				double frequency = computeFrequency(time);
				// Integer division, so the average latency is truncated to whole milliseconds.
				long latency = totalLatency / messageCount;

				builder.append(" freq: ")
						.append(String.format("%.1f",frequency))
						.append(" msg/s (").append(messageCount)
						.append("/").append(time/1000)
						.append(") buf=").append(peakPending);

				builder.append(" intv: ave=").append(latency).append(" min=");

				builder.append(minLatency).append(" max=")
						.append(maxLatency).append(" ")
						.append(slowestMessage)
						.append(" last: ")
						.append(lastMessage);
			}

			return builder.toString();
		}

		public double computeFrequency(long time) {
			double frequency = 0;

			// Zero or negative elapsed time yields 0 instead of dividing by zero.
			if(0 < time) {
				frequency = 1000.0D * messageCount / time;
			}

			return frequency;
		}

	};
}
