/*
 * Handles the result of a user and club search for a search result screen. A completion with any
 * users or clubs fills the user row and the club row and shows the section at once. An empty
 * completion or a failure shows the empty state after one second, and an unchanged result only
 * stops loading after that delay. Every path ends with the owner's loading state stopped.
 */
package app.search.listener;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB02_Search.view.SearchResultUserClubLayout;
import com.sm1.EverySing.GNB02_Search.view.listview_item.ListViewItemSearchResultClub;
import com.sm1.EverySing.GNB02_Search.view.listview_item.ListViewItemSearchResultUser;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNSearchWord;

import app.network.callback.LoadingCallback;

public class SearchUserClubCallback extends LoadingCallback {
    public final SearchResultView owner;
    public final SNSearchWord searchWord;

    public SearchUserClubCallback(SearchResultView owner, SNSearchWord word) {
        this.owner = owner;
        this.searchWord = word;
    }

    @Override
    public void onComplete(boolean isResultChanged, MLContent_Loading CMContent) {
        // One non-empty list is enough; the other row still gets its list even when it is empty.
        if (this.owner.presenter.userResults.size() > 0 || this.owner.presenter.clubResults.size() > 0) {
            SearchResultUserClubLayout layout = this.owner.userClubLayout;
            layout.emptyView.setVisibility(View.GONE);
            // Both rows receive the same search word, and each pairs its own page with its own
            // result list.
            layout.userItem.setData(new ListViewItemSearchResultUser.ListViewItem_SearchResultSong_Data(this.searchWord, this.owner.presenter.userPage, this.owner.presenter.userResults));
            layout.clubItem.setData(new ListViewItemSearchResultClub.ListViewItem_SearchResultSong_Data(this.searchWord, this.owner.presenter.clubPage, this.owner.presenter.clubResults));
            layout.containerLayout.setVisibility(View.VISIBLE);
            // The container is laid out again after being made visible, so it is measured with the
            // newly set rows.
            layout.containerLayout.requestLayout();
            this.owner.userClubLayout.showContent();
            this.owner.loading.stopLoading();
            // Returning here skips the delayed empty-state runnable below.
            return;
        }
        JMProject_AndroidApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchUserClubCallback.this.owner.userClubLayout.showEmpty();
                SearchUserClubCallback.this.owner.loading.stopLoading();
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
                SearchUserClubCallback.this.owner.userClubLayout.showEmpty();
                SearchUserClubCallback.this.owner.loading.stopLoading();
            }
        }, 1000L);
    }

    @Override
    public void onCompleteNoChanged() {
        // The section's current content is kept; only the loading state is stopped, after 1000 ms.
        super.onCompleteNoChanged();
        JMProject_AndroidApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchUserClubCallback.this.owner.loading.stopLoading();
            }
        }, 1000L);
    }
}
