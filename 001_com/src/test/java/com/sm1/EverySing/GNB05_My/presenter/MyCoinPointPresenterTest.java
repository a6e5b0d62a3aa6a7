/*
 * Robolectric tests of MyCoinPointPresenter's coin-history and point listeners, driven directly
 * with hand-built replies and the shared Recorder. A successful page is appended to
 * coinHistoryList. onComplete reports true while List_Reply_DontMore is unset and false once it is
 * set. A failed history code leaves the history empty, and a point reply with no result code
 * leaves getSNPointInfo null; both report NO_DATA.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyrerio.everysing.server.message.JMM_User_Coin_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Point_Get;
import com.cyrerio.everysing.server.structure.SNCoinHistory;

import app.network.callback.LoadingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coins and points: history pages are appended until the server says no more; failures keep the state. */
@RunWith(RobolectricTestRunner.class)
public class MyCoinPointPresenterTest {

    @Test
    public void coinHistoryPagesAppendUntilLast() {
        MyCoinPointPresenter presenter = new MyCoinPointPresenter(null);
        ItemShopPresenterTest.Recorder callback = new ItemShopPresenterTest.Recorder();
        JMM_User_Coin_History_Get_List page = new JMM_User_Coin_History_Get_List();
        page.Reply_ZZ_ResultCode = 0;
        page.Reply_List_CoinHistory.add(new SNCoinHistory());
        page.Reply_List_CoinHistory.add(new SNCoinHistory());
        // The same two-entry reply is sent twice, so the history should end with 2 + 2 = 4
        // entries.
        new MyCoinPointPresenter.CoinHistoryResultListener(presenter, callback).onResult(page);
        assertEquals(Boolean.TRUE, callback.completed);
        // Marking the page as the last one flips the reported flag from true to false.
        page.List_Reply_DontMore = true;
        new MyCoinPointPresenter.CoinHistoryResultListener(presenter, callback).onResult(page);
        assertEquals(Boolean.FALSE, callback.completed);
        assertEquals(4, presenter.coinHistoryList.size());
        // lastPageSize holds the size of the most recent page, 2, not the total of 4.
        assertEquals(2, presenter.lastPageSize);
    }

    @Test
    public void failedRepliesChangeNothing() {
        MyCoinPointPresenter presenter = new MyCoinPointPresenter(null);
        ItemShopPresenterTest.Recorder callback = new ItemShopPresenterTest.Recorder();
        JMM_User_Coin_History_Get_List page = new JMM_User_Coin_History_Get_List();
        page.Reply_ZZ_ResultCode = -1;
        // The entry added to a page with a failed code must not reach the history.
        page.Reply_List_CoinHistory.add(new SNCoinHistory());
        new MyCoinPointPresenter.CoinHistoryResultListener(presenter, callback).onResult(page);
        assertEquals(LoadingCallback.ErrorType.NO_DATA, callback.failed);
        assertEquals(0, presenter.coinHistoryList.size());

        callback = new ItemShopPresenterTest.Recorder();
        // A point reply with no result code set counts as a failure and leaves no point info.
        new MyCoinPointPresenter.PointResultListener(presenter, callback).onResult(new JMM_User_Point_Get());
        assertNull(presenter.getSNPointInfo());
        assertEquals(LoadingCallback.ErrorType.NO_DATA, callback.failed);
    }
}
