/*
 * Fetches contest data from the server through Tool_App senders and caches the replies for a
 * caller to read. A caller builds it with an OnFinishedListener and starts one of the pull methods
 * or getTotalRewardFromServer. When the matching MESSAGE_FINISHED_* string arrives, the caller
 * reads the results through the getters. mIsLoadComplete keeps a second contest request from
 * starting while one is pending. Both pull paths share that flag, mJMMData and mIngContestArray,
 * while the reward request runs without the flag.
 */
package com.sm1.EverySing.GNB06_Contest.model;

import android.util.Log;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.OnFinishedListener;
import com.sm1.EverySing.GNB06_Contest.view.ContestListAdapter;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Contest_Total_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_Total_Prize_Get;
import com.cyrerio.everysing.server.structure.SNContest;

import java.util.ArrayList;

public class ContestModel {

    /**
     * Tags passed to OnFinishedListener.onFinished so one listener can tell which request ended;
     * the two pull methods use different tags even though they fill the same fields.
     */
    public static String MESSAGE_FINISHED_CONTEST_LIST = "message.finished.get.contest.list";
    public static String MESSAGE_FINISHED_CONTEST_DATA = "message.finished.get.contest.data";
    public static String MESSAGE_FINISHED_TOTAL_REWARD = "message.finished.get.total.reward";

    /**
     * May be null; every callback checks it before notifying.
     */
    private OnFinishedListener mListener = null;
    /**
     * Null until the first contest reply arrives and again after destroy(), so getters that read
     * it need a completed load.
     */
    private JMVector<SNContest> mIngContestArray = null;
    private long mTotalReward = 0;

    /**
     * Last full contest reply, read by the guide and banner getters; destroy() does not clear it.
     */
    private JMM_Contest_Total_Get_List mJMMData = null;

    /**
     * Starts true so the first pull can run; false while a contest request is outstanding.
     */
    private boolean mIsLoadComplete = true;

    public ContestModel(OnFinishedListener listener) {
        mListener = listener;
    }

    public void pullContestDataFromServer() {

        // Drops the call instead of queueing it, so a pull made during loading produces no
        // notification of its own.
        if(mIsLoadComplete == false) {
            return;
        }
        mIsLoadComplete = false;

        Tool_App.createSender(new JMM_Contest_Total_Get_List())
                .setResultListener(new OnJMMResultListener<JMM_Contest_Total_Get_List>() {
                    @Override
                    public void onResult(JMM_Contest_Total_Get_List i_nReplyMsg) {
                        mJMMData = i_nReplyMsg;
                        mIngContestArray = i_nReplyMsg.Reply_List_Contests_Ing;
                        Log.i("xxxx", "mIngContestArray.size() : " + mIngContestArray.size());
                        // Reset before notifying, so a listener that starts another pull from
                        // inside onFinished is not turned away.
                        mIsLoadComplete = true;

                        if(mListener != null) {
                            mListener.onFinished(MESSAGE_FINISHED_CONTEST_LIST);
                        }
                    }
                })
                .start();
    }

    /**
     * Same flow as the no-argument pull, but it sets Call_Op_SongUUID on the request and reports
     * MESSAGE_FINISHED_CONTEST_DATA instead of the list tag.
     */
    public void pullContestDataFromServer(long selectedSongUUID) {

        if(mIsLoadComplete == false) {
            return;
        }
        mIsLoadComplete = false;

        JMM_Contest_Total_Get_List list = new JMM_Contest_Total_Get_List();
        list.Call_Op_SongUUID = selectedSongUUID;

        Tool_App.createSender(list)
                .setResultListener(new OnJMMResultListener<JMM_Contest_Total_Get_List>() {
                    @Override
                    public void onResult(JMM_Contest_Total_Get_List i_nReplyMsg) {
                        mJMMData = i_nReplyMsg;
                        mIngContestArray = i_nReplyMsg.Reply_List_Contests_Ing;
                        Log.i("xxxx", "mIngContestArray.size() : " + mIngContestArray.size());
                        mIsLoadComplete = true;

                        if(mListener != null) {
                            mListener.onFinished(MESSAGE_FINISHED_CONTEST_DATA);
                        }
                    }
                })
                .start();
    }

    /**
     * Clears and drops only the contest vector; mJMMData and mTotalReward stay, and a reply still
     * pending can fill the vector again afterwards.
     */
    public void destroy() {
        if(mIngContestArray != null) {
            mIngContestArray.clear();
        }
        mIngContestArray = null;
    }

    /**
     * True whenever no contest request is pending, including before the first pull.
     */
    public boolean getLoadCompleted() {
        return mIsLoadComplete;
    }

    public JMVector<SNContest> getIngContestList() {
        return mIngContestArray;
    }

    /**
     * Reads the cached vector directly, so it needs a completed load and an index from 0 to size
     * minus 1.
     */
    public SNContest getIngContest(int index) {
        return mIngContestArray.get(index);
    }

    /**
     * Wraps each cached contest in a new ListItem, keeping list order; for example, three ongoing
     * contests give a three-element list.
     */
    public ArrayList<ContestListAdapter.ListItem> getIngContestListToArrayListItem() {
        ArrayList<ContestListAdapter.ListItem> items = new ArrayList<>();
        for(SNContest contest : mIngContestArray) {
            items.add(new ContestListAdapter.ListItem(contest));
        }
        return items;
    }

    /**
     * Not gated by mIsLoadComplete, so it can run alongside a contest pull; each reply overwrites
     * mTotalReward.
     */
    public void getTotalRewardFromServer() {
        Tool_App.createSender(new JMM_Contest_Total_Prize_Get())
                .setResultListener(new OnJMMResultListener<JMM_Contest_Total_Prize_Get>() {
                    @Override
                    public void onResult(JMM_Contest_Total_Prize_Get i_nReplyMsg) {
                        mTotalReward = i_nReplyMsg.Reply_Total_Prize;
                        if(mListener != null) {
                            mListener.onFinished(MESSAGE_FINISHED_TOTAL_REWARD);
                        }
                    }
                })
                .start();
    }

    /**
     * Stays 0 until the first reward reply.
     */
    public long getTotalReward() {
        return mTotalReward;
    }

    /**
     * Falls back to fixed placeholder text until a contest reply has arrived.
     */
    public String getInformationTitle() {
        return mJMMData != null ? mJMMData.Reply_Contest_Guide_Title : "Contest Information & Warning Title";
    }

    public String getInformationBody() {
        return mJMMData != null ? mJMMData.Reply_Contest_Guide_Description : "Contest Information & Warning Body";
    }

    /**
     * Null before the first contest reply; both banner getters read the same cached reply.
     */
    public String getImgBannerImgUrl() {
        return mJMMData != null ? mJMMData.Reply_Recent_Open_ContestBanner : null;
    }

    public String getImgBannerLinkUrl() {
        return mJMMData != null ? mJMMData.Reply_Recent_Open_Contest_Webview : null;
    }
}
