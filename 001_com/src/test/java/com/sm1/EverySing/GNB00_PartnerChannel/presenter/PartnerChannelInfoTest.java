/*
 * Feeds hand-built information replies straight into the result listeners of FujiPresenter and
 * PromotionPresenter and collects the LoadingCallback calls as strings, in order. An OK reply must
 * copy its fields onto the presenter and report completion with hasMore false. A reply whose
 * result code is never set must leave the presenter's fields as they were and report NO_DATA.
 * FujiPresenter's listener is a static nested class that is handed the presenter, while
 * PromotionPresenter's listener is an inner class created through the presenter instance.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.presenter;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrerio.everysing.server.message.JMM_Promotion_Get_Information;
import com.cyrerio.everysing.server.message.JMM_ZZ_Fuji_Channel_Get_Information;
import com.sm1.EverySing.lib.MLContent_Loading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.LoadingCallback;

// Fuji TV and promotion channels: what their information replies leave for the channel screen.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PartnerChannelInfoTest {
    /**
     * A new list for each test instance; each callback adds one entry, so the whole sequence can
     * be compared as one string.
     */
    private final List<String> calls = new ArrayList<>();
    private final LoadingCallback callback = new LoadingCallback() {
        @Override
        public void onComplete(boolean hasMore, MLContent_Loading l) {
            calls.add("complete " + hasMore);
        }

        @Override
        public void onFailed(ErrorType error, MLContent_Loading l) {
            calls.add("failed " + error);
        }
    };

    @Test
    public void fujiChannelInfoReplacesBannerVideosAndTitle() {
        FujiPresenter presenter = new FujiPresenter();
        JMM_ZZ_Fuji_Channel_Get_Information reply = new JMM_ZZ_Fuji_Channel_Get_Information();
        reply.Reply_ZZ_ResultCode = JMM.ResultCode_OK;
        reply.Reply_Title = "Fuji";
        // On OK the listener copies the title and takes over the reply's own video list;
        // assertSame below checks that it is the same object, not a copy.
        new FujiPresenter.InformationResultListener(presenter, callback).onResult(reply);

        assertEquals("Fuji", presenter.title);
        assertSame(reply.Reply_List_Videos, presenter.videos);
        assertEquals("[complete false]", calls.toString());
    }

    @Test
    public void failedFujiInfoKeepsTheScreenAsItWas() {
        FujiPresenter presenter = new FujiPresenter();
        // The result code is left unset, which counts as a failure: title stays null and the only
        // call is NO_DATA.
        new FujiPresenter.InformationResultListener(presenter, callback).onResult(new JMM_ZZ_Fuji_Channel_Get_Information());
        assertEquals(null, presenter.title);
        assertEquals("[failed NO_DATA]", calls.toString());
    }

    @Test
    public void promotionInfoTurnsStarPagingOff() {
        PromotionPresenter presenter = new PromotionPresenter();
        // Both flags start true so the check after the reply shows the listener clears each of
        // them; the combined || assertion fails if either one is left set.
        presenter.starPostingsStale = true;
        presenter.hasMoreStarPostings = true;
        JMM_Promotion_Get_Information reply = new JMM_Promotion_Get_Information();
        reply.Reply_ZZ_ResultCode = JMM.ResultCode_OK;
        // The presenter.new form is required because PromotionInfoTaskListener is an inner class
        // bound to this presenter.
        presenter.new PromotionInfoTaskListener(callback).onResult(reply);

        assertSame(reply.Reply_Promotion, presenter.promotion);
        assertFalse(presenter.starPostingsStale || presenter.hasMoreStarPostings);
        assertEquals("[complete false]", calls.toString());
    }

    @Test
    public void failedPromotionInfoIsNoData() {
        PromotionPresenter presenter = new PromotionPresenter();
        // Only the stale flag is preset here; a failed reply must keep it true and report NO_DATA
        // without assigning a promotion.
        presenter.starPostingsStale = true;
        presenter.new PromotionInfoTaskListener(callback).onResult(new JMM_Promotion_Get_Information());
        assertTrue(presenter.starPostingsStale);
        assertEquals("[failed NO_DATA]", calls.toString());
    }
}
