// A VIP ticket row shows the prices that the shop gives it, grouped in thousands as the shop formats them.
package com.sm1.EverySing.GNB05_My.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemShopVipTicketItemLayoutTest {
	@Test
	public void aPriceOfAThousandOrMoreIsShown() {
		ItemShopVipTicketItemLayout lRow = new ItemShopVipTicketItemLayout(RuntimeEnvironment.getApplication());
		lRow.setData("Thirty days", "1,200", "0");
		TextView lCoin = (TextView) lRow.findViewById(R.id.item_shop_vip_item_coin_textview);
		assertEquals(View.VISIBLE, lCoin.getVisibility());
		assertEquals("1,200", lCoin.getText().toString());
		assertEquals(View.GONE, lRow.findViewById(R.id.item_shop_vip_item_point_textview).getVisibility());
	}
}
