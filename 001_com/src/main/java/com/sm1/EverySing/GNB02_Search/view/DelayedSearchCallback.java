/*
 * Deferred form of a loading request. SearchInputStateListener.setLoading puts it in
 * ContentStack.pendingActions when it cannot pop content at once, and run() later hands the work
 * to DelayedSearchRunnable after a short delay.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.os.Handler;

import app.core.ContentStack;

public class DelayedSearchCallback implements ContentStack.PendingAction
{
    public final SearchInputStateListener outerListener;
    public final boolean                  resetSearch;

    public DelayedSearchCallback(SearchInputStateListener listener, boolean needNewSearch)
    {
        outerListener = listener;
        resetSearch   = needNewSearch;
    }

    @Override
    public void run()
    {
        SearchInputLayout.SearchInputListener listener = outerListener.outerLayout.aListener;
        // With no listener there is no search screen to reach, so no task is posted.
        if(listener == null)
            return;

        // A Handler built with no arguments posts to the calling thread's Looper; the 25 ms delay
        // moves the reset to a later message.
        Handler uiHdr = new Handler();
        uiHdr.postDelayed(new DelayedSearchRunnable(this), 25);
    }
}
