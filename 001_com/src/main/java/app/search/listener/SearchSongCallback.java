/*
 * Handles the result of a song search for a search result screen. If a completion has any
 * non-empty song, artist, collection or related-song list, it passes all of them with their pages
 * to the song layout and shows it at once. An all-empty completion or a failure shows the empty
 * state after one second. An unchanged result also waits one second, then redraws only the title
 * and lyrics sections from the presenter's current data and shows the content. Each path ends by
 * stopping the owner's loading state.
 */
package app.search.listener;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB02_Search.view.SearchResultSongLayout;
import com.sm1.EverySing.GNB02_Search.view.SearchResultSongLyricsLayout;
import com.sm1.EverySing.GNB02_Search.view.SearchResultSongTitleLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import com.cyrerio.everysing.server.structure.SNSong;

import app.network.callback.LoadingCallback;

public class SearchSongCallback extends LoadingCallback {
    public final SearchResultView owner;
    public final SNSearchWord searchWord;

    public SearchSongCallback(SearchResultView owner, SNSearchWord word) {
        this.owner = owner;
        this.searchWord = word;
    }

    @Override
    public void onComplete(boolean isResultChanged, MLContent_Loading content) {
        // The song count comes from getSongsNotReported, the same call that supplies the rows
        // below. Posting results are not part of this test, so postings alone never show the
        // section.
        if (this.owner.presenter.getSongsNotReported().size() > 0 || this.owner.presenter.artistResults.size() > 0 || this.owner.presenter.collectionResults.size() > 0 || this.owner.presenter.songRelatedResults.size() > 0) {
            // The arguments come in page-and-list pairs: songs with the song page, related songs
            // with the song-more page, then artists, collections, and postings with the
            // posting-more page.
            this.owner.songLayout.setSearchResults(this.owner.presenter.songPage, this.owner.presenter.getSongsNotReported(), this.owner.presenter.songMorePage, this.owner.presenter.songRelatedResults, this.owner.presenter.artistPage, this.owner.presenter.artistResults, this.owner.presenter.collectionPage, this.owner.presenter.collectionResults, this.owner.presenter.userPostingMorePage, this.owner.presenter.userPostingResults);
            this.owner.songLayout.setContestUUID(this.owner.presenter.lastSearchTime);
            this.owner.songLayout.showContent();
            this.owner.loading.stopLoading();
            // Returning here skips the delayed empty-state runnable below.
            return;
        }
        // Reached only when all four tested lists are empty; loading stays up for 1000 ms before
        // the empty view appears.
        JMProject_AndroidApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchSongCallback.this.owner.songLayout.showEmpty();
                SearchSongCallback.this.owner.loading.stopLoading();
            }
        }, 1000L);
    }

    @Override
    public void onFailed(ErrorType message, MLContent_Loading errorView) {
        // The base failure handling runs first, then the same delayed empty state as an empty
        // result.
        super.onFailed(message, errorView);
        JMProject_AndroidApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchSongCallback.this.owner.songLayout.showEmpty();
                SearchSongCallback.this.owner.loading.stopLoading();
            }
        }, 1000L);
    }

    @Override
    public void onCompleteNoChanged() {
        // Unlike the sibling callbacks, the unchanged case redraws content: the title and lyrics
        // data are reset and the container is shown whatever the list sizes, while the artist,
        // collection and posting parts are left as they were.
        super.onCompleteNoChanged();
        JMProject_AndroidApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchResultSongLayout layout = SearchSongCallback.this.owner.songLayout;
                // The songs are read when the runnable runs, one second later, so they reflect the
                // presenter's data at that moment.
                JMVector<SNSong> songs = SearchSongCallback.this.owner.presenter.getSongsNotReported();
                layout.emptyView.setVisibility(View.GONE);
                layout.titleLayout.setData(new SearchResultSongTitleLayout.SearchResultSong_Data(SearchSongCallback.this.owner.presenter.songPage, songs));
                layout.lyricsLayout.setData(new SearchResultSongLyricsLayout.SearchResultLyrics_Data(SearchSongCallback.this.owner.presenter.songMorePage, SearchSongCallback.this.owner.presenter.songRelatedResults));
                layout.container.setVisibility(View.VISIBLE);
                SearchSongCallback.this.owner.songLayout.setContestUUID(SearchSongCallback.this.owner.presenter.lastSearchTime);
                SearchSongCallback.this.owner.songLayout.showContent();
                SearchSongCallback.this.owner.loading.stopLoading();
            }
        }, 1000L);
    }
}
