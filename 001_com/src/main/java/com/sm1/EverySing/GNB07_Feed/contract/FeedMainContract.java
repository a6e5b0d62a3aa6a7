/*
 * Pairs the feed screen presenter's lifecycle calls with the view callbacks that forward to them,
 * plus accessors for the context and root view.
 */
package com.sm1.EverySing.GNB07_Feed.contract;

import android.content.Context;
import android.view.View;

public interface FeedMainContract {

    interface FeedMainPresenter {
        void start();
        void resume();
        void pause();
        void destroy();
    }

    interface FeedMainView {
        Context getContext();
        void onResume();
        void onPause();
        void onDestroy();
        View getView();
    }
}
