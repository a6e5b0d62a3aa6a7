package com.sm1.EverySing.GNB05_My;

import app.my.widget.VipTicketView;

/**
 * Given to vipTicketView by showVipTicketTab; holds the shop it was created for.
 */
public class ItemShopVipTicketListener implements VipTicketView.VipTicketListener {
	public final ItemShop shop;

	public ItemShopVipTicketListener(ItemShop shop) {
		this.shop = shop;
	}
}
