/*
 * One Robolectric test feeds BlockUserPresenter.BlockListResultListener two replies in turn,
 * sharing one presenter and one recording callback. A reply with no result code set keeps the
 * presenter's blockedUsers object and reports NO_DATA. A reply with code 0 and no more pages makes
 * the reply's own list the presenter's list and completes with the refresh flag false.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.message.JMM_User_Block_Get_List;
import com.cyrerio.everysing.server.structure.SNUser;

import app.network.callback.LoadingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Blocked users: the list is replaced by each good answer and kept on a failed one. */
@RunWith(RobolectricTestRunner.class)
public class BlockUserPresenterTest {

    @Test
    public void blockListReplacedOrKept() {
        BlockUserPresenter presenter = new BlockUserPresenter(null);
        JMVector<SNUser> before = presenter.blockedUsers;
        ItemShopPresenterTest.Recorder callback = new ItemShopPresenterTest.Recorder();
        new BlockUserPresenter.BlockListResultListener(presenter, callback).onResult(new JMM_User_Block_Get_List());
        // assertSame checks identity, so the failed reply must not swap in a different vector.
        assertSame(before, presenter.blockedUsers);
        assertEquals(LoadingCallback.ErrorType.NO_DATA, callback.failed);

        JMM_User_Block_Get_List reply = new JMM_User_Block_Get_List();
        reply.Reply_ZZ_ResultCode = 0;
        reply.List_Reply_DontMore = true;
        new BlockUserPresenter.BlockListResultListener(presenter, callback).onResult(reply);
        // The success case adopts the reply's vector itself, not a copy with the same contents.
        assertSame(reply.Reply_List_Block, presenter.blockedUsers);
        assertEquals(Boolean.FALSE, callback.completed);
    }
}
