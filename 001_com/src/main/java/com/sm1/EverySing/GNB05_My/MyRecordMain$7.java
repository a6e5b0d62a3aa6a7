package com.sm1.EverySing.GNB05_My;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB05_My.presenter.MyRecordPresenter$1;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.network.callback.LoadingCallback;
import app.my.state.RecordedState;
import app.permission.listener.ConfirmAction;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Loads the recorded songs (fresh or the next page) once storage access is confirmed.
 */
public class MyRecordMain$7 implements ConfirmAction {
    public final MyRecordMain recordMain;
    public final boolean isReload;

    public MyRecordMain$7(MyRecordMain main, boolean isReload) {
        recordMain = main;
        this.isReload = isReload;
    }

    @Override
    public void onStart(ArrayList<String> deniedPermissions) {
        // Shows the loading indicator regardless of which permissions were denied.
        recordMain.startLoading();
    }

    @Override
    public void loadSongs() {
        RecordedState recordManager = recordMain.recordManager;
        boolean reload = this.isReload;
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isChanged, MLContent_Loading loader) {
                // The sort bar title is updated only on a reload. It counts
                // recordManager.recorded, not the displayed subset.
                if (isReload) {
                    recordMain.sortingView.setTitle(LSA2.My.Record2.get(recordMain.recordManager.recorded.size()), "");
                }

                JMM_Song_Get_List songReq = new JMM_Song_Get_List();
                JMVector vec = new JMVector<SNSong>(SNSong.class);
                // Each song UUID is requested only once. For example, three displayed records of
                // two songs send two SNSong entries.
                HashSet<Long> uuidSet = new HashSet<Long>();
                for (SNUserRecorded record : recordMain.recordManager.displayed) {
                    if (uuidSet.contains(record.mSong.mSongUUID.mUUID)) continue;
                    vec.add(new SNSong(record.mSong.mSongUUID.mUUID));
                    uuidSet.add(record.mSong.mSongUUID.mUUID);
                }
                // With nothing displayed, no song request is sent and the list is shown directly.
                if (vec.size() > 0) {
                    songReq.Call_SongUUIDs = vec;
                    Tool_App.createJMMSender(songReq).setResultListener(new OnJMMResultListener() {
                        @Override
                        public void onResult(JMM _tJMM) {
                            JMM_Song_Get_List requestMessage = (JMM_Song_Get_List) _tJMM;
                            // On an error code or an empty reply, the records are shown with their
                            // existing image data, and loading still stops.
                            if (requestMessage.Reply_ZZ_ResultCode == 0 && requestMessage.Reply_List_Songs.size() > 0) {
                                for (SNUserRecorded temp : recordMain.recordManager.displayed) {
                                    for (SNSong song : requestMessage.Reply_List_Songs) {
                                        // Only the image URLs are copied from the first matching
                                        // song.
                                        if (temp.mSong.mSongUUID.getUUID() == song.mSongUUID.getUUID()) {
                                            temp.mSong.mS3Key_SongImage.mCloudFrontUrl = song.mS3Key_SongImage.mCloudFrontUrl;
                                            temp.mSong.mAffiliate_ImageURL = song.mAffiliate_ImageURL;
                                            break;
                                        }
                                    }
                                }
                            }
                            // isChanged is passed as showRecords' isReload flag. A false value
                            // ends paging.
                            MyRecordMain.showRecords(recordMain, isChanged);

                            recordMain.stopLoading();
                        }
                    }).start();
                } else {
                    MyRecordMain.showRecords(recordMain, isChanged);

                    recordMain.stopLoading();
                }
            }

            @Override
            public void onFailed(ErrorType _tErrorType, MLContent_Loading _tLoader) {
                // On failure the loading indicator stops and no rows are added.
                super.onFailed(_tErrorType, _tLoader);
                recordMain.stopLoading();
            }
        };
        // Without a network connection the failure is reported at once, and the recorded list and
        // page are left as they were.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, recordManager.loadingContent);
        } else if (reload) {
            // A reload empties the recorded list and resets the page to 0 before the first-page
            // task runs.
            recordManager.recorded.clear();
            recordManager.page = 0;
            new MyRecordPresenter$1(recordManager, callback).executeAsyncTask();
        } else {
            // Load-more appends the next page to the existing recorded list.
            recordManager.loadMoreRecordSong(callback, recordManager.recorded);
        }
    }
}
