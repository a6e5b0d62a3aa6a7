/*
 * Content screen for typing a search word. On creation it builds a search bar, a related-words
 * list and a recent-words list, and registers the bar to receive words picked in either list. A
 * SearchInputStateListener on the bar switches between the two lists as text changes and passes
 * selections to aSearchStateListener. The recent list starts visible and the related list hidden.
 * Refresh code -100 focuses the bar, refills it with any earlier word and opens the keyboard.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.view.MotionEvent;
import android.view.View;

import com.sm1.EverySing.Common.view.SearchBarLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNSearchWord;

import com.sm1.EverySing.lib.manager.Manager_DeviceData;
import app.search.callback.SearchCallback;
import app.search.data.SearchDataHolder;
import app.search.listener.RecentWordLayout;
import app.search.listener.RelatedWordLayout;

public class SearchInputLayout extends MLContent_Loading
{
    /**
     * Character limit handed to the search bar in on0Create. It is a mutable static, so a change
     * affects only layouts created afterwards.
     */
    public static int CHAR_MAX_COUNT = 30;

    /**
     * Marker interface with no methods. SearchInputStateListener and DelayedSearchRunnable cast
     * aListener to SearchEditorInputListener to reach the search screen.
     */
    public interface SearchInputListener {
    }
    /**
     * This class never assigns it; DelayedSearchCallback does nothing while it is null.
     */
    public SearchInputListener aListener;
    /**
     * Word written back into the bar when refresh code -100 arrives; when null, the bar text is
     * not set.
     */
    public SNSearchWord aSearchedWord = null;
    public SearchCallback aSearchStateListener = null;
    /**
     * Read and written by SearchInputStateListener and SearchRelatedCallback: the selected word
     * and the related-word results.
     */
    public SearchDataHolder aDataPresenter = null;

    public RelatedWordLayout relatedWordsLayout = null;
    public RecentWordLayout recentWordsLayout = null;
    public SearchBarLayout searchBarLayout = null;

    public SearchInputLayout() {}
    public SearchInputLayout(SearchCallback listener, SNSearchWord searchedWord, SearchDataHolder pre) {
        aSearchStateListener    = listener;
        aSearchedWord           = searchedWord;
        aDataPresenter          = pre;
    }


    @Override
    public void on0Create()
    {
        super.on0Create();

        searchBarLayout = new SearchBarLayout(this.getMLActivity());
        this.getRoot().addView(searchBarLayout);
        searchBarLayout.setType(SearchBarLayout.SEARCH_TYPE.EDIT);
        searchBarLayout.setMaxCharCount(CHAR_MAX_COUNT);
        // The listener keeps this layout and reaches the word lists, the data holder and aListener
        // through it.
        searchBarLayout.setSearchStateListener(new SearchInputStateListener(this));

        relatedWordsLayout = new RelatedWordLayout(this.getMLActivity());
        this.getRoot().addView(relatedWordsLayout);

        recentWordsLayout = new RecentWordLayout(this);
        this.getRoot().addView(recentWordsLayout);

        // The search bar is registered to receive words chosen in this list.
        relatedWordsLayout.setInputSearchWordListener(searchBarLayout);
        // Returning false hides the keyboard without consuming the touch, so the list still
        // scrolls and handles clicks.
        relatedWordsLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Tool_App.hideKeyboardForContent(getMLContent());
                return false;
            }
        });

        recentWordsLayout.setInputSearchWordListener(searchBarLayout);
        recentWordsLayout.setRecentWords(Manager_DeviceData.getSearch_History());
        recentWordsLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Tool_App.hideKeyboardForContent(getMLContent());
                return false;
            }
        });

        // State before any text is typed: history shown, related list hidden.
        recentWordsLayout.setVisibility(View.VISIBLE);
        relatedWordsLayout.setVisibility(View.GONE);

    }

    @Override
    public void on3Resume()
    {
        super.on3Resume();
    }

    @Override
    public void on7Pause()
    {
        super.on7Pause();
    }

    @Override
    public void onRefreshContents(int aRefreshCode, Object... aParameters)
    {
        super.onRefreshContents(aRefreshCode, aParameters);
        // Only this refresh code triggers focus and the keyboard; other codes reach just the
        // superclass.
        if( aRefreshCode == -100 )
        {
            searchBarLayout.setFocus();
            if(aSearchedWord!=null)
                searchBarLayout.setText(aSearchedWord.mSearchWord);

            Tool_App.showKeyboardForActivity(this.getMLActivity());
        }
    }
}
