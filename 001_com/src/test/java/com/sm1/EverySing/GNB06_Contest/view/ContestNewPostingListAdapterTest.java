package com.sm1.EverySing.GNB06_Contest.view;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// A contest's new postings list: a further page of postings is added below the rows shown.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContestNewPostingListAdapterTest {
    private static JMVector<SNUserPosting> items(int count) {
        JMVector<SNUserPosting> v = new JMVector<>();
        for (int i = 0; i < count; i++) v.add(new SNUserPosting());
        return v;
    }

    @Test
    public void aFurtherPageIsInsertedBelowTheShownRows() {
        ContestNewPostingListAdapter adapter = new ContestNewPostingListAdapter(RuntimeEnvironment.getApplication(), items(2), 1);
        final List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) { events.add("changed " + start + "+" + count); }
            @Override public void onItemRangeInserted(int start, int count) { events.add("inserted " + start + "+" + count); }
        });

        adapter.addItems(items(3));

        assertEquals(5, adapter.getItemCount());
        assertEquals("[inserted 2+3]", events.toString());
    }
}
