/*
 * Shows the newest postings of one contest in a pull-to-refresh list. on0Create sets the layout
 * and title bar, makes a ContestNewPostingListPresenter that gets this view, logs an analytics
 * screen view named after the contest in the intent, and sets up the list. Pulling down calls
 * loadNewPostings(true) and pulling up calls loadNewPostings(false); the first load also passes
 * true. The contest used for logging comes from the intent extra, not from the `contestUUID` set
 * by the constructor.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sm1.EverySing.Common.view.PullToRefreshRecyclerViewCustom;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestNewPostingListPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContest;

import app.contest.callback.ContestNewPostingListPresenterContract;
import app.contest.callback.MLActivityAccessor;
import app.contest.ui.UserPostingAdapter;
import app.contest.ui.NewPostingListClickListener;
import app.analytics.AnalyticsEvents;

public class ContestNewPostingListView extends MLContent_Loading implements MLActivityAccessor {

    public ContestNewPostingListPresenterContract presenter = null;
    public PullToRefreshRecyclerViewCustom pullToRefreshList = null;
    public Context context = null;
    public long contestUUID = 0;
    public UserPostingAdapter postingAdapter;

    public ContestNewPostingListView() {}

    public ContestNewPostingListView(long contestUUID) {
        super();
        this.contestUUID = contestUUID;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        setContentView(R.layout.contest_new_posting_layout);
        // The application context, not the activity, is used for the list's layout manager.
        context = getMLActivity().getApplicationContext();

        // The back-style title button hands this view to NewPostingListClickListener, which
        // handles the tap.
        setTitleBar(new TitleBarLayout2(getMLActivity())
                .setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new NewPostingListClickListener(this))
                .setTitleText(LSA2.Contest.Detail5.get())
                .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.CONTEST)
        );

        // A presenter already present is reused, so calling on0Create again keeps the same
        // presenter.
        if (presenter == null) {
            presenter = new ContestNewPostingListPresenter(this);
        }

        // Requires an SNContest under the contest detail key in the intent; if it is absent the
        // cast gives null and reading its id throws. A contest id of 42 is logged as
        // "contest_42_posting".
        AnalyticsEvents.logScreenView(
                String.format(
                        "contest_%d_posting",
                        ((SNContest) getMLActivity().getIntent().getSerializableExtra(ContestDetailActivity.EXTRA_CONTEST_SNCONTEST_DATA)).mContestUUID.mUUID
                )
        );

        pullToRefreshList = getRootContainer().findViewById(R.id.contest_new_postings);
        pullToRefreshList.getRefreshableView().setLayoutManager(new LinearLayoutManager(context));
        pullToRefreshList.getRefreshableView().setPadding(0, 0, 0, 0);
        pullToRefreshList.getRefreshableView().setClipToPadding(false);
        pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                ((ContestNewPostingListPresenter) presenter).loadNewPostings(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                ((ContestNewPostingListPresenter) presenter).loadNewPostings(false);
            }
        });

        ((ContestNewPostingListPresenter)presenter).loadNewPostings(true);
    }

}
