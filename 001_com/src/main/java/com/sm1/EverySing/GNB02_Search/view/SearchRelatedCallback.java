/*
 * Completion handler for a related-words request. It rebuilds the input layout's related list from
 * the data holder's relatedWordResults, reaching both through the SearchInputStateListener it was
 * created with.
 */
package com.sm1.EverySing.GNB02_Search.view;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNSearchWord_Related;

import app.network.callback.LoadingCallback;
import app.search.data.SearchDataHolder;
import app.search.listener.RelatedWordLayout;

public class SearchRelatedCallback extends LoadingCallback
{
    public final SearchInputStateListener outerListener;
    public final String searchWord;
    public SearchRelatedCallback(SearchInputStateListener listener, String searchWord)
    {
        outerListener   = listener;
        this.searchWord = searchWord;
    }

    @Override
    public void onComplete(boolean isSuccess, MLContent_Loading contentView)
    {
        SearchInputLayout      outerLayout      = outerListener.outerLayout;
        RelatedWordLayout      relatedLayout    = outerLayout.relatedWordsLayout;
        SearchDataHolder       dataPresenter    = outerLayout.aDataPresenter;
        JMVector<SNSearchWord_Related> relateds = dataPresenter.relatedWordResults;

        // Existing rows are removed before setRelatedWords adds the current set.
        relatedLayout.innerLayout.removeAllViews();
        relatedLayout.setRelatedWords(relateds);
    }

}
