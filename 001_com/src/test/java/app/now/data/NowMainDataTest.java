// The now screens' data: the main info (banner, magazines, updates, guides) and the highlighted songs.
package app.now.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrerio.everysing.server.message.JMM_Main_Get_Information_Total_V2;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNSong;
import com.sm1.EverySing.lib.MLContent_Loading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.LoadingCallback;

@RunWith(RobolectricTestRunner.class)
public class NowMainDataTest {
	/**
	 * Each callback call becomes a string, so one toString comparison checks order and arguments.
	 */
	private final List<String> calls = new ArrayList<>();
	private final LoadingCallback callback = new LoadingCallback() {
		@Override public void onComplete(boolean more, MLContent_Loading l) { calls.add("complete " + more); }
		@Override public void onFailed(ErrorType error, MLContent_Loading l) { calls.add("failed " + error); }
	};

	@Test
	public void mainInfoReplacesWhatTheScreenHolds() {
		// The presenter is built with a null argument.
		NowMainDataPresenter presenter = new NowMainDataPresenter(null);
		JMM_Main_Get_Information_Total_V2 reply = new JMM_Main_Get_Information_Total_V2();
		reply.Reply_ZZ_ResultCode = JMM.ResultCode_OK;
		// An OK reply hands its own magazine and app-update list objects to the presenter
		// (assertSame), and the callback logs "complete false".
		new NowMainDataPresenter.MainInfoResult(presenter, callback).onResult(reply);
		assertSame(reply.Reply_List_Magazines, presenter.aSNMagazines);
		assertSame(reply.Reply_List_AppUpdates, presenter.appUpdates);

		NowMainDataPresenter failed = new NowMainDataPresenter(null);
		reply = new JMM_Main_Get_Information_Total_V2();
		// A failed reply to a second presenter leaves aTopBanner null and logs "failed NO_DATA"
		// after the first presenter's entry.
		reply.Reply_ZZ_ResultCode = -1;
		new NowMainDataPresenter.MainInfoResult(failed, callback).onResult(reply);
		assertNull(failed.aTopBanner);
		assertEquals("[complete false, failed NO_DATA]", calls.toString());
	}

	@Test
	public void highlightedSongsKeepThePageAndTellIfMoreFollow() {
		// The cache is built with a null argument.
		NowMainDataCache cache = new NowMainDataCache(null);
		JMM_Song_Get_List reply = new JMM_Song_Get_List();
		reply.Reply_ZZ_ResultCode = JMM.ResultCode_OK;
		reply.Reply_List_Songs.add(new SNSong());
		// The first page has one song and no DontMore, so songs holds one and the callback logs
		// "complete true".
		new NowMainDataCache.SongPageResult(cache, callback).onResult(reply);
		assertEquals(1, cache.songs.size());

		JMM_Song_Get_List last = new JMM_Song_Get_List();
		last.List_Reply_DontMore = true;
		// The second page carries no songs and sets DontMore, and the callback gets false.
		new NowMainDataCache.SongPageResult(cache, callback).onResult(last);
		// A failed page keeps the songs already shown.
		assertEquals(1, cache.songs.size());
		assertEquals("[complete true, complete false]", calls.toString());
	}
}
