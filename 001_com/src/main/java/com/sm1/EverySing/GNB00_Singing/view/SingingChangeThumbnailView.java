/*
 * Shows a recording's thumbnail under a title and subtitle, and lets the user replace it with a
 * frame taken from the recorded video. A click on a video recording shows a warning dialog. On
 * confirm, startSaveTask extracts frame images from the recording's MP4 into selectedImages in the
 * background, then registers a one-shot activity-result listener and opens an image chooser over
 * those frames. When the chooser returns RESULT_OK, the first picked image is copied over the
 * recording's PNG, thumbnailFilePath and the image view are updated, and thumbnailChangedListener
 * is told. The host must assign content and recorded before the first click; refreshThumbnail and
 * setThumbnailImage pick what to display from the record mode and login state.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.ImageOneChoiceFromImages;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.sm1.EverySing.Common.view.image.E_CropType;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.filter.listener.FilterListener;
import app.analytics.AnalyticsEvents;
import app.analytics.ProgressCallback;
import app.analytics.ThumbnailExtractor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 변경할 녹음 전송 썸네일 위젯
 */

public class SingingChangeThumbnailView extends FrameLayout{
    /**
     * Request code given to startActivityForResult and matched in the result listener, so the
     * chooser's result can be told apart from other results delivered to the same activity.
     */
    public static final int SING_CHANGE_THUMBNAIL_REQUEST_CODE = 5001;

    public TextView titleTextView = null;
    public ImageView thumbnailImage = null;
    public ImageView moreImage = null;
    /**
     * Path of the last picked image; after a successful copy it points to the recording's PNG file
     * instead, and that is what getThumbnailFilePath returns.
     */
    public String thumbnailFilePath = null;
    /**
     * content and recorded are read directly by clickListener and startSaveTask, so both must be
     * set before the view can be clicked.
     */
    public MLContent content = null;
    public SNUserRecorded recorded;
    public FilterListener thumbnailChangedListener = null;
    /**
     * Cache of extracted frame paths: null means extraction has not run, or was cancelled or
     * failed; any non-null list, even an empty one, skips extraction on later clicks.
     */
    public ArrayList<String> selectedImages = null;
    /**
     * Kept in a field so the listener can unregister itself from the activity on the first result
     * it receives.
     */
    public PreferenceManager.OnActivityResultListener activityResultListener = null;

