/*
 * Lays out a HorizontalListView whose adapter gives 50 px wide TextViews, then checks where the
 * children sit after leftPadding and how far setSelection scrolls. The padding fields are public
 * and are set directly.
 */
package app.widget.horizontal.list;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The horizontal list puts the adapter's views side by side after leftPadding and keeps its scroll inside the content.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HorizontalListViewTest {
	/**
	 * The width is measured exactly and the height unspecified, then the list is laid out at its
	 * measured height.
	 */
	private HorizontalListView layOut(int width, String... items) {
		HorizontalListView list = new HorizontalListView(RuntimeEnvironment.getApplication(), null);
		// The padding is set before the adapter, measure and layout, so the first layout pass uses
		// it.
		list.leftPadding = 10;
		list.rightPadding = 20;
		list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, items) {
			@Override
			public View getView(int position, View convertView, android.view.ViewGroup parent) {
				TextView view = new TextView(parent.getContext());
				view.setText(getItem(position));
				view.setMinimumWidth(50);
				view.setWidth(50);
				return view;
			}
		});
		list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		list.layout(0, 0, width, list.getMeasuredHeight());
		return list;
	}

	@Test
	public void childrenFollowLeftPaddingInAdapterOrder() {
		HorizontalListView list = layOut(400, "a", "b", "c");
		assertEquals(3, list.getChildCount());
		assertEquals(10, list.getChildAt(0).getLeft());
		// The second child starts where the first ends, so there is no gap between children.
		assertEquals(list.getChildAt(0).getRight(), list.getChildAt(1).getLeft());
		assertEquals("c", ((TextView) list.getChildAt(2)).getText().toString());
	}

	@Test
	public void selectionScrollStopsAtContentEnd() {
		HorizontalListView list = layOut(100, "a", "b", "c", "d");
		list.setSelection(3);
		// 10 + 4 * 50 + 20 = 230 wide content in a 100 wide view scrolls at most 130.
		assertEquals(130, list.getScrollX());
		list.setSelection(0);
		// Selecting the first item scrolls back to 0, not to leftPadding.
		assertEquals(0, list.getScrollX());
	}
}
