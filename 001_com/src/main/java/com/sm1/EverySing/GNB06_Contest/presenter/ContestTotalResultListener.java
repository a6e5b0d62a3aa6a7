/*
 * Handles the contest detail reply that sets up the apply screen. On a good reply it stores the
 * contest on the presenter and copies its fee and UUID to the view. It fills the fee, song and
 * thumbnail views according to record mode, then sends the voice-type request, whose reply
 * rebuilds the tag list. Next it builds the video PlayerController and its listener, binds
 * videoView to the player's media player, and runs setMediaFiles in a background task that cannot
 * be cancelled. After that task it prepares the player, polls every 500 ms for readiness to show
 * the duration, and registers a volume observer. A failed setup destroys the player and finishes
 * the activity.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.request.RequestListener;

import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.Common.view.video.TextureVideoView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.message.JMM_Contest_Get_Total;
import com.cyrerio.everysing.server.message.JMM_Contest_VoiceType_List_Get;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.analytics.FileImageLoader;
import app.contest.apply.ContestSeekBarListener;
import app.contest.apply.PlayClickListener;
import app.contest.apply.PlaybackPositionListener;
import app.contest.apply.ContestVideoListener;
import app.contest.ui.ContestApplyView;
import app.contest.ui.ContestApplyInfoClickListener;
import app.contest.ui.ContestApplyPreviewClickListener;
import app.contest.ui.ContestImageTarget;
import app.contest.ui.ContestImageRequestListener;
import app.contest.ui.ProfileImageLoadListener;
import app.contest.ui.ContestApplyImageClickListener;
import app.core.audio.PlayerController;
import app.membership.VolumeChangeObserver;

import java.text.DecimalFormat;

public class ContestTotalResultListener implements OnJMMResultListener {

    public ContestTotalResultListener(ContestApplyPresenter contestApplyPresenter) {
        this.presenter = contestApplyPresenter;
    }

    public final ContestApplyPresenter presenter;

    @Override
    public void onResult(JMM jmm) {
        JMM_Contest_Get_Total total = (JMM_Contest_Get_Total) jmm;

        SNContest sNContest;
        // The contest is assigned inside the condition, so sNContest is non-null past this check.
        // A nonzero code or a missing contest stops here after a toast, and nothing else is set
        // up.
        if (total.Reply_ZZ_ResultCode != 0 || (sNContest = total.Reply_Contest) == null) {
            JMProject_AndroidApp.toast("null!!!!!!!!!");
            return;
        }
        this.presenter.contest = sNContest;

        SNUserRecorded userRecord = this.presenter.userRecorded;
        ContestApplyView view = (ContestApplyView) this.presenter.callback;

        TextView feeText = (TextView) view.root.findViewById(R.id.text_contest_apply_fee);
        // The template's %d becomes %s so the grouped text can be inserted. For example, a fee of
        // 1234567 prints as 1,234,567 in a locale that groups with commas.
        feeText.setText(String.format(LSA2.Contest.Donate14_1.get().replace("%d", "%s"), new DecimalFormat("###,###").format(sNContest.mEntranceFee)));

        // submitApplication compares the balance with this fee. The shop event and the terms
        // screen read the UUID.
        view.entranceFee = sNContest.mEntranceFee;
        view.contestUuid = sNContest.mContestUUID.mUUID;
        // userRecorded must already be set. The song name and artist come from the recording, not
        // from the contest.
        view.titleText.setText(userRecord.mSong.mSongName);
        view.singerText.setText(userRecord.mSong.mArtist.mArtistName);

        // Video recordings show their saved PNG frame and open the preview on tap. Audio
        // recordings show the user's profile image, blurred in the large thumbnail. Any other mode
        // changes neither.
        if (userRecord.mRecordMode == E_RecordMode.Video) {
            view.audioThumbnailLayout.setVisibility(View.GONE);
            // FileImageLoader is posted with an empty transformation array.
            JMProject_AndroidApp.post(new FileImageLoader(Manager_Glide.getInstance(), Manager_MyRecord.getPngFile(userRecord.mRecordFileName), view.thumbnail, new Transformation[0]));

            view.changeThumbnailText.setText(LSA2.Contest.Apply28.get());
            view.changeThumbnailText.setOnClickListener(new ContestApplyInfoClickListener(view));
            view.thumbnail.setOnClickListener(new ContestApplyPreviewClickListener(view));
        } else if (userRecord.mRecordMode == E_RecordMode.Audio){
            view.audioThumbnailLayout.setVisibility(View.VISIBLE);
            view.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // An empty profile URL falls back to the default drawable for both the small image and
            // the blurred background.
            if(Manager_User.userData.mUser.mS3Key_Image.mCloudFrontUrl.isEmpty()){
                view.audioThumbnail.setImageResource(R.drawable.thumb_default_proflie_01);
                DrawableTypeRequest<Integer> blurRequest = Glide.with(view.activity).load(R.drawable.thumb_default_proflie_01);
                blurRequest.bitmapTransform(new BlurTransformation(view.context));
                blurRequest.into(view.thumbnail);
            } else {
                // The same URL is loaded twice: once into ContestImageTarget with the default
                // image as placeholder, and once blurred into the thumbnail.
                DrawableTypeRequest<String> profileRequest = Glide.with(view.activity).load(Manager_User.userData.mUser.mS3Key_Image.mCloudFrontUrl);
                profileRequest.placeholder(R.drawable.thumb_default_proflie_01);
                profileRequest.listener(new ContestImageRequestListener(view));
                profileRequest.into(new ContestImageTarget(view));

                DrawableTypeRequest<String> blurRequest = Glide.with(view.activity).load(Manager_User.userData.mUser.mS3Key_Image.mCloudFrontUrl);
                blurRequest.bitmapTransform(new BlurTransformation(view.context));
                blurRequest.listener(new ProfileImageLoadListener(view));
                blurRequest.into(view.thumbnail);
            }
            view.changeThumbnailText.setText(LSA2.Song.Upload_Posting2.get());
            view.changeThumbnailText.setOnClickListener(new ContestApplyImageClickListener(view));

            // The thumbnail's click listener is cleared, so tapping it no longer opens the
            // preview.
            view.thumbnail.setOnClickListener(null);
        }

        // The voice-type request needs the contest UUID, so it is sent only after the contest is
        // stored.
        this.presenter.voiceTypeRequest = new JMM_Contest_VoiceType_List_Get();
        ContestApplyPresenter contestApplyPresenter = this.presenter;
        contestApplyPresenter.voiceTypeRequest.Call_ContestUUID = contestApplyPresenter.contest.mContestUUID.getUUID();

        Tool_App.createJMMSender(this.presenter.voiceTypeRequest).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_Contest_VoiceType_List_Get get = (JMM_Contest_VoiceType_List_Get) jmm;
                ((ContestApplyView) presenter.callback).setLoading(false);

                // On success the reply list replaces presenter.voiceTypes and the tag list is
                // rebuilt. On failure the old list stays and only the message is toasted; loading
                // is cleared in both cases.
                if (get.Reply_ZZ_ResultCode == 0) {
                    presenter.voiceTypes = get.Reply_Contest_VoiceType;
                    presenter.updateVoiceTypeList();
                    return;
                }
                JMProject_AndroidApp.toast(get.Reply_ZZ_ResultMessage);
            }
        }).start();

        this.presenter.mixstudioController.setOnSeekBarChangeListener(new ContestSeekBarListener(this));

        this.presenter.mixstudioController.setOnPlayPauseClickListener(new PlayClickListener(this));

        ContestApplyPresenter contestApplyPresenter2 = this.presenter;
        // PlayerListenerImpl is inner, so it is created with the presenter as its outer instance,
        // and it must exist before createVideo receives it.
        contestApplyPresenter2.playerListener = contestApplyPresenter2.new PlayerListenerImpl();
        // The third argument is true only when the recording was made without MR.
        contestApplyPresenter2.playerController = PlayerController.createVideo(contestApplyPresenter2.playerListener, false, !contestApplyPresenter2.userRecorded.mRecordedWithMR, true, false);

        contestApplyPresenter2.playerController.store.add(new PlaybackPositionListener(contestApplyPresenter2));
        contestApplyPresenter2.videoView = (TextureVideoView) ((ContestApplyView) contestApplyPresenter2.callback).root.findViewById(R.id.textureview_contest_video);
        // videoView draws from the player's mediaPlayer, so it needs the controller created above.
        // setMediaFiles later gives it the MP4 path.
        contestApplyPresenter2.videoView.initView(contestApplyPresenter2.playerController.mediaPlayer);
        contestApplyPresenter2.videoView.setVolume(0.0f);
        contestApplyPresenter2.videoView.setListener(new ContestVideoListener(contestApplyPresenter2));

        AsyncTaskIndeterminateDialog mediaTask = new AsyncTaskIndeterminateDialog(Tool_App.getCurrentMLContent()) {
            @Override
            public void task2_InBackground() {
                // A throw from setMediaFiles sets mediaSet to false and is rethrown wrapped in
                // RuntimeException, so the failure reaches the task's post-execute step.
                try {
                    presenter.setMediaFiles();
                    presenter.mediaSet = true;
                } catch (Throwable e) {
                    JMProject_AndroidApp.toast("Set Media Files Error : " + e.getMessage());
                    e.printStackTrace();
                    presenter.mediaSet = false;
                    throw new RuntimeException(e);
                }
                // A null player cancels the task, and the cancel branch at the end finishes the
                // activity.
                if (presenter.playerController == null) {
                    cancelAsyncTask();
                }
            }

            @Override
            public void task9_InPostExecute(Throwable e, boolean isCancel) {
                super.task9_InPostExecute(e, isCancel);
                if (!isCancel) {
                    if (presenter.playerController == null) {
                        return;
                    }
                    // On failure the player is destroyed and set to null before the activity
                    // finishes, so the polling runnable and later null checks see it gone.
                    if (e != null) {
                        presenter.playerController.destroy();
                        presenter.playerController = null;
                        JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
                        JMLog.ex(e);
                        ((ContestApplyView) presenter.callback).activity.finish();
                        return;
                    }
                    // The player is prepared only after the media sources were set.
                    presenter.playerController.prepare();

                    ContestApplyPresenter contestApplyPresenter = presenter;
                    // poll until the player is ready, then show its duration
                    contestApplyPresenter.progressRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // On each run, a null player stops the polling. autoPlayPending counts
                            // as ready, so the duration is shown and playbackReady is set.
                            // Otherwise it checks again 500 ms later.
                            if (presenter.playerController == null) {
                                JMProject_AndroidApp.postCancel(presenter.progressRunnable);
                            } else if (presenter.playerController.autoPlayPending) {
                                JMProject_AndroidApp.postCancel(presenter.progressRunnable);
                                presenter.mixstudioController.setDurationTime(presenter.playerController.getDuration());
                                presenter.playbackReady = true;
                            } else {
                                JMProject_AndroidApp.postDelayed(this, 500L);
                            }
                        }
                    };
                    // The first readiness check runs 500 ms after prepare.
                    JMProject_AndroidApp.postDelayed(presenter.progressRunnable, 500L);
                    JMProject_AndroidApp.postDelayed(presenter.progressRunnable, 500L);

                    try {
                        // The observer watches all system settings, including descendant URIs,
                        // through the application context. A failure to register is printed and
                        // setup carries on.
                        presenter.settingsObserver = new VolumeChangeObserver(((ContestApplyView) presenter.callback).activity, new Handler() {
                            @Override
                            public void handleMessage(Message message) {
                                super.handleMessage(message);
                                int i = message.arg1;
                            }
                        });
                        ((ContestApplyView) presenter.callback).activity.getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, presenter.settingsObserver);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // A cancelled task finishes the activity, because the player was not set up.
                if (isCancel) {
                    ((ContestApplyView) presenter.callback).activity.finish();
                }
            }
        };
        // Neither back nor a touch outside the dialog can cancel the media setup.
        mediaTask.setCancelable2(false);
        mediaTask.setCanceledOnTouchOutside2(false);
        mediaTask.executeAsyncTask();
    }
}
