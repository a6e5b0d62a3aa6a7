/*
 * Sets up a real Activity with a TagFlowLayout showing three voice types with uuids 12, 40 and 7.
 * The adapter's selection listener appends "flag:name" to events. The tests tap the tag views and
 * check three things: getSelectedVoiceType, which joins selected uuids with commas in tap order;
 * getSelectedList; and the listener events. With nothing tapped, the joined string is empty.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNVoiceType;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// Contest apply, voice type step: tapping tags picks the voice types sent with the application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContestVoiceTypeAdapterTest {
    private Activity activity;
    private TagFlowLayout layout;
    private ContestVoiceTypeAdapter adapter;
    private final List<String> events = new ArrayList<>();

    /**
     * The uuid goes through the constructor; only the name is set afterwards.
     */
    private static SNVoiceType type(long uuid, String name) {
        SNVoiceType t = new SNVoiceType(uuid);
        t.mName = name;
        return t;
    }

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the layout attaches to a
        // live window and its children exist for the clicks.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        JMVector<SNVoiceType> types = new JMVector<>();
        // The uuids 12, 40 and 7 differ from positions 0, 1 and 2, so the joined string can only
        // match if uuids are used rather than indices.
        types.add(type(12, "rock"));
        types.add(type(40, "ballad"));
        types.add(type(7, "jazz"));
        adapter = new ContestVoiceTypeAdapter(activity, types, (isSelect, item) -> events.add(isSelect + ":" + item.mName));
        layout = new TagFlowLayout(activity);
        activity.setContentView(layout);
        layout.setAdapter(adapter);
    }

    @Test
    public void tappedTagsAreJoinedInTapOrder() {
        assertEquals(3, layout.getChildCount());
        // Each tag's text is its name prefixed with "#".
        assertEquals("#rock", ((TextView) layout.getChildAt(0)).getText().toString());
        assertEquals("", adapter.getSelectedVoiceType());

        layout.getChildAt(0).performClick();
        layout.getChildAt(1).performClick();

        assertEquals("12,40", adapter.getSelectedVoiceType());
        assertEquals(2, adapter.getSelectedList().size());
        assertEquals("[true:rock, true:ballad]", events.toString());
    }

    @Test
    public void tappingASelectedTagAgainRemovesIt() {
        // Tapping ballad, then rock, then ballad again leaves only 12 selected, and the last event
        // is "false:ballad", so a removal is reported through the same listener with false.
        layout.getChildAt(1).performClick();
        layout.getChildAt(0).performClick();
        layout.getChildAt(1).performClick();

        assertEquals("12", adapter.getSelectedVoiceType());
        assertEquals("false:ballad", events.get(events.size() - 1));
    }
}
