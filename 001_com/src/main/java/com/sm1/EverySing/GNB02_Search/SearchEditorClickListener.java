/*
 * Opens the search input screen when the search bar's editor is tapped. Each click builds a new
 * SearchInputLayout from the owning Search_main_v's callback, its current word and the shared
 * SearchDataHolder. It then attaches a SearchEditorInputListener that points back to this listener
 * and pushes the layout onto ContentStack.
 */
package com.sm1.EverySing.GNB02_Search;

import android.view.View;

import com.sm1.EverySing.GNB02_Search.view.SearchInputLayout;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.search.data.SearchDataHolder;
import app.core.ContentStack;

public class SearchEditorClickListener implements View.OnClickListener {

    public final Search_main_v searchMain;
    
    public SearchEditorClickListener(Search_main_v aSearchMain) {
        searchMain = aSearchMain;
    }

    @Override
    public void onClick(View v) {
    	SearchInputLayout inputLayout = new SearchInputLayout(searchMain.searchListener, searchMain.searchWord, SearchDataHolder.getInstance((MLContent_Loading) searchMain.getMLContent()));
		inputLayout.aListener = new SearchEditorInputListener(SearchEditorClickListener.this);
		ContentStack.openContent(inputLayout);
    }
}
