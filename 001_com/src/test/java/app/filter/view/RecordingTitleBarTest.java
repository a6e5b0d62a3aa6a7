// The singing screen's title bars: the recording mark blinks while recording and stops when recording stops.
package app.filter.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cyrelix.lib.android.IJMProject_AndroidApp;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMProject;
import com.sm1.EverySing.GNB00_Singing.view.SingingTitleBar;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordingTitleBarTest {
	// Shows a plain content, so the test does not need the app's root screen.
	public static class PlainActivity extends Activity_Default {
		@Override protected boolean isPureActivityMode() { return true; }
	}

	private MLContent mContent;

	@Before
	public void setUp() throws Throwable {
		final Application lApp = RuntimeEnvironment.getApplication();
		JMProject.setProject((IJMProject_AndroidApp) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IJMProject_AndroidApp.class},
				(proxy, method, args) -> {
					switch (method.getName()) {
						case "getAppContext": return lApp;
						case "getLanguage": return JMLanguage.English;
						case "format": return String.format((String) args[0], (Object[]) args[1]);
						default: return null;
					}
				}));
		Field lHandler = JMProject_AndroidApp.class.getDeclaredField("sHandler");
		lHandler.setAccessible(true);
		lHandler.set(null, new Handler(Looper.getMainLooper()));
		PlainActivity lActivity = Robolectric.buildActivity(PlainActivity.class).setup().get();
		mContent = MLContent.createContent(lActivity, new MLContent());
	}

	@After
	public void tearDown() {
		JMProject.setProject(null);
	}

	@Test
	public void theMarkStopsBlinkingWhenRecordingStopsInOffMode() {
		RecordingTitleBar lBar = new RecordingTitleBar(mContent);
		lBar.setRec(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		lBar.setOffMode(true);
		lBar.setRec(false);
		boolean lSelected = lBar.recImage.isSelected();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		assertEquals(lSelected, lBar.recImage.isSelected());
	}

	@Test
	public void theSingingBarsMarkStopsBlinkingWhenRecordingStopsInOffMode() {
		SingingTitleBar lBar = new SingingTitleBar(mContent);
		View lRecImage = lBar.findViewById(R.id.singing_rec_button_layout_rec_imageview);
		lBar.setRec(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		lBar.setOffMode(true);
		lBar.setRec(false);
		boolean lSelected = lRecImage.isSelected();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		assertEquals(lSelected, lRecImage.isSelected());
	}
}
