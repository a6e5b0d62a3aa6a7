/*
 * Runs one JMM request on its own thread: after an optional start delay it checks the network,
 * sends the message to the configured server through the application's sendJMM with a limited
 * number of attempts, and then reports to the result listener. The builder-style setters must be
 * called before start(), and setServer is required, because run() returns without sending or
 * notifying when the server is unset. Failures are written into the JMM's reply fields before the
 * listener fires, so the listener reads both outcomes from the same object. The listener runs on
 * the main thread through mHandler unless setReplyNotOnUIThread cleared it.
 */
package com.cyrelix.lib.android.messanger;

import android.os.Handler;
import android.os.Looper;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;

public class JMMSender<T extends JMM> extends Thread
{
	// has
	// ======================================================== //

	public T mJMM	= null;
	public boolean mReportException	= true;

	/**
	 * Tied to the main looper in init, so posted results run on the UI thread; when null, run()
	 * calls the listener directly on this sender thread.
	 */
	public Handler mHandler	= null;
	public int mTimeOut	= 5 * 1000;
	/**
	 * Decremented by every attempt in run(), so it counts attempts left rather than retries after
	 * the first; the default of 2 allows at most two sends.
	 */
	public int mRetryCount	= 2;

	/**
	 * Milliseconds to sleep at the start of run(); zero or a negative value skips the sleep.
	 */
	public int mStartDelay	= 0;

	public String	mServer_Domain	= null;
	public String	mServer_IP	= null;
	/**
	 * -1 marks the port as unset, matching the checks in setServer and run().
	 */
	public int	mServer_Port= -1;

	public OnJMMResultListener<T> mResultListener	= null;

	// methods
	// ======================================================== //
	public static void log(String pMessage)
	{
	}

	private void init(T pJMM)
	{
		// Looper.getMainLooper works from any thread, so a sender can be constructed off the UI
		// thread and still deliver its result there.
		mHandler = new Handler(Looper.getMainLooper());
		mJMM = pJMM;
	}

	public JMMSender(Class<T> pClass_JMM)
	{
		try
		{
			// Needs an accessible no-argument constructor; both reflective failures are rethrown
			// as IllegalArgumentException naming the class.
			init(pClass_JMM.newInstance());
		} catch (InstantiationException e)
		{
			throw new IllegalArgumentException("Invalide JMM " + pClass_JMM.getName());
		} catch (IllegalAccessException e)
		{
			throw new IllegalArgumentException("Invalide JMM " + pClass_JMM.getName());
		}
	}

	public JMMSender(T pJMM, boolean pReportException)
	{
		init(pJMM);
		mReportException = pReportException;
	}


	public void doOnResult()
	{
		if(mResultListener != null)
			mResultListener.onResult(mJMM);
	}

	public JMMSender<T> setStartDelay(int pStartDelay)
	{
		this.mStartDelay = pStartDelay;
		return this;
	}

	@Override
	public void run()
	{
		// The start delay postpones the whole send, before the network is checked.
		if(0 < mStartDelay)
		{
			try
			{
				Thread.sleep(mStartDelay);
			} catch (InterruptedException e)
			{
			}
		}

		// A missing network is reported as result code -2 without any send attempt.
		if(JMProject_AndroidApp.isNetworkAvailable()	== false)
		{
			log("*** JMMSender Failure: Network is not avilable.");
			mJMM.List_Reply_DontMore	= true;
			mJMM.Reply_ZZ_ResultCode	= -2;
			mJMM.Reply_ZZ_ResultMessage	= "Network is not available.";

			if(mHandler != null)
			{
				mHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						log("*** JMMSender Failure - Run On UI Thread");
						doOnResult();
					}
				});
			}
			else
			{
				log("*** JMMSender Failure ");
				doOnResult();
			}
			return;
		}


		// setServer rejects these same values, so this branch is reached only when setServer was
		// never called, and it returns without notifying the listener.
		if(mServer_Domain == null || mServer_IP == null || mServer_Port == -1)
		{
			log("wrong parameter (mServer_Domain == null || mServer_IP == null || mServer_Port == -1)");
			return;
		}

		log("*** JMMSender Start " + mJMM.getClass().getName());
		boolean lSuccess	= false;
		// The post-decrement tests the old count: with mRetryCount 2 the first pass tests 0 < 2
		// and sends with 1, a failure tests 0 < 1 and sends with 0, and a second failure tests 0 <
		// 0 and stops, leaving -1.
		while(lSuccess	== false && 0 < mRetryCount--)
		{
			lSuccess	= JMProject_AndroidApp.getApplication().sendJMM(mJMM, mServer_Domain, mServer_IP, mServer_Port, mTimeOut, mRetryCount);
		}

		if(lSuccess)
		{
			if(mHandler != null)
			{
				mHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						log("*** JMMSender Success - Run On UI Thread");
						doOnResult();
					}
				});
			}
			else
			{
				log("*** JMMSender Success ");
				doOnResult();
			}
		}

		else
		{
			// Exhausted attempts are reported as result code -1, distinct from the -2 used for a
			// missing network.
			mJMM.List_Reply_DontMore	= true;
			mJMM.Reply_ZZ_ResultCode = -1;
			mJMM.Reply_ZZ_ResultMessage	= "Unknown error occurred.";

			if (mHandler != null)
			{
				mHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						log("*** JMMSender Failure - Run On UI Thread");
						doOnResult();
					}
				});
			} else
			{
				log("*** JMMSender Failure ");
				doOnResult();
			}
		}

		log("*** JMMSender End " + mJMM.getClass().getName());
	}

	/**
	 * 결과 콜백을 UI 스레드가 아닌 전송 스레드에서 호출하도록 한다.
	 */
	public JMMSender<T> setReplyNotOnUIThread()
	{
		mHandler = null;
		return this;
	}

	public JMMSender<T> setRetryCount(int pRetryCount)
	{
		mRetryCount = pRetryCount;
		return this;
	}

	public JMMSender<T> setTimeOut(int pTimeOut)
	{
		mTimeOut = pTimeOut;
		return this;
	}

	public JMMSender<T> setResultListener(OnJMMResultListener<T> pResultListener)
	{
		mResultListener = pResultListener;
		return this;
	}


	public JMMSender<T> setServer(String pServer_Domain, String pServer_IP, int pServer_Port)
	{
		// Validating here makes a bad configuration throw on the caller's thread instead of
		// reaching run(), which only logs and returns.
		if(pServer_Domain == null || pServer_IP == null || pServer_Port == -1)
			throw new IllegalArgumentException("wrong parameter (mServer_Domain == null || mServer_IP == null || mServer_Port == -1)");

		mServer_Domain	= pServer_Domain;
		mServer_IP	= pServer_IP;
		mServer_Port	= pServer_Port;
		return this;
	}


}
