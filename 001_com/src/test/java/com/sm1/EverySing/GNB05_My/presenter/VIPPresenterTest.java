/*
 * Feeds VIPPresenter's TicketReceiptResultListener and VipTotalResultListener hand-built replies
 * and checks what reaches a VipState and a recorder callback. A purchase reply completes with TRUE
 * only once both its result code is 0 and Reply_IsSuccess is set. A reply of another message type
 * is reported as failed with RESULT_MASSAGE. The total listener marks the state loaded only for
 * code 0 and otherwise reports NO_DATA.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrerio.everysing.server.message.JMM_Purchase_VIP_Total;
import com.cyrerio.everysing.server.message.JMM_Vip_Ticket_Purchase;
import com.cyrerio.everysing.server.message.JMM_Vip_Ticket_Restore;

import app.my.state.VipState;
import app.network.callback.LoadingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** VIP: a ticket counts only when the server verifies its receipt; the summary loads only on success. */
@RunWith(RobolectricTestRunner.class)
public class VIPPresenterTest {

    @Test
    public void receiptCountsOnlyWhenServerVerifiesIt() {
        VipState state = new VipState(null);
        ItemShopPresenterTest.Recorder callback = new ItemShopPresenterTest.Recorder();
        JMM_Vip_Ticket_Purchase purchase = new JMM_Vip_Ticket_Purchase();
        // Code 0 alone is not enough: with Reply_IsSuccess still false, the callback is completed
        // with FALSE.
        purchase.Reply_ZZ_ResultCode = 0;
        new VIPPresenter.TicketReceiptResultListener(state, callback).onResult(purchase);
        assertEquals(Boolean.FALSE, callback.completed);

        purchase.Reply_IsSuccess = true;
        new VIPPresenter.TicketReceiptResultListener(state, callback).onResult(purchase);
        assertEquals(Boolean.TRUE, callback.completed);

        callback = new ItemShopPresenterTest.Recorder();
        // A fresh JMM_Vip_Ticket_Restore with no fields set, given to the purchase listener, ends
        // in failed RESULT_MASSAGE rather than in completed.
        new VIPPresenter.TicketReceiptResultListener(state, callback).onResult(new JMM_Vip_Ticket_Restore());
        assertEquals(LoadingCallback.ErrorType.RESULT_MASSAGE, callback.failed);
    }

    @Test
    public void summaryLoadsOnlyOnSuccess() {
        VipState state = new VipState(null);
        ItemShopPresenterTest.Recorder callback = new ItemShopPresenterTest.Recorder();
        // A reply with no fields set counts as a failure, so state.loaded stays false.
        new VIPPresenter.VipTotalResultListener(state, callback).onResult(new JMM_Purchase_VIP_Total());
        assertFalse(state.loaded);
        assertEquals(LoadingCallback.ErrorType.NO_DATA, callback.failed);

        JMM_Purchase_VIP_Total total = new JMM_Purchase_VIP_Total();
        // With code 0 the state loads, and completed receives FALSE rather than TRUE.
        total.Reply_ZZ_ResultCode = 0;
        new VIPPresenter.VipTotalResultListener(state, callback).onResult(total);
        assertTrue(state.loaded);
        assertEquals(Boolean.FALSE, callback.completed);
    }
}
