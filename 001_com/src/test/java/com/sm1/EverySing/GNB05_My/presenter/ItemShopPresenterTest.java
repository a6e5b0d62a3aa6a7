/*
 * Robolectric tests drive ItemShopPresenter's item-list, age-state and spending-check listeners
 * directly with hand-built replies, using a presenter made with a null argument. Recorder captures
 * what each listener reports: onComplete's refresh flag or onFailed's error type. The other
 * presenter tests in this package reuse it. A reply with no result code set or a negative code
 * gives NO_DATA. A spending check with code 0 that refuses spending gives RESULT_FAIL instead.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.message.JMM_Item_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_AgeState_Get;
import com.cyrerio.everysing.server.message.JMM_User_SpendingCheck_Get;
import com.cyrerio.everysing.server.structure.SNItem;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.network.callback.LoadingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The item shop's reply handlers: what each answer does to the shop state and the callback. */
@RunWith(RobolectricTestRunner.class)
public class ItemShopPresenterTest {

    /**
     * Both fields start null, so a test can tell a callback that never ran from one that ran with
     * false. The MLContent_Loading argument is ignored.
     */
    static class Recorder extends LoadingCallback {
        Boolean completed = null;
        ErrorType failed = null;

        @Override
        public void onComplete(boolean bIsRefresh, MLContent_Loading l) {
            completed = bIsRefresh;
        }

        @Override
        public void onFailed(ErrorType error, MLContent_Loading l) {
            failed = error;
        }
    }

    @Test
    public void itemListSuccessReplacesItems() {
        ItemShopPresenter presenter = new ItemShopPresenter(null);
        Recorder callback = new Recorder();
        JMM_Item_Get_List reply = new JMM_Item_Get_List();
        reply.Reply_ZZ_ResultCode = JMM.ResultCode_OK;
        // The reply's list is taken before the call, so assertSame can prove the presenter adopted
        // that exact vector.
        JMVector<SNItem> items = reply.Reply_List_Items;
        new ItemShopPresenter.ItemListResultListener(presenter, callback).onResult(reply);
        assertSame(items, presenter.items);
        // Boolean.FALSE means onComplete ran with the refresh flag false, while null would mean it
        // never ran.
        assertEquals(Boolean.FALSE, callback.completed);
    }

    @Test
    public void itemListFailureKeepsItems() {
        ItemShopPresenter presenter = new ItemShopPresenter(null);
        JMVector<SNItem> before = presenter.items;
        Recorder callback = new Recorder();
        // A new reply has no result code set, and the listener treats it as a failure.
        new ItemShopPresenter.ItemListResultListener(presenter, callback).onResult(new JMM_Item_Get_List());
        assertSame(before, presenter.items);
        assertEquals(LoadingCallback.ErrorType.NO_DATA, callback.failed);
    }

    @Test
    public void ageStateSetsOver19OnlyOnSuccess() {
        ItemShopPresenter presenter = new ItemShopPresenter(null);
        JMM_User_AgeState_Get reply = new JMM_User_AgeState_Get();
        // Over_19 is true in both replies and only the result code changes, which shows the flag
        // is taken over only on success.
        reply.Reply_AgeState_Over_19 = true;
        reply.Reply_ZZ_ResultCode = -1;
        Recorder callback = new Recorder();
        new ItemShopPresenter.AgeStateResultListener(presenter, callback).onResult(reply);
        assertFalse(presenter.isOver19);
        assertEquals(LoadingCallback.ErrorType.NO_DATA, callback.failed);

        reply.Reply_ZZ_ResultCode = 0;
        // A fresh Recorder is used for each reply, so a value left by the first call cannot
        // satisfy the next assertion.
        callback = new Recorder();
        new ItemShopPresenter.AgeStateResultListener(presenter, callback).onResult(reply);
        assertTrue(presenter.isOver19);
        assertEquals(Boolean.FALSE, callback.completed);
    }

    @Test
    public void refusedSpendingFailsAsResultFail() {
        ItemShopPresenter presenter = new ItemShopPresenter(null);
        JMM_User_SpendingCheck_Get reply = new JMM_User_SpendingCheck_Get();
        // With code 0 and spending refused, the call succeeded but the answer is no, and that is
        // reported as RESULT_FAIL.
        reply.Reply_ZZ_ResultCode = 0;
        reply.Reply_UserSpendableCheck = false;
        reply.Reply_ZZ_ResultMessage = "limit reached";
        Recorder callback = new Recorder();
        new ItemShopPresenter.SpendingCheckResultListener(presenter, callback).onResult(reply);
        assertEquals(LoadingCallback.ErrorType.RESULT_FAIL, callback.failed);

        // With code -5 and spending still refused, the failed code wins over the refusal, giving
        // NO_DATA rather than RESULT_FAIL.
        reply.Reply_ZZ_ResultCode = -5;
        callback = new Recorder();
        new ItemShopPresenter.SpendingCheckResultListener(presenter, callback).onResult(reply);
        assertEquals(LoadingCallback.ErrorType.NO_DATA, callback.failed);

        reply.Reply_ZZ_ResultCode = 0;
        reply.Reply_UserSpendableCheck = true;
        callback = new Recorder();
        new ItemShopPresenter.SpendingCheckResultListener(presenter, callback).onResult(reply);
        assertEquals(Boolean.FALSE, callback.completed);
    }
}
