/*
 * Performs the deferred part of a loading request. It pops the current content, then resets the
 * search screen reached through the listener chain, and pops one more content when a new search
 * was requested.
 */
package com.sm1.EverySing.GNB02_Search.view;

import com.sm1.EverySing.GNB02_Search.Search_main_v;
import com.sm1.EverySing.GNB02_Search.SearchEditorInputListener;

import app.core.ContentStack;

public class DelayedSearchRunnable implements Runnable
{
    public final DelayedSearchCallback outerCallback;
    public DelayedSearchRunnable(DelayedSearchCallback callback)
    {
        this.outerCallback = callback;
    }

    @Override
    public void run() {
        ContentStack.popContent();
        // The cast is unchecked: aListener must be a SearchEditorInputListener here, or this
        // throws ClassCastException.
        SearchEditorInputListener listener = (SearchEditorInputListener) outerCallback.outerListener.outerLayout.aListener;
        boolean resetSearch = outerCallback.resetSearch;
        // Both branches reset the screen; only a new search pops a second content afterwards.
        if(resetSearch)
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
