/*
 * Shows the list of contests a user can enter with one recording. on0Create reads a song id and a
 * serialized UserRecordingData from the launching intent, copies the recording into an
 * SNUserRecorded, builds the title bar, labels and list adapter, and only then creates the
 * ContestListState presenter with its ContestDataHolder model. A row tap reaches back through that
 * presenter to find the contest and, when it is running and open for entry, starts the apply
 * screen with the contest and the recording, then closes this screen. The click handler reads
 * `presenter` when a tap happens, so it relies on the presenter being assigned at the end of
 * on0Create.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB06_Contest.Contest_apply_v;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.contest.callback.ContestListPresenterContract;
import app.contest.callback.ContestListViewContract;
import app.contest.model.ContestDataHolder;
import app.contest.model.UserRecordingData;
import app.contest.apply.ContestListLoadListener;
import app.contest.apply.ContestListState;
import app.contest.ui.ContestListAdapter;

public class ContestListActivity extends MLContent_Loading implements ContestListViewContract {

    /**
     * Intent key under which the copied recording is handed to the apply screen in the row click
     * handler.
     */
    public static String EXTRA_SNUSERRECORDED_DATA = "com.sm1.EverySing.GNB06_Contest.ContestListActivity.extra.SNUSERRECORDED_DATA";

    public ContestListPresenterContract presenter = null;
    public Context context = null;
    public RecyclerView recyclerView = null;
    public ContestListAdapter adapter = null;
    public long songUUID = 0;
    public SNUserRecorded userRecorded = null;

    @Override
    public void on0Create() {
        super.on0Create();

        setContentView(R.layout.activity_contest_list);

        context = getMLActivity();
        // A missing "songUUID" extra leaves the id at 0, and that value is still passed to the
        // presenter.
        songUUID = getMLActivity().getIntent().getLongExtra("songUUID", 0);

        // Copy the passed recording into a server structure
        UserRecordingData recordingData = (UserRecordingData) getMLActivity().getIntent().getSerializableExtra("record");
        SNUserRecorded recorded = new SNUserRecorded();
        recorded.mUserRecordedUUID = recordingData.mUserRecordedUUID;
        recorded.mUserUUID = recordingData.mUserUUID;
        recorded.mCountryISO = recordingData.mCountryISO;
        recorded.mLanguageISO = recordingData.mLanguageISO;
        recorded.mSong = recordingData.mSong;
        recorded.mSong_ProductType = recordingData.mSong_ProductType;
        recorded.mSong_Key = recordingData.mSong_Key;
        recorded.mRecordMode = recordingData.mRecordMode;
        recorded.mRecordedWithMR = recordingData.mRecordedWithMR;
        recorded.mName = recordingData.mName;
        recorded.mDescription = recordingData.mDescription;
        recorded.mGeoLocation = recordingData.mGeoLocation;
        recorded.mDateTime_Recorded = recordingData.mDateTime_Recorded;
        recorded.mDateTime_Uploaded = recordingData.mDateTime_Uploaded;
        recorded.mVideo_Width = recordingData.mVideo_Width;
        recorded.mVideo_Height = recordingData.mVideo_Height;
        recorded.mVideo_RotationDegree = recordingData.mVideo_RotationDegree;
        recorded.mDurationInSec = recordingData.mDurationInSec;
        recorded.mFileSize = recordingData.mFileSize;
        recorded.mViewCount_Total = recordingData.mViewCount_Total;
        recorded.mRecordFileName = recordingData.mRecordFileName;
        recorded.mFXType = recordingData.mFXType;
        recorded.mMix_Voice_TimingOffsetInMilliSecond = recordingData.mMix_Voice_TimingOffsetInMilliSecond;
        recorded.mMix_Voice_VolumePercent = recordingData.mMix_Voice_VolumePercent;
        recorded.mDuetVersion = recordingData.mDuetVersion;
        recorded.mDuetMode = recordingData.mDuetMode;
        recorded.mPart = recordingData.mPart;
        recorded.mIsLiveExist_IOS = recordingData.mIsLiveExist_IOS;
        recorded.mLiveStickerID = recordingData.mLiveStickerID;
        recorded.mFilterID = recordingData.mFilterID;
        // Only this fully filled copy is kept; the click handler later forwards it to the apply
        // screen.
        userRecorded = recorded;

        setTitleBar(new TitleBarLayout2(getMLActivity())
                .setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMLActivity().finish();
                    }
                })
                .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM)
                .setTitleText(LSA2.Contest.First3.get()));

        // The adapter is attached here, but the presenter and its model that fill the list are
        // created only at the end of this method.
        recyclerView = getRootContainer().findViewById(R.id.activity_contest_list_all_list);

        TextView explainText = getRootContainer().findViewById(R.id.activity_contest_list_explain_txt);
        // The explanation text and the list heading are fixed Korean strings, not looked up like
        // the title text.
        explainText.setText("참가할 콘테스트를 선택하세요.");

        TextView allListText = getRootContainer().findViewById(R.id.activity_contest_list_all_txt);
        allListText.setText("진행 중인 모든 콘테스트");

        adapter = new ContestListAdapter();
        recyclerView.setAdapter(adapter);

        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

        adapter.listener = new ContestListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The cast holds because the end of on0Create always stores a ContestListState in
                // `presenter`; the model is read at tap time rather than captured here.
                ContestListState state = (ContestListState) presenter;
                // The adapter position is used directly as an index into the model's contest list,
                // so row order must match that list.
                SNContest contest = state.model.contests.get(pos);
                // Taps on contests that are not running do nothing and show no message.
                if (contest.mIsIng) {
                    ContestListActivity view = (ContestListActivity) state.view;
                    if (contest.mCanApply) {
                        // The apply screen is hosted in the app's default activity class; the
                        // content object to show is passed as the "INTENT_MLContent_MLContent"
                        // extra.
                        Intent intent = new Intent(view.context,
                                JMProject_AndroidApp.getApplication().getDefaultActivityClass());
                        intent.putExtra("INTENT_MLContent_MLContent", new Contest_apply_v());
                        intent.putExtra(ContestDetailActivity.EXTRA_CONTEST_SNCONTEST_DATA, contest);
                        intent.putExtra(ContestListActivity.EXTRA_SNUSERRECORDED_DATA, view.userRecorded);
                        view.context.startActivity(intent);
                        // After the apply screen is started, this screen is closed through the
                        // normal back handling.
                        view.onPressed_Back();
                    } else {
                        // A running contest that cannot be entered gets a short toast instead of
                        // navigation.
                        Toast.makeText(view.context, LSA2.Contest.Apply52.get(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        // The state gets this view and the song id first, because the load listener below needs
        // the state, and the holder built with that listener is then stored back as the state's
        // model.
        ContestListState state = (ContestListState) (presenter = new ContestListState(this, songUUID));
        ContestDataHolder dataHolder = new ContestDataHolder(new ContestListLoadListener(state));
        state.model = dataHolder;
        if (dataHolder.needsContestList) {
            dataHolder.needsContestList = false;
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
    }

    @Override
    public boolean onPressed_Back() {
        return super.onPressed_Back();
    }
}
