// The app's server calls on this machine (-Deverysing.server=127.0.0.1): a JMM over TLS through AndroidApp.sendJMM and an https API request, answered by the server stand-in in stubs/; and a JMM with nothing listening.
package com.sm1.EverySing.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.StartRunner;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrerio.everysing.server.cserver.Server_JMMStandIn;
import com.cyrerio.everysing.server.message.JMM_Donate_Insert;
import com.cyrerio.everysing.server.message.JMM_ZZ_AppInitialValues;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.network.request.RequestManager;
import app.network.request.ResponseCallback;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {
	/**
	 * The folder is shared by all tests in the class: it is handed to trustFrom once here and to
	 * every server that startServer launches.
	 */
	static File sDir;
	/**
	 * Stays null in the test that wants nothing listening, so tearDown has no process to stop.
	 */
	Process mServer;

	@BeforeClass
	public static void pointTheAppAtThisMachine() throws Exception {
		System.setProperty("everysing.server", "127.0.0.1");
		String lTrust = System.getProperty("javax.net.ssl.trustStore");
		// The folder of a trustStore given to the JVM is used, so /x/certs/trust.jks gives
		// /x/certs. With no trustStore set, a new temp folder is made instead.
		sDir = lTrust != null ? new File(lTrust).getAbsoluteFile().getParentFile() : Files.createTempDirectory("jmm-server").toFile();
		Server_JMMStandIn.trustFrom(sDir);
	}

	@Before
	public void setUp() {
		assertEquals("Tool_App was loaded before -Deverysing.server was set", "127.0.0.1", Tool_App.SERVER_Domain);
		// Turned on for each test and turned off in tearDown, so the static setting does not carry
		// into other test classes.
		JMProject_AndroidApp.setNetworkForceAble(true);
		// Gives the device a fixed ANDROID_ID before any message is built.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
	}

	@After
	public void tearDown() throws Exception {
		JMProject_AndroidApp.setNetworkForceAble(false);
		// waitFor makes sure the process has exited before the next test can start its own server.
		if (mServer != null) { mServer.destroy(); mServer.waitFor(); }
	}

	void startServer() throws Exception {
		mServer = StartRunner.startServer(sDir);
	}

	/**
	 * The list is read as soon as run() returns, with no looper idling, so the tests depend on the
	 * reply reaching the listener by then. setReplyNotOnUIThread keeps the reply off the main
	 * looper, which nothing here runs.
	 */
	List<JMM_ZZ_AppInitialValues> sendStartMessage() {
		List<JMM_ZZ_AppInitialValues> lResults = new ArrayList<>();
		Tool_App.createJMMSender(new JMM_ZZ_AppInitialValues()).setReplyNotOnUIThread().setResultListener(pJMM -> lResults.add(pJMM)).run();
		return lResults;
	}

	@Test
	public void startMessageIsAnsweredBySuccess() throws Exception {
		// Checks that the running application is the app's own class, since the message is sent
		// through it.
		assertTrue(JMProject_AndroidApp.getApplication() instanceof AndroidApp);
		startServer();

		List<JMM_ZZ_AppInitialValues> lResults = sendStartMessage();

		assertEquals(1, lResults.size());
		assertEquals(JMM.ResultCode_OK, lResults.get(0).Reply_ZZ_ResultCode);
	}

	@Test
	public void withNothingListeningTheListenerHearsTheFailure() {
		// startServer is never called here, so the message is sent with nothing listening. The
		// listener must still be called exactly once, with the failure code and the no-more-list
		// flag set.
		List<JMM_ZZ_AppInitialValues> lResults = sendStartMessage();

		assertEquals(1, lResults.size());
		assertEquals(JMM.ResultCode_Fail_UnknownException, lResults.get(0).Reply_ZZ_ResultCode);
		assertTrue(lResults.get(0).isNoMoreList());
	}

	@Test
	public void apiRequestIsAnsweredBySuccess() throws Exception {
		startServer();
		final List<Object> lResults = new ArrayList<>();

		// A POST with no parameters. The callback's type argument names the reply class the
		// response is read into.
		RequestManager.getInstance().request(RuntimeEnvironment.getApplication(), RequestManager.REQUEST_POST, Tool_App.SERVER_API_Domain + "/Contest/Donate_Insert.sm", new HashMap<String, Object>(),
				new ResponseCallback<JMM_Donate_Insert>() {
					@Override public void onSuccess(JMM_Donate_Insert pReply) { lResults.add(pReply); }
					@Override public void onFailure(Throwable pError, String pContent) { lResults.add(pError); }
				});
		// The callback arrives through the main looper, so the loop idles the looper every 20 ms.
		// It stops at the first result, or after 30 s.
		for (long lEnd = System.currentTimeMillis() + 30000; lResults.isEmpty() && System.currentTimeMillis() < lEnd; Thread.sleep(20))
			shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, lResults.size());
		// A failure puts the Throwable in the list, so the assertion message shows the error
		// rather than just the type.
		assertTrue("failure: " + lResults.get(0), lResults.get(0) instanceof JMM_Donate_Insert);
		assertEquals(JMM.ResultCode_OK, ((JMM_Donate_Insert) lResults.get(0)).Reply_ZZ_ResultCode);
	}
}
