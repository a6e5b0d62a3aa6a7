/*
 * Loads the ongoing contests for one song and lets the user pick one to apply to with a recording.
 * start() builds a ContestModel whose finish callback pushes the list to the view, then asks the
 * server for the contests of the song UUID given at construction. openContest() reads that model,
 * so it needs start() to have run first; it then either opens the apply screen in the app's
 * default activity or shows a toast.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import android.content.Intent;
import android.widget.Toast;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.listener.OnFinishedListener;
import com.sm1.EverySing.GNB06_Contest.Contest_apply_v;
import com.sm1.EverySing.GNB06_Contest.contract.ContestListContract;
import com.sm1.EverySing.GNB06_Contest.model.ContestModel;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.GNB06_Contest.view.ContestListActivity;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContest;

public class ContestListPresenter implements ContestListContract.ContestListPresenter {

    private ContestListContract.ContestListView mView = null;
    private ContestModel mModel = null;
    private long mSongUUID = 0;

    public ContestListPresenter(ContestListContract.ContestListView v, long SongUUID) {
        mView = v;
        mSongUUID = SongUUID;
    }

    @Override
    public void start() {

        mModel = new ContestModel(new OnFinishedListener() {
            @Override
            public void onFinished(String message) {
                // Every finish message refreshes the list, whatever its text.
                setData();
            }
        });
        mModel.pullContestDataFromServer(mSongUUID);
    }

    @Override
    public void openContest(int position) {
        SNContest ingContestList = mModel.getIngContest(position);
        //ING
        if (!ingContestList.mIsIng) {
            // Contests that are not in progress are ignored, with no message to the user.
            return;
        }
        else {
            if(ingContestList.mCanApply)
            {
                {
                    Contest_apply_v contest_apply_v = new Contest_apply_v();

                    // The apply content, the chosen contest and the view's recorded item travel as
                    // extras to a new default activity, and the list screen is closed right after
                    // it starts.
                    Intent i = new Intent(mView.getContext(), JMProject_AndroidApp.getApplication().getDefaultActivityClass());
                    i.putExtra("INTENT_MLContent_MLContent", contest_apply_v);
                    i.putExtra(ContestDetailActivity.EXTRA_CONTEST_SNCONTEST_DATA,ingContestList);
                    i.putExtra(ContestListActivity.EXTRA_SNUSERRECORDED_DATA,mView.getRecorded());

                    mView.getContext().startActivity(i);
                    mView.finish();
                }
            }
            else
            {
                Toast.makeText(mView.getContext(), LSA2.Contest.Apply52.get(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setData() {

        // Skips the refresh when start() has not built a model yet.
        if(mModel != null){
            mView.setIngContestListItems(mModel.getIngContestListToArrayListItem());
        }
    }
}
