/*
 * Checks that signing in by e-mail returns a prompt instead of sending anything when the e-mail or
 * the password is empty. The setup installs a proxy project that gives the test application,
 * English and String.format, and puts a main-looper handler where the app's start would.
 */
package com.sm1.EverySing.Common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.cyrelix.lib.android.IJMProject_AndroidApp;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMProject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

// Signing in by e-mail: what is asked for before anything is sent.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginMainTest {
	@Before
	public void setUp() throws Exception {
		final Application lApp = RuntimeEnvironment.getApplication();
		JMProject.setProject((IJMProject_AndroidApp) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IJMProject_AndroidApp.class},
				(proxy, method, args) -> {
					// Only these three methods are answered; every other project call gets null.
					switch (method.getName()) {
						case "getAppContext": return lApp;
						case "getLanguage": return JMLanguage.English;
						// args[1] is the varargs array, passed on as the argument list.
						case "format": return String.format((String) args[0], (Object[]) args[1]);
						default: return null;
					}
				}));
		// The app's start makes the toast handler; here the test does.
		Field lHandler = JMProject_AndroidApp.class.getDeclaredField("sHandler");
		// The field is private, so access must be opened first; it is static, so the target object
		// is null.
		lHandler.setAccessible(true);
		lHandler.set(null, new Handler(Looper.getMainLooper()));
	}

	@After
	public void tearDown() {
		JMProject.setProject(null);
	}

	@Test
	public void withoutAnEmailItAsksForOne() {
		assertEquals("Please enter your e-mail.", new LoginMain().signIn("", "secret", true));
	}

	@Test
	public void withoutAPasswordItAsksForOne() {
		assertEquals("Please enter your password.", new LoginMain(false).signIn("singer@localhost", "", false));
	}
}
