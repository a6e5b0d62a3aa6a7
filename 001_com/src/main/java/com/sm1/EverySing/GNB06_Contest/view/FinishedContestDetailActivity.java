/*
 * Shows the detail of a finished contest identified by aSNContestUUID. An ID of zero or less is
 * rejected with a toast and the screen is popped. Otherwise a FinishedContestDetailPresenter is
 * created to load the detail, and pull-to-refresh calls its load method again. The reward counter
 * animates in stopLoading only once the reward field holds a value of zero or more. A refresh
 * resets the field to -1 so no animation runs until it is set again. on9Destroy clears the
 * presenter's references back to this screen.
 */
package com.sm1.EverySing.GNB06_Contest.view;


import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.GNB02_Search.Search_main_v;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB06_Contest.presenter.FinishedContestDetailPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.SwipeRefreshLayoutTop;
import com.sm1.EverySing.lib.manager.Manager_Login;

import app.contest.callback.FinishedContestDetailPresenterContract;
import app.contest.callback.LoadingStateScreen;
import app.contest.ui.CountAnimationListener;
import app.contest.ui.FinishedContestView;
import app.contest.ui.ContestFinishedView;
import app.core.ContentStack;

import java.math.BigInteger;

public class FinishedContestDetailActivity extends MLContent_Loading implements LoadingStateScreen {
    public long aSNContestUUID = 0;
    public boolean isFromSearch;
    public long validContestUuid;
    public boolean isLoaded;
    public ConstraintLayout rootLayout = null;
    public ConstraintLayout titleBar = null;
    public FinishedContestDetailPresenterContract presenter = null;
    public TextView rewardText = null;
    public TextView titleText = null;
    public FrameLayout contentContainer = null;
    public FinishedContestView contentView = null;
    public ContestFinishedView emptyView = null;

    /**
     * Length of the reward count-up in milliseconds.
     */
    public int animationDuration = 3000;
    /**
     * -1 means no reward is known yet, and stopLoading skips the animation while it stays below
     * zero.
     */
    public long reward = -1;

    public ImageView heroImage = null;
    public int loadCount = 0;


    /**
     * Handles the title bar buttons. "Back" drops the presenter's contest and pops this screen.
     * "Search" opens the search screen. "Store" opens the item shop when logged in and the login
     * screen otherwise.
     */
    public View.OnClickListener titleBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_contest_titlebar_prev) {
                FinishedContestDetailPresenter detailPresenter = (FinishedContestDetailPresenter) presenter;
                detailPresenter.contest = null;
                ContentStack.popContent();
            } else if (v.getId() == R.id.btn_contest_titlebar_search) {
                isFromSearch = false;
                ContentStack.openContent(new Search_main_v());
            } else if (v.getId() == R.id.btn_contest_titlebar_chat) {
                // 채팅 버튼은 동작 없음
            } else if (v.getId() == R.id.btn_contest_titlebar_store) {
                if (Manager_Login.isLoggedIn()) {
                    ContentStack.openContent(new ItemShop(false, 2));
                } else {
                    getMLActivity().startActivity(new LoginMain());
                }
            }
        }
    };

    public SwipeRefreshLayoutTop refreshLayout = null;

    public FinishedContestDetailActivity() {

    }

    public FinishedContestDetailActivity(long aSNContestUUID) {
        this.aSNContestUUID = aSNContestUUID;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        //레이아웃 연결 시키기.
        setContentView(R.layout.activity_finished_contest_detail);
        // Only positive IDs are accepted. validContestUuid is set only when the ID passes this
        // check.
        if (this.aSNContestUUID <= 0) {
            JMProject_AndroidApp.toast(LSA.Error.UnidentifiedRoute.get());
            ContentStack.popContent();
            return;
        } else {
            this.validContestUuid = this.aSNContestUUID;
        }
        this.refreshLayout = (SwipeRefreshLayoutTop) getRootContainer().findViewById(R.id.srlt_finished_contest_detail_pulltorefresh);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayoutTop.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the reward before reloading keeps stopLoading from replaying the old
                // value until a new one is set.
                reward = -1;
                ((FinishedContestDetailPresenter)presenter).loadContestDetail();
            }
        });
        this.rewardText = (TextView) getRootContainer().findViewById(R.id.text_finished_contest_detail_reward);
        this.contentContainer = (FrameLayout) getRootContainer().findViewById(R.id.frame_finished_contest_detail_content);
        // The presenter is built only after the views it may touch have been looked up.
        FinishedContestDetailPresenter detailPresenter = new FinishedContestDetailPresenter(this, aSNContestUUID);
        this.presenter = detailPresenter;
        detailPresenter.loadContestDetail();
    }

    @Override
    public void on3Resume() {
        super.on3Resume();
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
        // Nulls the presenter's view and contest so it no longer points at this destroyed screen,
        // then drops this screen's own reference.
        if (this.presenter != null) {
            FinishedContestDetailPresenter detailPresenter = (FinishedContestDetailPresenter) this.presenter;
            detailPresenter.view = null;
            detailPresenter.contest = null;
            this.presenter = null;
        }
    }

    @Override
    public boolean onPressed_Back() {
        return super.onPressed_Back();
    }

    @Override
    public void startLoading()  {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Guards the -1 "not yet known" state, so loading that ends before a reward is set does
        // not animate.
        if (this.reward < 0) {
            Log.e("Error", "Reward must be greater than 0, mReward: " + reward);
            return;
        }

        // Shows 0 first so the count-up starts from a visible zero.
        this.rewardText.setText("0");

        ValueAnimator rewardAnimator = new ValueAnimator();
        // Counts from 0 to the reward as a long. For example, a reward of 1500 runs 0 to 1500 over
        // animationDuration (3000 ms).
        rewardAnimator.setObjectValues(0L, this.reward);
        rewardAnimator.setEvaluator(ContestMainView.REWARD_EVALUATOR);
        rewardAnimator.addUpdateListener(new CountAnimationListener(this));
        // An AccelerateInterpolator with factor 5 makes the count crawl at first and race near the
        // end of the 3000 ms.
        rewardAnimator.setInterpolator(new AccelerateInterpolator(5f));
        rewardAnimator.setDuration(animationDuration).start();
    }
}
