/*
 * Builds the contest tab screen from its layout: lists for ongoing and finished contests inside a
 * pull-to-refresh scroll view, a cumulative reward label and an empty-state panel. The constructor
 * creates a ContestListHolder presenter for this view, gives it a ContestDataHolder model and
 * starts the first load. loadContests checks the network, drives the host's loading indicator and
 * sends the server requests, whose result listeners receive the model. onDataLoaded ends the
 * refresh and loading state and resizes the empty panel, and showEmptyState switches between the
 * empty panel and the lists. The host is driven only when it is a Contest_main_v.
 */
package app.contest.ui;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.LSA2.Common;
import com.sm1.EverySing.GNB06_Contest.Contest_main_v;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Contest_Total_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_Total_Prize_Get;
import com.cyrerio.everysing.server.structure.LSA2;

import app.contest.apply.ContestListHolder;
import app.contest.apply.ContestMessageHandler;
import app.contest.callback.ContestPresenter;
import app.contest.callback.ContestView;
import app.contest.model.ContestDataHolder;

public class ContestMainView implements ContestView {
    public MLActivity activity = null;
    public Context context = null;
    public View rootView = null;
    public View placeholderView = null;
    /**
     * Any object may be passed; the loading and offline methods are called only when it is a
     * Contest_main_v.
     */
    public Object host = null;
    public ContestPresenter presenter = null;
    public RecyclerView ingRecycler = null;
    public RecyclerView finishedRecycler = null;
    public ContestListAdapter ingAdapter = null;
    public ContestListAdapter finishedAdapter = null;
    public PullToRefreshScrollView refreshScrollView = null;
    public View emptyView = null;
    public TextView cumulativeRewardText = null;
    public int rewardAnimDuration = 3000;
    public FrameLayout bannerFrame = null;
    /**
     * Gives the empty panel the full measured height of the scroll view after a layout pass, then
     * removes itself, so it fires once per registration. onDataLoaded registers it again so the
     * panel is resized after new data.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            emptyView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, refreshScrollView.getMeasuredHeight()));
            emptyView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    public ContestMainView(MLActivity activity, Object host) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.host = host;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so rootView is not attached here and the layout root's own
        // layout params are not applied.
        rootView = inflater.inflate(R.layout.contest_main_layout, null, false);
        bannerFrame = (FrameLayout) rootView.findViewById(R.id.frame_contest_main_banner);

        ((TextView) rootView.findViewById(R.id.text_total_cumulative_reward)).setText(LSA2.Contest.Main2.get());
        cumulativeRewardText = (TextView) rootView.findViewById(R.id.text_cumulative_reward);
        new GestureDetector(this.context, new SingleTapGestureListener(this));

        ingAdapter = new ContestListAdapter();
        ingRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_ing_contest_list);
        ingRecycler.setAdapter(ingAdapter);
        ingAdapter.listener = new OngoingContestItemClickListener(this);
        // With nested scrolling off, the list does not scroll on its own and moves with the outer
        // pull-to-refresh scroll view.
        ingRecycler.setNestedScrollingEnabled(false);

        finishedAdapter = new ContestListAdapter();
        finishedRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_finish_contest_list);
        finishedRecycler.setAdapter(finishedAdapter);
        finishedAdapter.listener = new FinishedContestItemClickListener(this);
        finishedRecycler.setNestedScrollingEnabled(false);

        refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_refresh_scrollview);

        refreshScrollView.setOnRefreshListener(new RefreshListener(this));
        emptyView = refreshScrollView.findViewById(R.id.frame_contest_main_empty);
        // A spec of 0 is an unspecified measure, so the panel takes its natural size until the
        // layout listener resizes it.
        emptyView.measure(0, 0);
        emptyView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        ((TextView) emptyView.findViewById(R.id.text_contest_main_empty)).setText(LSA2.Contest.Main26.get());
        // Nothing sets presenter before this point, so a new ContestListHolder bound to this view
        // is created here.
        if (presenter == null) {
            presenter = new ContestListHolder(this);
        }
        if (host instanceof Contest_main_v) {
            ((Contest_main_v) host).startLoading();
        }
        // The model has to be set before loadContests, which reads holder.model to decide which
        // requests to send.
        ContestListHolder holder = (ContestListHolder) presenter;
        if (holder != null) {
            holder.model = new ContestDataHolder(new ContestMessageHandler(holder));
            loadContests();
        } else {
            throw null;
        }
    }

    /**
     * Ends the pull-to-refresh animation and the host's loading state, then re-registers
     * layoutListener. Removing it first keeps it from being registered twice if the earlier
     * registration has not fired yet.
     */
    public void onDataLoaded() {
        refreshScrollView.onRefreshComplete();
        if (host instanceof Contest_main_v) {
            ((Contest_main_v) host).stopLoading();
        }
        emptyView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        emptyView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void loadContests() {
        // Without a network the method shows a toast, and for a Contest_main_v host it stops the
        // loading indicator and shows the offline layout; no request is sent.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            JMProject_AndroidApp.toast(Common.Loading2.get());
            if (host instanceof Contest_main_v) {
                ((Contest_main_v) host).stopLoading();
                ((Contest_main_v) host).showNetrokdisableLayout();
                return;
            }
            return;
        }
        if (host instanceof Contest_main_v) {
            ((Contest_main_v) host).startLoading();
        }
        ContestListHolder holder = (ContestListHolder) presenter;
        // With a model, the method sends its requests and returns; with no model it calls
        // onDataLoaded on the holder's view at once, which ends the loading state.
        if (holder.model != null) {
            // the contest list is requested only once; the prize total on every load
            if (holder.model.needsContestList) {
                // The flag is cleared before the request starts, so a refresh made while the list
                // request is still pending does not send a second one.
                holder.model.needsContestList = false;
                Tool_App.createJMMSender(new JMM_Contest_Total_Get_List()).setResultListener(new ContestDataHolder.ContestListResultListener(holder.model)).start();
            }
            ContestDataHolder model = holder.model;
            if (model != null) {
                // The listener receives the model, so the prize response goes to ContestDataHolder
                // and not to this view.
                Tool_App.createJMMSender(new JMM_Contest_Total_Prize_Get()).setResultListener(new ContestDataHolder.TotalPrizeResultListener(model)).start();
                return;
            }
            throw null;
        }
        ((ContestMainView) holder.view).onDataLoaded();
    }

