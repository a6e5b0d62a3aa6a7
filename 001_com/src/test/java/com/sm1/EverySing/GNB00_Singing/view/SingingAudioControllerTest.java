// Tests the play-time display of the singing screen's audio controller (duration, position steps, ignored zero).
package com.sm1.EverySing.GNB00_Singing.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.sm1.EverySing.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingingAudioControllerTest {
    private SingingAudioController controller;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Each test gets a fresh controller built on the application context, and the text views
        // and seek bar are looked up by id inside it.
        controller = new SingingAudioController(context);
    }

    private TextView text(int id) {
        return (TextView) controller.findViewById(id);
    }

    private SeekBar seekBar() {
        return (SeekBar) controller.findViewById(R.id.singing_progressbar_seekbar);
    }

    @Test
    public void showsDurationAndPlayPositionAsMinutesAndSeconds() {
        // 215000 ms is 215 s, or 3 minutes 35 seconds, which gives "3:35"; the same value also
        // becomes the seek bar's maximum.
        controller.setDurationTime(215000);
        // 65432 ms truncates to 65 s, shown as "1:05", while the bar keeps the exact millisecond
        // value.
        controller.updateProgress(65432);

        assertEquals("3:35", text(R.id.singing_progressbar_duration_time_txtview).getText().toString());
        assertEquals("1:05", text(R.id.singing_progressbar_play_time_txtview).getText().toString());
        assertEquals(215000, seekBar().getMax());
        assertEquals(65432, seekBar().getProgress());
    }

    @Test
    public void positionZeroIsIgnored() {
        controller.setDurationTime(215000);
        controller.updateProgress(65432);
        // Zero comes after a real position, and the asserts below require the bar and the text to
        // keep 65432 and "1:05".
        controller.updateProgress(0);

        assertEquals(65432, seekBar().getProgress());
        assertEquals("1:05", text(R.id.singing_progressbar_play_time_txtview).getText().toString());
    }

    @Test
    public void barMovesOnlyWhenTheHundredMillisecondStepChanges() {
        controller.setDurationTime(215000);
        // 65400 and 65499 both fall in step 654 when divided by 100, so the second call must leave
        // the bar at 65400.
        controller.updateProgress(65400);
        controller.updateProgress(65499); // same 100 ms step: bar stays
        assertEquals(65400, seekBar().getProgress());

        controller.updateProgress(65500); // next step: bar moves, same second: text stays
        // 65500 / 100 is step 655, which moves the bar, but 65500 / 1000 is still second 65.
        assertEquals(65500, seekBar().getProgress());
        assertEquals("1:05", text(R.id.singing_progressbar_play_time_txtview).getText().toString());

        controller.updateProgress(66000); // next second: text follows
        assertEquals("1:06", text(R.id.singing_progressbar_play_time_txtview).getText().toString());
    }
}
