/*
 * Feed screen view that builds a feed-type list layout and owns a presenter, forwarding resume,
 * pause and destroy to it. The constructor stores the context and runs onCreate, so the presenter
 * exists before any lifecycle call arrives.
 */
package com.sm1.EverySing.GNB07_Feed.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.sm1.EverySing.GNB04_Town.structure.E_TownListType;
import com.sm1.EverySing.GNB04_Town.view.FeedListLayout;
import com.sm1.EverySing.GNB07_Feed.contract.FeedMainContract;
import com.sm1.EverySing.GNB07_Feed.presenter.FeedMainPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;

public class FeedMainView extends MLContent_Loading implements FeedMainContract.FeedMainView {

    Context mContext = null;
    View mView = null;

    FeedMainContract.FeedMainPresenter mPresenter = null;

    public FeedMainView(@NonNull Context context) {
        mContext = context;
        onCreate();
    }

    // region override

    @Override
    public Context getContext() { return mContext; }

    public void onCreate() {

        mView = new FeedListLayout(this, E_TownListType.FEED);

        // The null check keeps a repeated onCreate from creating or starting a second presenter,
        // though it still replaces the layout.
        if(mPresenter == null) {
            mPresenter = new FeedMainPresenter(this);
            mPresenter.start();
        }
    }

    @Override
    public void onResume() {
        mPresenter.resume();
    }

    @Override
    public void onPause() {
        mPresenter.pause();
    }

    @Override
    public void onDestroy() {
        mPresenter.destroy();
    }

    @Override
    public View getView() {
        return mView;
    }

    // endregion
}
