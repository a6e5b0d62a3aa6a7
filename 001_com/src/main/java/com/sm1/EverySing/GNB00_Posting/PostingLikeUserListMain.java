/*
 * Shows the users who liked one posting in a pull-to-refresh list, with the posting identified by
 * aPostingUUID. on0Create builds a back-button title bar and a frame that holds a hidden
 * empty-data view under the list, then wires both pull gestures. All loading goes through
 * PostingLikeUserPresenter, which receives a LikeUserLoadListener carrying this screen and an init
 * flag. reloadList clears the list and asks for a fresh first page, while a pull up asks again
 * with init false. A refresh request with code -100 also triggers reloadList.
 */
package com.sm1.EverySing.GNB00_Posting;

import com.sm1.EverySing.Common.LSA2;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sm1.EverySing.Common.view.CommonEmptyDataLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemUser;
import com.sm1.EverySing.GNB00_Posting.presenter.PostingLikeUserPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.analytics.AnalyticsEvents;
import app.posting.view.LikeUserLoadListener;

public class PostingLikeUserListMain extends MLContent_Loading {
    /**
     * Posting whose likers are listed. It stays 0 when the no-argument constructor is used, and
     * that 0 is then what every presenter request carries.
     */
    public long aPostingUUID = 0;
    public PostingLikeUserPresenter presenter = null;
    public CommonEmptyDataLayout emptyDataLayout = null;
    public MLPullListView pullListView = null;

    public PostingLikeUserListMain() {}

    public PostingLikeUserListMain(long aPostingUUID) {
        this.aPostingUUID = aPostingUUID;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        AnalyticsEvents.logScreenView("posting_fans");
        // title ui
        setTitleBar(new TitleBarLayout(getMLActivity()).setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMLActivity().finish();
            }
        }).setTitleText(LSA2.Detail.Posting16.get()).setTitleStyle(TitleBarLayout.TITLE_STYLE.WHITE));

        presenter = new PostingLikeUserPresenter(this);

        FrameLayout baseLayout = new FrameLayout(getMLActivity());
        getRoot().addView(baseLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        emptyDataLayout = new CommonEmptyDataLayout(getMLActivity());
        emptyDataLayout.setEmptyText(LSA2.Detail.Posting16_1.get());
        emptyDataLayout.setVisibility(View.GONE);
        baseLayout.addView(emptyDataLayout);

        // REFRESH_BOTH turns on both the pull-down and the pull-up gestures handled in the
        // listener below.
        pullListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        baseLayout.addView(pullListView.getView());

        // Registers the user row view the list uses to render each entry it receives.
        pullListView.addCMListItem(new ListViewItemUser(false));

        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshFromTop();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up passes init false, so startLoading is skipped and both the presenter and
                // the listener receive false instead of true.
                loadMore(false);
            }
        });
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

    @Override
    public void onRefreshContents(int iRequestCode, Object... args) {
        super.onRefreshContents(iRequestCode, args);
        // -100 is the only request code this screen reacts to; any other code gets just the base
        // handling.
        if (iRequestCode == -100) {
            reloadList();
        }
    }

    private void refreshFromTop() {
        reloadList();
    }

    public final void reloadList() {
        // Marks the list as having more data again before clearing it, so a list that had reached
        // its end can page again after the reload.
        pullListView.setHasMoreData();
        pullListView.clear();

        startLoading();
        presenter.loadLikeUsers(true, aPostingUUID, new LikeUserLoadListener(this, true));
    }

    private void loadMore(boolean init) {
        if(init) startLoading();

        presenter.loadLikeUsers(init, aPostingUUID, new LikeUserLoadListener(this, init));
    }
}
