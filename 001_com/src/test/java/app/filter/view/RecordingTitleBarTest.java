// The singing screen's title bars: the recording mark blinks while recording and stops when recording stops.
package app.filter.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMProject;
import com.sm1.EverySing.GNB00_Singing.view.SingingTitleBar;
import com.sm1.EverySing.R;
import com.sm1.EverySing.ui.dialog.Dialog_ListTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordingTitleBarTest {
	/**
	 * Both tests build their bar on the same plain content from Dialog_ListTest.
	 */
	private MLContent mContent;

	@Before
	public void setUp() throws Throwable {
		mContent = Dialog_ListTest.plainContent();
	}

	@After
	public void tearDown() {
		// Sets the JMProject project back to null after each test, so none carries into the next.
		JMProject.setProject(null);
	}

	@Test
	public void theMarkStopsBlinkingWhenRecordingStopsInOffMode() {
		RecordingTitleBar lBar = new RecordingTitleBar(mContent);
		lBar.setRec(true);
		// Runs the main-thread tasks due in the next 1.5 seconds, so the mark has been blinking
		// for a while before recording stops.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// Off mode is switched on before recording stops; this is the order under test.
		lBar.setOffMode(true);
		lBar.setRec(false);
		// Snapshot of the mark's selected state right after recording stops.
		boolean lSelected = lBar.recImage.isSelected();

		// After three more seconds of queued tasks, the selected state must still match the
		// snapshot, so nothing keeps toggling the mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		assertEquals(lSelected, lBar.recImage.isSelected());
	}

	@Test
	public void theSingingBarsMarkStopsBlinkingWhenRecordingStopsInOffMode() {
		SingingTitleBar lBar = new SingingTitleBar(mContent);
		// The singing bar gets the same check, reaching its mark through the view id.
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
