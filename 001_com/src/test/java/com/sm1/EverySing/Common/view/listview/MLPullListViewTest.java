// A pull list tells its last-item listener once each time scrolling comes to rest at the end of the list.
package com.sm1.EverySing.Common.view.listview;

import static org.junit.Assert.assertEquals;

import android.widget.AbsListView;
import android.widget.ListView;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.lib.Activity_Default;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MLPullListViewTest {
	@Test
	public void restingAtTheEndAsksForTheNextPageOnce() {
		final MLActivity lActivity = Robolectric.buildActivity(Activity_Default.class).get();
		MLPullListView lList = new MLPullListView(new MLContent() {
			public MLActivity getMLActivity() { return lActivity; }
		}, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
		final int[] lCalls = {0};
		lList.setOnLastItemVisibleListener(() -> lCalls[0]++);
		// As the list view reports it: rows 15 to 18 of 20 shown, then the fling stops.
		ListView lView = lList.getListView();
		lList.getPullListView().onScroll(lView, 15, 4, 20);
		lList.getPullListView().onScrollStateChanged(lView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(1, lCalls[0]);
	}
}
