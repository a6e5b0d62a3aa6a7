/*
 * Drives the contest main screen: the ongoing contest list, an information block, a banner image
 * and the total reward pool. start() only creates the ContestModel. Data arrives after
 * updateData() asks the server for the list and the reward total, and the model's callback routes
 * each finished message to setData() or setTotalReward(). destroy() releases and drops the model,
 * after which refreshes end without loading and isLoadComplete() reports false. Opening a contest
 * stores it in the hosting activity's intent and switches the contest tab to a detail page.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import android.util.Log;

import com.sm1.EverySing.Common.listener.OnFinishedListener;
import com.sm1.EverySing.GNB00_Root.model.C00Root_Model;
import com.sm1.EverySing.GNB06_Contest.contract.ContestMainContract;
import com.sm1.EverySing.GNB06_Contest.model.ContestModel;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import app.core.ContentStack;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.cyrerio.everysing.server.structure.SNContest;

public class ContestMainPresenter implements ContestMainContract.ContestMainPresenter{

    private ContestMainContract.ContestMainView mView = null;
    private ContestModel mModel = null;

    public ContestMainPresenter(ContestMainContract.ContestMainView v) {
        mView = v;
    }

    @Override
    public void start() {
        mModel = new ContestModel(new OnFinishedListener() {
            @Override
            public void onFinished(String message) {
                // Messages other than these two are ignored.
                if(message.equals(ContestModel.MESSAGE_FINISHED_CONTEST_LIST))
                {
                    setData();
                }
                else if(message.equals(ContestModel.MESSAGE_FINISHED_TOTAL_REWARD))
                {
                    setTotalReward();
                }
            }
        });
    }

    @Override
    public void destroy() {
        if(mModel != null){
            mModel.destroy();
        }
        mModel = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void setData() {

        if(mModel != null){
            mView.setIngContestListItems(mModel.getIngContestListToArrayListItem());
            mView.setInformation(mModel.getInformationTitle(), mModel.getInformationBody());
            mView.setImgBanner(mModel.getImgBannerImgUrl(), mModel.getImgBannerLinkUrl());
        }
        // Called even when there is no model, so the view's refresh state always ends.
        mView.onRefreshComplete();
    }

    @Override
    public void updateData() {

        if(mModel != null) {
            mModel.pullContestDataFromServer();

            // 리워드 풀 데이터 가져오기
            mModel.getTotalRewardFromServer();
        }
        else{
            // With no model (before start() or after destroy()) there is nothing to load, so the
            // refresh ends at once.
            mView.onRefreshComplete();
        }
    }

    @Override
    public void openContest(int position) {
        Log.i("xxxx", "position: " + position);
        SNContest ingContestList = mModel.getIngContest(position);
        //ING
        if(ingContestList.mIsIng == false) {
            return;
        } else {

            Manager_FAnalytics.sendEvent("contest_detail", Long.toString(ingContestList.mContestUUID.mUUID));

            // The contest goes into the activity's intent, under ContestDetailActivity's key,
            // before the tab switch puts a new detail page in place.
            mView.getMLActivity().getIntent().putExtra(ContestDetailActivity.EXTRA_CONTEST_SNCONTEST_DATA, ingContestList);
            ContestDetailActivity contestDetailView = new ContestDetailActivity();
            ContentStack.selectTabWithContent(C00Root_Model.TAB_ORDINARY.CONTEST.ordinal(), contestDetailView);
        }
    }

    @Override
    public void setTotalReward() {
        mView.setTotalReward(mModel.getTotalReward());
    }

    @Override
    public int getContestPosition(long nContestUUID) {
        // Linear scan by contest UUID that skips entries without a UUID. For example, UUIDs [7,
        // null, 12] searched for 12 give 2; an absent UUID or a null list gives -1.
        if(mModel.getIngContestList() == null) return -1;
        for(int i = 0; i < mModel.getIngContestList().size(); i++){
            SNContest data = mModel.getIngContest(i);
            if(data.mContestUUID == null) continue;

            if(data.mContestUUID.mUUID == nContestUUID){
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isLoadComplete() {
        if(mModel == null) return false;
        return mModel.getLoadCompleted();
    }
}
