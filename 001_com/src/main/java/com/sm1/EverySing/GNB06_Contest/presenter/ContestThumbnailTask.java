/*
 * Extracts still frames from the recording's MP4 and then opens an image picker over them so the
 * user can choose the contest thumbnail. The frames go into presenter.thumbnailPaths, which stays
 * null until extraction runs and is reset to null on cancel or error. After a successful run, a
 * one-shot activity-result listener is added to the view's activity before the picker starts. On
 * an OK result for a video recording, it copies the first chosen image over the recording's PNG
 * and loads it into the thumbnail view.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.ImageOneChoiceFromImages;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.sm1.EverySing.Common.view.image.E_CropType;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.analytics.ProgressCallback;
import app.analytics.ThumbnailExtractor;
import app.contest.ui.ContestApplyView;
import app.filter.listener.FilterListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ContestThumbnailTask extends AsyncTaskProgressDialog {

    /**
     * onlyPostExcute is passed to AsyncTaskProgressDialog unchanged.
     */
    public ContestThumbnailTask(ContestApplyPresenter presenter, MLContent mlContent, boolean onlyPostExcute) {
        super(mlContent, onlyPostExcute);
        this.presenter = presenter;
    }

    public final ContestApplyPresenter presenter;

    @Override
    public void task2_InBackground() throws Throwable {
        ContestApplyPresenter contestApplyPresenter = this.presenter;
        // Extraction runs only when no frame list exists yet. With a list already present, this
        // step does nothing and the picker reopens over the same frames.
        if (contestApplyPresenter.thumbnailPaths == null) {
            contestApplyPresenter.thumbnailPaths = new ArrayList<>();

            // Extractor progress is forwarded through publishProgress. The duration is passed in
            // milliseconds, so a 95-second recording gives 95000.
            new ThumbnailExtractor(new ProgressCallback() {
                @Override
                public void onProgress(int value) {
                    publishProgress(value);
                }
            }).extractThumbnails(Manager_MyRecord.getMp4File(this.presenter.userRecorded.mRecordFileName), contestApplyPresenter.thumbnailPaths, this.presenter.userRecorded.mDurationInSec * 1000);
        }
    }

    @Override
    public void task9_InPostExecute(Throwable e, boolean isCanceled) {
        // The superclass step runs first, and the frame paths are kept only when the task neither
        // was cancelled nor threw.
        super.task9_InPostExecute(e, isCanceled);
        // Cancel and error both drop the partial list, so the next attempt starts from scratch.
        if (isCanceled) {
            this.presenter.thumbnailPaths = null;
            JMProject_AndroidApp.toastL(LSA.Basic.Cancel.get());
        } else if (e != null) {
            this.presenter.thumbnailPaths = null;
            JMProject_AndroidApp.toastL(LSA.Error.FailedByUnknownReason.get() + " : " + e.getMessage());
            JMLog.uex(e);
        } else {
            // The listener is built and added before startActivityForResult, so the picker's
            // result reaches it.
            this.presenter.imageResultListener = new PreferenceManager.OnActivityResultListener() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    ((ContestApplyView) presenter.callback).activity.removeOnActivityResultListener(presenter.imageResultListener);
                    presenter.imageResultListener = null;
                    // By this point the listener has detached itself for any result, even one with
                    // another request code. Only an OK result with data for the thumbnail code
                    // goes on.
                    if (requestCode == ContestApplyPresenter.SING_CHANGE_THUMBNAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
                        SNUserRecorded sNUserRecorded = presenter.userRecorded;
                        if (sNUserRecorded.mRecordMode != E_RecordMode.Audio && sNUserRecorded.mRecordMode == E_RecordMode.Video) {

                            // The picker returns its choices under the SELECTED_IMAGES_IMAGE
                            // extra, and only the first one is used.
                            ArrayList<String> extractedImages = data.getStringArrayListExtra("SELECTED_IMAGES_IMAGE");

                            if (extractedImages != null && extractedImages.size() > 0) {

                                presenter.pendingImagePath = extractedImages.get(0);

                                // The copy and the image load are posted to run later, outside the
                                // result callback.
                                JMProject_AndroidApp.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // pendingImageFile keeps the picked source file, so the
                                        // image shown is that file even after pendingImagePath
                                        // moves to the PNG.
                                        File pendingImageFile = new File(presenter.pendingImagePath);
                                        try {
                                            File pngFile = Manager_MyRecord.getPngFile(presenter.userRecorded.mRecordFileName);
                                            // A failed copy is only printed. pendingImagePath then
                                            // keeps the picked path, and the thumbnail still loads
                                            // from the picked file.
                                            Manager_File.copyFile(pendingImageFile.getPath(), pngFile.getPath());
                                            presenter.pendingImagePath = Manager_MyRecord.getPngFile(presenter.userRecorded.mRecordFileName).getPath();

                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                        ContestApplyView contestApplyView = (ContestApplyView)presenter.callback;
                                        // The image is loaded square, with both sides taken from
                                        // one dimension resource truncated to whole pixels.
                                        int dimen = (int) contestApplyView.root.getContext().getResources().getDimension(R.dimen.singing_save_layout_change_thumbnail_imageview_width_height);
                                        Manager_Glide.getInstance().loadFileWithoutAnimation(contestApplyView.thumbnail, pendingImageFile, dimen, dimen);
                                    }
                                });
                                FilterListener iFilterCallback = presenter.filterListener;
                                if (iFilterCallback != null) {
                                    FilterListener filterCallback = iFilterCallback;
                                }
                            }
                        }
                    }
                    // Returns false for every result, whatever branch was taken.
                    return false;
                }
            };
            ((ContestApplyView) this.presenter.callback).activity.addOnActivityResultListener(this.presenter.imageResultListener);
            // The picker gets the frame paths, a portrait quadrangle crop, a title string and the
            // contest UUID. presenter.contest must already be set by the contest reply.
            ImageOneChoiceFromImages scanFromImageScreen = new ImageOneChoiceFromImages(this.presenter.thumbnailPaths, E_CropType.QUARDANGLE_PORTLAIT, LSA2.Song.Recorded4.get(), presenter.contest.mContestUUID.mUUID, true);

            ((ContestApplyView) this.presenter.callback).activity.startActivityForResult(scanFromImageScreen, ContestApplyPresenter.SING_CHANGE_THUMBNAIL_REQUEST_CODE);
        }
    }
}
