/*
 * Turns a tab selection into a new search. The position indexes the SearchTab values, and the
 * search reuses the presenter's selected word and click-search flag; selecting a page does
 * nothing.
 */
package app.search.listener;

import app.network.callback.PositionListener;

public class SearchTabSelectListener implements PositionListener {

    public final SearchResultView owner;

    public SearchTabSelectListener(SearchResultView owner) {
        this.owner = owner;
    }

    @Override
    public void setItemChecked(int position, boolean checked) {
        // The position must lie within the enum's range; a larger one throws
        // ArrayIndexOutOfBoundsException.
        SearchResultView.SearchTab tab = SearchResultView.SearchTab.values()[position];
        this.owner.search(tab, this.owner.presenter.selectedWord, this.owner.presenter.mIsClickSearch);
    }

    @Override
    public void selectPage(int position) {

    }
}