    public SingingChangeThumbnailView(Context context, AttributeSet attrs){
        super(context, attrs);

        AnalyticsEvents.logScreenView("sing_save_thumbnail");

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added explicitly, so the bar becomes a child
        // of this frame.
        View view = inflater.inflate(R.layout.singing_mixing_change_thumbnail_bar, this, false);
        addView(view);

        titleTextView = (TextView) view.findViewById(R.id.singing_mixing_save_layout_change_thumbnail_textview);
        titleTextView.setText(LSA2.Song.Recorded3.get());
        TextView subTitleTextView = (TextView) view.findViewById(R.id.singing_mixing_save_layout_change_thumbnail_sub_textview);
        subTitleTextView.setText(LSA2.Song.Recorded3_1.get());
        thumbnailImage = (ImageView)view.findViewById(R.id.singing_mixing_save_layout_change_thumbnail_imageview);
        moreImage = (ImageView)view.findViewById(R.id.singing_mixing_save_layout_change_thumbnail_more_imageview);
        // The listener is set on the whole frame, so a tap anywhere on the bar starts the change.
        setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the Video branch below acts, so audio and any other record mode end the click
            // with nothing done.
            if(recorded.mRecordMode == E_RecordMode.Audio) {
                // 오디오 녹음은 썸네일을 변경하지 않는다.
                return;
            }

            if(recorded.mRecordMode == E_RecordMode.Video) {
                // Extraction and the chooser start only from the dialog's onFinished callback,
                // i.e. after the user confirms the warning.
                Tool_App.showRecordingWarningDialog(content, new Tool_App.OnConfirmListener() {
                    @Override
                    public void onFinished() {
                        AnalyticsEvents.logEvent("save_thumbnail");
                        startSaveTask(SingingChangeThumbnailView.this);
                    }
                });
            }
        }
    };

    public String getThumbnailFilePath() {
        return thumbnailFilePath;
    }

    /**
     * Static and given the view explicitly, so every step reads and writes state through owner;
     * the background step fills owner.selectedImages, and the post-execute step opens the chooser
     * over them.
     */
    public static void startSaveTask(final SingingChangeThumbnailView owner) {

        AsyncTaskProgressDialog task = new AsyncTaskProgressDialog(owner.content, false) {
            @Override
            public void task2_InBackground() throws Throwable {
                // The list is created before extraction so the extractor fills
                // owner.selectedImages directly.
                if(owner.selectedImages == null){
                    owner.selectedImages = new ArrayList<>();
                    ThumbnailExtractor thumbnailExtractor = new ThumbnailExtractor(new ProgressCallback() {
                        @Override
                        public void onProgress(int progress) {
                            // Forwards the extractor's progress value to the progress dialog set
                            // up by setProgressLabels.
                            publishProgress(progress);
                        }
                    });

                    File inputFile = Manager_MyRecord.getMp4File(owner.recorded.mRecordFileName);
                    // Duration is stored in seconds and passed in milliseconds, e.g. 95 s becomes
                    // 95000.
                    thumbnailExtractor.extractThumbnails(inputFile, owner.selectedImages, owner.recorded.mDurationInSec * 1000);
                }
            }

            @Override
            public void task9_InPostExecute(Throwable e, boolean wasCancelled) {
                super.task9_InPostExecute(e, wasCancelled);
                // Cancelling resets the cache to null so the next click extracts again instead of
                // reusing a partial list.
                if (wasCancelled) {
                    owner.selectedImages = null;
                    JMProject_AndroidApp.toastL(LSA.Basic.Cancel.get());
                    return;
                }

                // A failure also clears the cache, shows the exception message after the generic
                // error text, and logs the exception.
                if (e != null) {
                    owner.selectedImages = null;
                    JMProject_AndroidApp.toastL(LSA.Error.FailedByUnknownReason.get() + " : " + e.getMessage());
                    JMLog.uex(e);
                    return;
                }

                owner.activityResultListener = new PreferenceManager.OnActivityResultListener() {
                    @Override
                    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                        // Unregistering first means the listener handles exactly one result, even
                        // one carrying another request code.
                        owner.content.getMLActivity().removeOnActivityResultListener(owner.activityResultListener);
                        owner.activityResultListener = null;

                        if (requestCode == SING_CHANGE_THUMBNAIL_REQUEST_CODE) {
                            if (resultCode == Activity.RESULT_OK) {
                                if(data != null){
                                    if(owner.recorded.mRecordMode == E_RecordMode.Audio){
                                        // 오디오 녹음의 경우 썸네일을 변경하지 못한다...
                                    }

                                    if(owner.recorded.mRecordMode == E_RecordMode.Video){
                                        // The chooser returns picked paths under this key; only
                                        // the first entry is used, and a null or empty list
                                        // changes nothing.
                                        ArrayList<String> selectedImages = data.getStringArrayListExtra("SELECTED_IMAGES_IMAGE");

                                        if(selectedImages != null && selectedImages.size() > 0) {
                                            owner.thumbnailFilePath = selectedImages.get(0);

                                            // The copy, image load and notification are posted to
                                            // run after the result callback has returned.
                                            JMProject_AndroidApp.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    File file = new File(owner.thumbnailFilePath);

                                                    try {
                                                        // On a successful copy thumbnailFilePath switches to
                                                        // the recording's PNG path; on IOException the trace
                                                        // is printed and the field keeps the picked file's
                                                        // path.
                                                        File pngFile = Manager_MyRecord.getPngFile(owner.recorded.mRecordFileName);
                                                        Manager_File.copyFile(file.getPath(), pngFile.getPath());
                                                        owner.thumbnailFilePath = Manager_MyRecord.getPngFile(owner.recorded.mRecordFileName).getPath();
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }

                                                    int size = (int) owner.getContext().getResources().getDimension(R.dimen.singing_save_layout_change_thumbnail_imageview_width_height);
                                                    // The image is loaded from the picked file as a
                                                    // square whose side comes from the thumbnail
                                                    // dimension resource.
                                                    Manager_Glide.getInstance().loadFileWithoutAnimation(owner.thumbnailImage, file, size,size);

                                                    if (owner.thumbnailChangedListener != null) {
                                                        // The listener receives thumbnailFilePath as it
                                                        // stands after the copy step.
                                                        owner.thumbnailChangedListener.onThumbnailChanged(owner.thumbnailFilePath);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }

                        // Returns false whatever the request code or result.
                        return false;
                    }
                };

                // Registered before the chooser starts, so the result cannot arrive while no
                // listener is attached.
                owner.content.getMLActivity().addOnActivityResultListener(owner.activityResultListener);

                AnalyticsEvents.logScreenView("my_recorded_upload");
                // The chooser gets the cached frame paths, a crop type and a localized label.
                owner.content.getMLActivity().startActivityForResult(new ImageOneChoiceFromImages(owner.selectedImages, E_CropType.QUARDANGLE_PORTLAIT, LSA2.Song.Recorded4.get()), SING_CHANGE_THUMBNAIL_REQUEST_CODE);
            }
        };
        task.setProgressLabels(false, null, LSA2.Song.Dialog_Save1_1.get());
        task.executeAsyncTask();
    }

    public void setOnThumbnailChangedListener(FilterListener listener) {
        this.thumbnailChangedListener = listener;
    }

    /**
     * Chooses the image by case: an audio recording with a logged-in user shows the profile image;
     * an audio recording while logged out leaves the view unchanged; any other mode shows the
     * recording's PNG; with no recording, only a logged-in user's profile image is loaded.
     */
    public final void refreshThumbnail() {

        if(recorded != null) {
            if (this.recorded.mRecordMode == E_RecordMode.Audio) {
                // 오디오의 경우는 유저 프로필을 보여준다... 썸네일을 수정하지 못함.
                if (Manager_Login.isLoggedIn()) {
                    // The old drawable is cleared before the profile image is requested.
                    thumbnailImage.setImageDrawable(null);
                    thumbnailImage.destroyDrawingCache();
                    int size = (int) getContext().getResources().getDimension(R.dimen.singing_save_layout_change_thumbnail_imageview_width_height);

                    Manager_Glide.getInstance().loadUrlSized(thumbnailImage, Manager_User.userData.mUser.mS3Key_Image.mCloudFrontUrl, size, size);
                }
            } else {
                int size = (int) getContext().getResources().getDimension(R.dimen.singing_save_layout_change_thumbnail_imageview_width_height);
                Manager_Glide.getInstance().loadFileInternal(thumbnailImage, Manager_MyRecord.getPngFile(this.recorded.mRecordFileName), size, size, true, null);
            }
        } else if (Manager_Login.isLoggedIn()) {
            int size = (int) getContext().getResources().getDimension(R.dimen.singing_save_layout_change_thumbnail_imageview_width_height);
            Manager_Glide.getInstance().loadUrlSized(thumbnailImage, Manager_User.userData.mUser.mS3Key_Image.mCloudFrontUrl, size, size);
        }
    }

    /**
     * A null path falls back to refreshThumbnail instead of building a File.
     */
    public void setThumbnailImage(String imagePath){
        if(imagePath != null){
            File pngFile = new File(imagePath);
            setThumbnailImage(pngFile);
        }else {
            refreshThumbnail();
        }
    }

    public void setThumbnailImage(final File pngFile){
        // If the file does not exist, refreshThumbnail chooses the image from the recording and
        // login state instead.
        if(pngFile.exists()){
            int size = (int) getContext().getResources().getDimension(R.dimen.singing_save_layout_change_thumbnail_imageview_width_height);
            Manager_Glide.getInstance().loadFileWithoutAnimation(thumbnailImage, pngFile, size,size);
        }else{
            refreshThumbnail();
        }
    }

    /**
     * true selects the fc5 color and size, false the fc9 pair; sizes are read as pixel dimensions
     * and applied in COMPLEX_UNIT_PX.
     */
    public void setTitleTextStyle(boolean isHot){
        if(isHot){
            titleTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc5));
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_common_fc5));
        }else{
            titleTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc9));
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_common_fc9));
        }
    }
}
