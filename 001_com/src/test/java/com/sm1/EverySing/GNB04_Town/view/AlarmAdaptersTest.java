/*
 * Robolectric tests of the town alarm adapters. Two tests check that addItems grows a list from
 * two rows to five and reports a single insertion of 3 rows at position 2. Two more check that a
 * donation row's long song title ends cut with an ellipsis within two lines, even after the list
 * behind the row is swapped out. One helper builds vectors of default-constructed items, and
 * another records the range callbacks an adapter fires. tearDown resets JMProject's project to
 * null after every test, so a project set during one test is not seen by the next.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.app.Activity;
import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNDonationMessage;
import com.cyrerio.everysing.server.structure.SNNotificationHistory;
import com.sm1.EverySing.R;
import com.sm1.EverySing.ui.dialog.Dialog_ListTest;

import app.town.feed.DonationMessageAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// The town alarms' lists: a further page is added below the rows shown; a posting gift's title is fitted to two lines.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmAdaptersTest {
    /**
     * Builds a vector of count items, each made through the type's no-argument constructor.
     * newInstance throws if the class has no accessible one, which is why the helper declares
     * Exception. With a count of 0 the vector is empty.
     */
    private static <T> JMVector<T> items(int count, Class<T> type) throws Exception {
        JMVector<T> v = new JMVector<>();
        for (int i = 0; i < count; i++) v.add(type.newInstance());
        return v;
    }

    // What the adapter tells its list about changed and inserted rows.
    private static List<String> notices(RecyclerView.Adapter<?> adapter) {
        // Events are kept as strings such as "inserted 2+3", so a whole sequence can be compared
        // in one assertEquals against the list's toString. Only changed and inserted ranges are
        // recorded, so a full data-set change or a removal leaves no entry.
        final List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) { events.add("changed " + start + "+" + count); }
            @Override public void onItemRangeInserted(int start, int count) { events.add("inserted " + start + "+" + count); }
        });
        return events;
    }

    @Test
    public void aFurtherPageOfNotificationsIsInsertedBelowTheShownRows() throws Exception {
        // Two rows are shown first, so the page of three that follows must land at positions 2 to
        // 4.
        AlarmActivityAdapter adapter = new AlarmActivityAdapter(RuntimeEnvironment.getApplication(), items(2, SNNotificationHistory.class));
        List<String> events = notices(adapter);

        adapter.addItems(items(3, SNNotificationHistory.class));

        assertEquals(5, adapter.getItemCount());
        // Exactly one insertion of 3 rows at 2 is expected. A full refresh would leave the list
        // empty, and a changed range would add a "changed" entry.
        assertEquals("[inserted 2+3]", events.toString());
    }

    @Test
    public void aFurtherPageOfDonationMessagesIsInsertedBelowTheShownRows() throws Exception {
        AlarmDonateAdapter adapter = new AlarmDonateAdapter(RuntimeEnvironment.getApplication(), null, items(2, SNDonationMessage.class));
        List<String> events = notices(adapter);

        adapter.addItems(items(3, SNDonationMessage.class));

        assertEquals(5, adapter.getItemCount());
        assertEquals("[inserted 2+3]", events.toString());
    }

    @After
    public void tearDown() {
        JMProject.setProject(null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostingGiftTitleStillBeingFittedOutlivesTheListBeingReplaced() throws Throwable {
        // The 160-pixel-wide content view makes the row narrow, so the long song name cannot fit
        // on two lines and has to be cut.
        FrameLayout list = new FrameLayout(Dialog_ListTest.plainContent().getMLActivity());
        ((Activity) list.getContext()).setContentView(list, new FrameLayout.LayoutParams(160, 400));
        AlarmDonateAdapter adapter = new AlarmDonateAdapter(list.getContext(), null, items(2, SNDonationMessage.class));
        // Only item 1 gets the long name, and binding position 1 below makes it the title this row
        // shows.
        adapter.getItem(1).mSong.mSongName = "A Song Whose Name Runs On Across Many Lines Of The Row";
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        list.addView(row.itemView);
        adapter.onBindViewHolder(row, 1);

        // Replacing the list with a single item leaves no item at position 1, while the title
        // bound from it may still be waiting to be fitted.
        adapter.changeList(items(1, SNDonationMessage.class));
        // Advancing the main looper by one second runs the work posted so far, including any
        // pending title fitting, before the title is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView title = row.itemView.findViewById(R.id.listview_item_alarm_donate_title);
        // Passes only if the title was cut with an ellipsis and takes at most two lines.
        assertTrue(title.getText().toString().contains("…") && title.getLineCount() <= 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGiftTitleStillBeingFittedOutlivesARefreshOfTheAlarmsGifts() throws Throwable {
        FrameLayout list = new FrameLayout(Dialog_ListTest.plainContent().getMLActivity());
        ((Activity) list.getContext()).setContentView(list, new FrameLayout.LayoutParams(160, 400));
        // The same case through the feed's DonationMessageAdapter, which is built on the androidx
        // RecyclerView and exposes its items field directly.
        DonationMessageAdapter adapter = new DonationMessageAdapter(list.getContext(), null, items(2, SNDonationMessage.class));
        adapter.items.get(1).mSong.mSongName = "A Song Whose Name Runs On Across Many Lines Of The Row";
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        list.addView(row.itemView);
        adapter.onBindViewHolder(row, 1);

        // Assigning the field swaps the list without any adapter notification.
        adapter.items = items(1, SNDonationMessage.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView title = row.itemView.findViewById(R.id.listview_item_alarm_donate_title);
        assertTrue(title.getText().toString().contains("…") && title.getLineCount() <= 2);
    }
}
