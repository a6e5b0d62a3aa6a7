// A tambourine shop row shows its tambourine amount, on the last row (with the purchase notice) as on the others.
package com.sm1.EverySing.GNB05_My.view.listview_item;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyrerio.everysing.server.structure.SNTambourineItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.my.widget.TambourineItemView;

@RunWith(RobolectricTestRunner.class)
public class ListViewItemShopTambourineItemTest {
	@Test
	public void everyRowShowsItsAmount() {
		// Both values of the last-row flag go through the same checks, because the last row also
		// carries the purchase notice and must still show the amount.
		for (boolean lLast : new boolean[] {false, true}) {
			ListViewItemShopTambourineItem lRow = new ListViewItemShopTambourineItem();
			// Each pass builds a new row and hands it a TambourineItemView directly, so the
			// assertions read that view's amountText.
			lRow.tambourineView = new TambourineItemView(RuntimeEnvironment.getApplication());
			SNTambourineItemInfo lItem = new SNTambourineItemInfo();
			lItem.mTambourineAmount = 1200;
			lRow.setData(new ListViewItemShopTambourineItem.ListViewItem_Data(lItem, lLast, null));
			assertEquals(View.VISIBLE, lRow.tambourineView.amountText.getVisibility());
			// The amount 1200 is expected as "1,200", grouped in thousands.
			assertEquals("1,200", lRow.tambourineView.amountText.getText().toString());
		}
	}
}
