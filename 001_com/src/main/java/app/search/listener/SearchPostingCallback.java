/*
 * Handles the outcome of the posting search for a search result screen. On completion it fills the
 * two posting rows from the presenter's preview and tag results, or shows the empty state when
 * both lists are empty. A failure also shows the empty state. An unchanged result only stops the
 * loading state. The empty, failure and unchanged paths wait one second on the app's delayed
 * poster before touching the views, while the populated path updates at once.
 */
package app.search.listener;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB02_Search.view.SearchResultPostingLayout;
import com.sm1.EverySing.GNB02_Search.view.listview_item.ListViewItemSearchResultPosting;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNSearchWord;

import app.network.callback.LoadingCallback;
import app.search.model.SearchTargetType;

public class SearchPostingCallback extends LoadingCallback {
    public final SearchResultView owner;
    public final SNSearchWord searchWord;

    public SearchPostingCallback(SearchResultView owner, SNSearchWord word) {
        this.owner = owner;
        this.searchWord = word;
    }

    @Override
    public void onComplete(boolean isResultChanged, MLContent_Loading content) {
        // One non-empty list is enough to show the section; the other row is still given its list
        // even when that list is empty.
        if (this.owner.presenter.userPostingPreviewResults.size() > 0 || this.owner.presenter.userPostingTagResults.size() > 0) {
            SearchResultPostingLayout layout = this.owner.postingLayout;
            layout.emptyView.setVisibility(View.GONE);
            // The first row pairs the preview results with the song detail page under Contest; the
            // second pairs the tag results with the search page under NonContest.
            layout.firstPostingItem.setData(new ListViewItemSearchResultPosting.ListViewItem_SearchResultSong_Data(SearchTargetType.Contest, this.searchWord, this.owner.presenter.songDetailPage, this.owner.presenter.userPostingPreviewResults));
            layout.secondPostingItem.setData(new ListViewItemSearchResultPosting.ListViewItem_SearchResultSong_Data(SearchTargetType.NonContest, this.searchWord, this.owner.presenter.searchPage, this.owner.presenter.userPostingTagResults));
            layout.itemContainer.setVisibility(View.VISIBLE);
            layout.itemContainer.requestLayout();
            this.owner.postingLayout.showContent();
            this.owner.loading.stopLoading();
            // Returning here skips the delayed empty-state runnable below.
            return;
        }
        JMProject_AndroidApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchPostingCallback.this.owner.postingLayout.showEmpty();
                SearchPostingCallback.this.owner.loading.stopLoading();
            }
        }, 1000L);
    }

    @Override
    public void onFailed(ErrorType message, MLContent_Loading errorView) {
        // The base failure handling runs first, then the same delayed empty state as an empty
        // result follows after 1000 ms.
        super.onFailed(message, errorView);
        JMProject_AndroidApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchPostingCallback.this.owner.postingLayout.showEmpty();
                SearchPostingCallback.this.owner.loading.stopLoading();
            }
        }, 1000L);
    }

    @Override
    public void onCompleteNoChanged() {
        // Only the loading state is stopped; whatever the posting section already shows is left as
        // it is.
        super.onCompleteNoChanged();
        JMProject_AndroidApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchPostingCallback.this.owner.loading.stopLoading();
            }
        }, 1000L);
    }
}
