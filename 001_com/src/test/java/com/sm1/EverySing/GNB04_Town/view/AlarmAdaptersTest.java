package com.sm1.EverySing.GNB04_Town.view;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNDonationMessage;
import com.cyrerio.everysing.server.structure.SNNotificationHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// The town alarms' lists: a further page is added below the rows shown.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmAdaptersTest {
    private static <T> JMVector<T> items(int count, Class<T> type) throws Exception {
        JMVector<T> v = new JMVector<>();
        for (int i = 0; i < count; i++) v.add(type.newInstance());
        return v;
    }

    // What the adapter tells its list about changed and inserted rows.
    private static List<String> notices(RecyclerView.Adapter<?> adapter) {
        final List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) { events.add("changed " + start + "+" + count); }
            @Override public void onItemRangeInserted(int start, int count) { events.add("inserted " + start + "+" + count); }
        });
        return events;
    }

    @Test
    public void aFurtherPageOfNotificationsIsInsertedBelowTheShownRows() throws Exception {
        AlarmActivityAdapter adapter = new AlarmActivityAdapter(RuntimeEnvironment.getApplication(), items(2, SNNotificationHistory.class));
        List<String> events = notices(adapter);

        adapter.addItems(items(3, SNNotificationHistory.class));

        assertEquals(5, adapter.getItemCount());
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
}
