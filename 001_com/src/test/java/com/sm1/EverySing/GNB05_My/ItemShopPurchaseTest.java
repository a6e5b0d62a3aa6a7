// Buying in the item shop as the program opens it (More, My Wallet, Purchase Coins): the tap reaches the store stand-in, whose purchase screen answers unpaid; only the test pays.
package com.sm1.EverySing.GNB05_My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.cyrerio.everysing.server.structure.LSA2;
import com.sm1.EverySing.GNB03_Sing.SingTabTest;
import com.sm1.EverySing.R;
import com.sm1.EverySing.StartRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.analytics.BillingManager;
import app.my.widget.VipTicketView;
import billing.service.StorePurchaseActivity;

@RunWith(RobolectricTestRunner.class)
public class ItemShopPurchaseTest extends SingTabTest.AtTheSingTab {
	@Before
	public void openTheItemShopWithTheStore() throws Exception {
		StartRunner.installTheStore();
		SingTabTest.signIn(5001, false, 0);
		SingTabTest.tap(mSing.mActivity.findViewById(R.id.gnb_more_imageview));
		SingTabTest.tap(mSing.mActivity.findViewById(R.id.more_wallet_layout_content_coin_layout));
		SingTabTest.tap(mSing.mActivity.findViewById(R.id.my_coin_main_my_coin_charge_textview));
		while (shadowOf(mSing.mActivity).getNextStartedActivity() != null) ;
	}

	/** Taps pItem and brings up the billing screen that the app starts for it. */
	Activity billingScreenFor(View pItem) {
		SingTabTest.tap(pItem);
		return Robolectric.buildActivity(ProxyBillingActivity.class, shadowOf(mSing.mActivity).getNextStartedActivity()).setup().get();
	}

	@Test
	public void aMembershipComesBackFromTheStoreUnpaid() {
		SingTabTest.tap(mSing.mActivity.findViewById(R.id.tv_shop_main_tab_vipticket_title));
		View lStart = mSing.mActivity.findViewById(R.id.item_shop_vip_ticket_new_purchase_start_tv);
		View lTickets = lStart;
		while (!(lTickets instanceof VipTicketView)) lTickets = (View) lTickets.getParent();
		Activity lBilling = billingScreenFor(lStart);
		assertTrue(((VipTicketView) lTickets).purchasing);
		assertEquals("premium_month", BillingManager.getInstance().mSkuDetailsList.get(0).parsed.optString("productId"));
		// The billing screen opens the store's purchase screen, whose answer goes back to it.
		ShadowActivity.IntentForResult lAsked = shadowOf(lBilling).getNextStartedActivityForResult();
		Activity lStore = Robolectric.buildActivity(StorePurchaseActivity.class, lAsked.intent).setup().get();
		shadowOf(lBilling).callOnActivityResult(lAsked.requestCode, shadowOf(lStore).getResultCode(), shadowOf(lStore).getResultIntent());
		SingTabTest.idle(500);
		assertTrue(lBilling.isFinishing());
		assertFalse(((VipTicketView) lTickets).purchasing);
		assertNull(((VipTicketView) lTickets).presenter.ticketPurchaseRequest);
	}

	@Test
	public void aCoinItemThatTheTestPaysIsSentToTheServer() {
		Activity lBilling = billingScreenFor(SingTabTest.findText(mSing.mActivity.getWindow().getDecorView(), "$0.99"));
		// The test answers in the store purchase screen's place, paid, with the request id that the app gave the store.
		ShadowActivity.IntentForResult lAsked = shadowOf(lBilling).getNextStartedActivityForResult();
		Intent lPaid = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_DATA_SIGNATURE", "").putExtra("INAPP_PURCHASE_DATA",
				"{\"productId\":\"801\",\"purchaseToken\":\"paid-by-the-test\",\"acknowledged\":false,\"obfuscatedAccountId\":\"" + BillingManager.getInstance().buyRequestId + "\"}");
		shadowOf(lBilling).callOnActivityResult(lAsked.requestCode, Activity.RESULT_OK, lPaid);
		SingTabTest.idle(3000);
		// buyCoinItem sent JMM_User_Coin_Buy to the server stand-in and shows its thanks for the answer.
		assertEquals(LSA2.Contest.MyWallet15.get(), ShadowToast.getTextOfLatestToast());
	}
}
