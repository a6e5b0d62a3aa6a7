/*
 * Handles search-bar events for a SearchInputLayout, and reads all state through outerLayout. A
 * text change switches between the recent and related lists; non-empty text also requests related
 * words from the server, and SearchRelatedCallback redraws the list when the request finishes.
 * Selecting a word forwards it to the layout's aSearchStateListener and pops the content.
 * setLoading pops the content and resets the search screen; when popping fails, it queues a
 * DelayedSearchCallback that does the same work later.
 */
package com.sm1.EverySing.GNB02_Search.view;

import com.sm1.EverySing.GNB02_Search.presenter.SearchDataPresenter;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB02_Search.Search_main_v;
import com.sm1.EverySing.GNB02_Search.SearchEditorInputListener;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_Relateds_V2;
import com.cyrerio.everysing.server.structure.SNSearchWord;

import app.core.ContentStack;
import com.sm1.EverySing.lib.manager.Manager_DeviceData;
import app.network.callback.LoadingCallback;
import app.search.callback.SearchCallback;
import app.search.data.SearchDataHolder;

public class SearchInputStateListener implements SearchCallback
{
    public final SearchInputLayout outerLayout;
    public SearchInputStateListener(SearchInputLayout layout)
    {
        outerLayout = layout;
    }

    @Override
    public void clearResults()
    {
        // Removing the related rows keeps stale results from showing the next time the list
        // becomes visible.
        outerLayout.relatedWordsLayout.setVisibility(View.GONE);
        outerLayout.recentWordsLayout.setVisibility(View.VISIBLE);
        outerLayout.relatedWordsLayout.innerLayout.removeAllViews();
    }

    @Override
    public void setLoading(boolean needNewSearch)
    {
        // popContent reports whether it popped. On false, the reset is deferred to a pending
        // action that carries needNewSearch.
        if(!ContentStack.popContent())
        {
            DelayedSearchCallback pendingCall = new DelayedSearchCallback(this, needNewSearch);
            ContentStack.pendingActions.add(pendingCall);
        }
        else
        {
            // aListener is cast without a check, so here it must be a
            // SearchEditorInputListener. Any other type throws ClassCastException.
            SearchEditorInputListener listener = (SearchEditorInputListener) outerLayout.aListener;
            // A new search pops one more content after the reset; otherwise only the reset runs.
            if(needNewSearch)
            {
                Search_main_v.resetSearch(listener.editorClickListener.searchMain);
                ContentStack.popContent();
            }
            else
            {
                Search_main_v.resetSearch(listener.editorClickListener.searchMain);
            }
        }
    }

    @Override
    public void onWordSelected(SNSearchWord selectedWord, boolean isRightClick)
    {
        // Forwarding is optional; the content is popped whether or not a listener is set.
        if(outerLayout.aSearchStateListener != null)
            outerLayout.aSearchStateListener.onWordSelected(selectedWord,isRightClick);

        ContentStack.popContent();
    }

    @Override
    public void onTextSearched(String searchedWord)
    {
        // searchedWord must not be null. Empty text brings back the recent list, reloaded from
        // Manager_DeviceData so that words added since are included.
        if(searchedWord.length() == 0)
        {
            outerLayout.recentWordsLayout.setVisibility(View.VISIBLE);
            outerLayout.recentWordsLayout.setRecentWords(Manager_DeviceData.getSearch_History());
        }
        else
        {
            outerLayout.recentWordsLayout.setVisibility(View.GONE);

            // Visibility is changed only when the list is hidden, so repeated keystrokes leave it
            // alone.
            if(outerLayout.relatedWordsLayout.getVisibility() == View.GONE)
                outerLayout.relatedWordsLayout.setVisibility(View.VISIBLE);

            SNSearchWord searchWord = new SNSearchWord();
            searchWord.mSearchWord = searchedWord;

            SearchDataHolder holder = outerLayout.aDataPresenter;
            SearchRelatedCallback readyCallback = new SearchRelatedCallback(this, searchedWord);
            // When offline, the failure goes straight to the callback, no request is sent and
            // holder.selectedWord keeps its earlier value.
            if(!JMProject_AndroidApp.isNetworkAvailable())
            {
                readyCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, holder.loading);
            }
            else
            {
                // request the related words from the server
                holder.selectedWord = searchWord;
                JMM_ZSearch_Get_Relateds_V2 message = new JMM_ZSearch_Get_Relateds_V2();
                message.Call_Search = searchWord.mSearchWord;
                // The result listener receives the holder and readyCallback. readyCallback then
                // rebuilds the related list from holder.relatedWordResults.
                Tool_App.createRequest(message).setResultListener(new SearchDataPresenter.RelatedWordsResultListener(holder, readyCallback)).start();
            }
        }
    }
}
