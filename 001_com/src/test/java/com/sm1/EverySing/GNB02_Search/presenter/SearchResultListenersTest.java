/*
 * Hand-built server replies are passed straight to the search presenter's result listeners, and
 * the tests check what those listeners write into a SearchDataHolder and report to a
 * LoadingCallback. onResult reads the reply's result code, fills or clears the holder's lists and
 * page counts, and calls onComplete or onFailed. The callback turns each call into a string in
 * calls, so one toString comparison checks which method ran, its argument and how often it ran.
 */
package com.sm1.EverySing.GNB02_Search.presenter;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_SongBook;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserClub;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.sm1.EverySing.lib.MLContent_Loading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.LoadingCallback;
import app.search.data.SearchDataHolder;

// Search results by word: what each reply leaves in the holder and tells the screen.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchResultListenersTest {
    /**
     * JUnit creates a new test instance for each test, so calls starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();
    private final LoadingCallback callback = new LoadingCallback() {
        @Override
        public void onComplete(boolean bIsRefresh, MLContent_Loading l) {
            calls.add("complete " + bIsRefresh);
        }

        @Override
        public void onFailed(ErrorType error, MLContent_Loading l) {
            calls.add("failed " + error);
        }
    };

    @Test
    public void songBookReplyFillsSongTabAndCounts() {
        SearchDataHolder holder = new SearchDataHolder(null);
        SNSearchWord word = new SNSearchWord();
        word.mSearchWord = "love";
        JMM_ZSearch_Get_SongBook reply = new JMM_ZSearch_Get_SongBook();
        // ResultCode_OK marks the reply as successful, so the listener copies the word, the songs
        // and the counts into the holder.
        reply.Reply_ZZ_ResultCode = JMM.ResultCode_OK;
        reply.Reply_1_Songs.add(new SNSong());
        reply.Reply_1_Count_Songs = 31;
        reply.Reply_2_Count_Artists = 9;

        new SearchDataPresenter.SongBookResultListener(holder, word, callback).onResult(reply);

        // onComplete must run exactly once, with bIsRefresh true, and onFailed must not run.
        assertEquals("[complete true]", calls.toString());
        assertSame(word, holder.selectedWord);
        assertEquals(1, holder.songResults.size());
        // songPage takes the reply's song total of 31, not the size of the one-song list.
        assertEquals(31, holder.songPage);
        // No artists came back, so their count is not shown.
        assertEquals(0, holder.artistPage);
    }

    @Test
    public void failedSongBookReplyIsNoData() {
        SearchDataHolder holder = new SearchDataHolder(null);
        JMM_ZSearch_Get_SongBook reply = new JMM_ZSearch_Get_SongBook();
        // A code other than OK, here -1, must end in onFailed with NO_DATA and no onComplete.
        reply.Reply_ZZ_ResultCode = -1;
        new SearchDataPresenter.SongBookResultListener(holder, new SNSearchWord(), callback).onResult(reply);
        assertEquals("[failed NO_DATA]", calls.toString());
    }

    @Test
    public void failedUserClubReplyClearsEarlierResults() {
        SearchDataHolder holder = new SearchDataHolder(null);
        // Earlier users, clubs and a user page of 4 are seeded so the failed reply has something
        // to clear.
        holder.userResults.add(new SNUser());
        holder.clubResults.add(new SNClub());
        holder.userPage = 4;
        JMM_ZSearch_Get_UserClub reply = new JMM_ZSearch_Get_UserClub();
        reply.Reply_ZZ_ResultCode = -1;

        new SearchDataPresenter.UserClubResultListener(holder, callback).onResult(reply);

        assertEquals(0, holder.userResults.size());
        assertEquals(0, holder.clubResults.size());
        assertEquals(0, holder.userPage);
        // A failed user-and-club reply still ends in onComplete(true), unlike the failed song book
        // reply, so the screen shows empty results rather than an error.
        assertEquals("[complete true]", calls.toString());
    }
}
