// The duet list of a posting: each page of duets goes to its tab's list and to the screen.
package app.posting.data;

import static org.junit.Assert.assertEquals;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List_V2;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.sm1.EverySing.GNB00_Posting.PostingDuetListMain;
import com.sm1.EverySing.lib.MLContent_Loading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.LoadingCallback;

@RunWith(RobolectricTestRunner.class)
public class PostingListLoaderTest {
	/**
	 * Records each onListLoaded call as tab, count and more flag, for example "shown 2 in tab 0
	 * more=true".
	 */
	private final List<String> calls = new ArrayList<>();
	/**
	 * The loader gets the id 5L and a PostingDuetListMain whose onListLoaded override only logs.
	 */
	private final PostingListLoader loader = new PostingListLoader(5L, new PostingDuetListMain(new SNUserPosting(), new SNSong()) {
		@Override
		public void onListLoaded(int aTab, boolean aIsNeedToStopPull, boolean aIsMore, JMVector<SNUserPosting> aPostings) {
			calls.add("shown " + aPostings.size() + " in tab " + aTab + " more=" + aIsMore);
		}
	});

	/**
	 * Builds a reply with the given result code, that many empty postings and the DontMore flag.
	 */
	private static JMM_UserPosting_Get_List_V2 page(int code, int count, boolean last) {
		JMM_UserPosting_Get_List_V2 reply = new JMM_UserPosting_Get_List_V2();
		reply.Reply_ZZ_ResultCode = code;
		for (int i = 0; i < count; i++) reply.Reply_List_UserPostings.add(new SNUserPosting());
		reply.List_Reply_DontMore = last;
		return reply;
	}

	@Test
	public void popularAndRecentPagesFillTheirOwnTabs() {
		// Code 0 is accepted here. A first boolean of true sends the page to tab 0 and postings,
		// and false sends it to tab 1 and pendingPostings. The more flag is the inverse of
		// DontMore, so the first page shows more=true and the last page more=false.
		new PostingListLoader.DuetPageResult(loader, true, true).onResult(page(0, 2, false));
		new PostingListLoader.DuetPageResult(loader, false, false).onResult(page(0, 1, true));

		assertEquals(2, loader.postings.size());
		assertEquals(1, loader.pendingPostings.size());
		assertEquals("[shown 2 in tab 0 more=true, shown 1 in tab 1 more=false]", calls.toString());
	}

	@Test
	public void failedPageIsReportedAndAddsNothing() {
		// With completeListener set, a failed page goes to it as onFailed, and onListLoaded is not
		// called.
		loader.completeListener = new LoadingCallback() {
			@Override public void onComplete(boolean bIsRefresh, MLContent_Loading l) { calls.add("complete"); }
			@Override public void onFailed(ErrorType error, MLContent_Loading l) { calls.add("failed " + error); }
		};
		// Code -1 with three postings: none are added and only "failed NO_DATA" is logged.
		new PostingListLoader.DuetPageResult(loader, true, true).onResult(page(-1, 3, true));

		assertEquals(0, loader.postings.size());
		assertEquals("[failed NO_DATA]", calls.toString());
	}
}
