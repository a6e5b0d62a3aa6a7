/*
 * Installs a Project whose sendJMM records the retry count and the time, then answers mAnswer.
 * Each test builds a JMMSender and calls run() on the test thread, then checks what reaches the
 * result listener. Most tests force the network check to pass; the first one reports every network
 * as disconnected instead. tearDown clears the static force flag and project so they do not carry
 * over between tests.
 */
package com.cyrelix.lib.android.messanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.cyrelix.lib.android.IJMProject_AndroidApp;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrerio.everysing.server.message.JMM_Event_Get_List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// JMMSender tells its listener about a missing network and a failed send, and sends as often as set.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JMMSenderTest {
	/** The project under the sender: sendJMM answers mAnswer and notes the retry counts it gets. */
	static class Project implements IJMProject_AndroidApp {
		/**
		 * The value sendJMM returns; while false, every send attempt fails.
		 */
		boolean mAnswer = false;
		/**
		 * The pRetry value of each sendJMM call, in call order.
		 */
		final List<Integer> mRetries = new ArrayList<Integer>();
		/**
		 * The time of the last sendJMM call, read by the delay test.
		 */
		long mSentAt = 0;
		public Context getAppContext() { return RuntimeEnvironment.getApplication(); }
		public boolean isLogined() { return false; }
		public View getLoginLayout(MLContent pMLContent) { return null; }
		public Class<? extends MLContent> getDefaultMLContentClass() { return null; }
		public Class<? extends MLActivity> getDefaultActivityClass() { return null; }
		public boolean sendJMM(JMM pJMM, String pDomain, String pIP, int pPort, int pTimeOut, int pRetry) { mRetries.add(pRetry); mSentAt = System.currentTimeMillis(); return mAnswer; }
		public JMLanguage getLanguage() { return JMLanguage.English; }
		public String format(String pattern, Object... arguments) { return pattern; }
		public Date parseFromDateTimeFormat(String pValue) { return null; }
	}

	Project mProject;
	/**
	 * Replies received by the listener, in arrival order.
	 */
	final List<JMM_Event_Get_List> mResults = new ArrayList<JMM_Event_Get_List>();

	@Before
	public void setUp() {
		mProject = new Project();
		JMProject.setProject(mProject);
	}

	@After
	public void tearDown() {
		JMProject_AndroidApp.setNetworkForceAble(false);
		JMProject.setProject(null);
	}

	/**
	 * A sender for JMM_Event_Get_List whose listener appends each reply to mResults.
	 */
	JMMSender<JMM_Event_Get_List> sender() {
		return new JMMSender<JMM_Event_Get_List>(JMM_Event_Get_List.class)
				.setResultListener(pJMM -> mResults.add(pJMM));
	}

	@Test
	public void noNetworkIsReportedOnTheUIThread() {
		// Mobile, Wi-Fi and WiMAX are all set to disconnected, so the sender finds no network.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int lType : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_WIMAX})
			shadowOf(cm).setNetworkInfo(lType, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, lType, 0, true, NetworkInfo.State.DISCONNECTED));
		JMMSender<JMM_Event_Get_List> lSender = sender().setServer("localhost", "127.0.0.1", 1);

		lSender.run();
		// The reply is posted to the main looper, so nothing arrives until the looper is idled.
		assertTrue(mResults.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, mResults.size());
		// The listener gets the sender's own mJMM, marked with a network error and isNoMoreList
		// true, and sendJMM is never called.
		assertSame(lSender.mJMM, mResults.get(0));
		assertEquals(JMM.ResultCode_NetworkError, mResults.get(0).Reply_ZZ_ResultCode);
		assertTrue(mResults.get(0).isNoMoreList());
		assertTrue(mProject.mRetries.isEmpty());
	}

	@Test
	public void failedSendIsRetriedThenReported() {
		// Forcing the network lets the connectivity check pass without any shadowed network.
		JMProject_AndroidApp.setNetworkForceAble(true);

		// setReplyNotOnUIThread has the listener called on the running thread, so no looper idle
		// is needed before the checks.
		sender().setServer("localhost", "127.0.0.1", 1).setReplyNotOnUIThread().run();

		// The first attempt is passed 1 and the second 0, and after both fail a single reply comes
		// back with ResultCode_Fail_UnknownException.
		assertEquals("two attempts, told how many remain", "[1, 0]", mProject.mRetries.toString());
		assertEquals(1, mResults.size());
		assertEquals(JMM.ResultCode_Fail_UnknownException, mResults.get(0).Reply_ZZ_ResultCode);
	}

	@Test
	public void successfulSendReportsOnce() {
		JMProject_AndroidApp.setNetworkForceAble(true);
		mProject.mAnswer = true;

		sender().setServer("localhost", "127.0.0.1", 1).setReplyNotOnUIThread().run();

		// A true answer ends the sending after the first attempt, which was passed 1.
		assertEquals("[1]", mProject.mRetries.toString());
		assertEquals(1, mResults.size());
	}

	@Test
	public void startDelayPostponesTheSend() {
		JMProject_AndroidApp.setNetworkForceAble(true);
		mProject.mAnswer = true;
		long lStart = System.currentTimeMillis();

		// run() returns only after the delayed send, so mSentAt is set by the time of the check.
		sender().setServer("localhost", "127.0.0.1", 1).setReplyNotOnUIThread().setStartDelay(300).run();

		assertTrue("sent after the delay", mProject.mSentAt - lStart >= 300);
		assertEquals(1, mResults.size());
	}

	@Test
	public void withoutServerNothingIsSentOrReported() {
		JMProject_AndroidApp.setNetworkForceAble(true);

		// Without setServer, run() neither sends nor replies.
		sender().setReplyNotOnUIThread().run();

		assertTrue(mProject.mRetries.isEmpty());
		assertTrue(mResults.isEmpty());
	}

	@Test(expected = IllegalArgumentException.class)
	public void serverWithoutPortIsRefused() {
		// Port -1 is refused with an IllegalArgumentException as soon as setServer is called.
		sender().setServer("localhost", "127.0.0.1", -1);
	}
}