    /**
     * Does nothing without a presenter, or unless both the empty panel and frame_contest_main_has
     * are in the scroll view. true shows the empty panel and hides the reward and list frames.
     * false makes the empty panel INVISIBLE, so it keeps its space, and shows
     * frame_contest_main_has and the list frame.
     */
    public void showEmptyState(boolean isEmpty) {
        if (this.presenter == null) {
            return;
        }
        if (refreshScrollView.findViewById(R.id.frame_contest_main_empty) != null && refreshScrollView.findViewById(R.id.frame_contest_main_has) != null) {
            if (isEmpty) {
                refreshScrollView.findViewById(R.id.frame_contest_main_empty).setVisibility(View.VISIBLE);
                refreshScrollView.findViewById(R.id.frame_cumulative_reward).setVisibility(View.GONE);
                refreshScrollView.findViewById(R.id.frame_contest_list).setVisibility(View.GONE);
                return;
            }
            refreshScrollView.findViewById(R.id.frame_contest_main_empty).setVisibility(View.INVISIBLE);
            refreshScrollView.findViewById(R.id.frame_contest_main_has).setVisibility(View.VISIBLE);
            refreshScrollView.findViewById(R.id.frame_contest_list).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pulling the contest tab down loads the contests again.
     */
    public static class RefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
        public final ContestMainView view;

        public RefreshListener(ContestMainView view) {
            this.view = view;
        }

        /**
         * The refresh view is ignored; a pull reloads through loadContests, including the network
         * check and the loading indicator.
         */
        @Override
        public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
            view.loadContests();
        }
    }
}
