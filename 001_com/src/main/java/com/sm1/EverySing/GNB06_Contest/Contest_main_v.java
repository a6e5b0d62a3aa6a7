/*
 * Main contest screen. on0Create logs a screen view, adds the ContestMainView root at full size,
 * sets a title bar with no buttons and hides the keyboard. on2Start can open one detail screen
 * from the UUIDs given to the constructor. Refresh and reload both go through loadContests, which
 * shows a toast and stops when the network is down. on9Destroy empties the presenter's model
 * lists, detaches the model and presenter, and clears the loading image.
 */
package com.sm1.EverySing.GNB06_Contest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2.Common;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.GNB06_Contest.view.FinishedContestDetailActivity;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContest;

import app.contest.callback.ContestMainPresenterContract;
import app.contest.callback.ContestMainViewContract;
import app.contest.model.ContestDataHolder;
import app.contest.apply.ContestListHolder;
import app.contest.ui.ContestMainView;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class Contest_main_v extends MLContent_Loading {

    public ContestMainViewContract mainView = null;
    /**
     * A value of 0 means no detail screen is opened at start.
     */
    public long aInitContestDetailUUID = 0;
    public long aInitContestFinishedDetailUUID = 0;

    public Contest_main_v(){}

    public Contest_main_v(long aInitContestDetailUUID, long aInitContestFinishedDetailUUID) {
        this.aInitContestDetailUUID = aInitContestDetailUUID;
        this.aInitContestFinishedDetailUUID = aInitContestFinishedDetailUUID;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        AnalyticsEvents.logScreenView("contest");

        this.mainView = new ContestMainView(getMLActivity(), this);
        {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            getRoot().addView(((ContestMainView) this.mainView).rootView, p);
        }

        setTitleBar(
                new TitleBarLayout2(getMLActivity())
                        .setTitleType(TitleBarLayout2.TITLE_TYPE.SUB)
                        .setTitleText(LSA2.Common.Navaigation4_1.get())
                        .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM)
        );

        {
            Tool_App.hideKeyboardForContent(this);
        }
    }

    @Override
    public void on2Start() {
        super.on2Start();
        // Each value is zeroed once used, so it is never reopened. If both are set, only the
        // current contest opens on a given start. With (5, 9), the first on2Start opens detail 5,
        // and the next on2Start opens finished detail 9.
        if(aInitContestDetailUUID > 0){
            ContentStack.openContent(new ContestDetailActivity(aInitContestDetailUUID));
            aInitContestDetailUUID = 0;
        }else if(aInitContestFinishedDetailUUID > 0){
            ContentStack.openContent(new FinishedContestDetailActivity(aInitContestFinishedDetailUUID));
            aInitContestFinishedDetailUUID = 0;
        }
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
        if(mainView != null) {
            ContestMainView view = (ContestMainView) mainView;
            ContestMainPresenterContract presenter = view.presenter;
            if (presenter != null) {
                ContestListHolder mainPresenter = (ContestListHolder) presenter;
                ContestDataHolder holder = mainPresenter.model;
                if (holder != null) {
                    // contests is cleared without a null check, so the holder must always have a
                    // non-null contests list.
                    holder.contests.clear();
                    // finishedContests and supporterContests are emptied and then nulled.
                    JMVector<SNContest> contests = holder.finishedContests;
                    if (contests != null) {
                        contests.clear();
                        holder.finishedContests = null;
                    }
                    JMVector<SNContest> nextContests = holder.supporterContests;
                    if (nextContests != null) {
                        nextContests.clear();
                        holder.supporterContests = null;
                    }
                }
                // Detaching the model and presenter leaves nothing for a later destroy to clear.
                mainPresenter.model = null;
                view.presenter = null;
            }
            // 로딩 이미지 해제
            View loadingView = view.placeholderView;
            // Only removes the drawable from the loading image view, and only when that view
            // exists.
            if (loadingView != null && loadingView.findViewById(R.id.common_page_loading_layout_imageview) != null) {
                ((ImageView) view.placeholderView.findViewById(R.id.common_page_loading_layout_imageview)).setImageDrawable(null);
            }
        }
        // Afterwards loadContests skips its view call, because mainView is null.
        mainView = null;
    }

    @Override
    public boolean onPressed_Back() {
        return super.onPressed_Back();
    }

    @Override
    public void onRefreshContents(int flag, Object... datas) {
        // flag and datas go only to the superclass. Contests are reloaded either way.
        super.onRefreshContents(flag, datas);

       loadContests();
    }

    @Override
    public void reloadPage() {
        super.reloadPage();

        loadContests();
    }

    public final void loadContests(){
        // When offline, a toast is shown and the view is not asked to load.
        if(JMProject_AndroidApp.isNetworkAvailable() == false){
            JMProject_AndroidApp.toast(Common.Loading2.get());
            return;
        }

        if (mainView != null) {
            ((ContestMainView)mainView).loadContests();
        }
    }

}
