/*
 * Screen where the user picks up to 12 gallery images as posting backgrounds and returns them to
 * the calling activity. The grid's first cell requests storage permission and then opens the
 * gallery picker. A one-shot activity-result listener appends the chosen paths to selectedImages
 * and builds a BackgroundImageItem for each new path, placing it in the grid and, hidden, in the
 * preview frame. The title button runs ResizeImagesTask when items exist; the task fills
 * resizedImagePaths and then calls finishWithResult. finishWithResult returns those paths with
 * RESULT_OK, or RESULT_CANCELED when there are none, and back goes through a confirmation dialog
 * that finishes the same way.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.ImageMultiChoiceFromGallary;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonTopInfoTextLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;

import com.gun0912.tedpermission.PermissionListener;
import app.filter.view.BackgroundImageItem;
import app.sing.callback.BackgroundSelectClickListener;
import app.sing.callback.BackgroundRemoveClickListener;
import app.analytics.AnalyticsEvents;
import app.analytics.PermissionRequester;

import java.util.ArrayList;

public class SingUploadPostingBackground extends MLContent_Loading
{
    // Extra Keys.
    public static final String SING_UPLOAD_POSTING_BACKGROUDIMAGE_VALUE_KEY = "sing_upload_posting_backgroundimage";

    // Request Result Codes.
    public static final int SING_UPLOAD_POSTING_BACKGROUDIMAGE_REQUEST_CODE = 5002; // 갤러리 선택.

    public LayoutInflater inflater = null;
    public TitleBarLayout titleBar = null;
    public View layoutRoot = null;

    public CommonTopInfoTextLayout infoTextLayout = null;
    public FrameLayout photoLayout = null;
    public TextView photoInfoText = null;
    public GridLayout gridLayout = null;

    /**
     * The value -1 means no selection. A newly built item whose index equals this value is marked
     * selected.
     */
    public int selectedIndex = -1;

    /**
     * Paths from every pick, in pick order; each item's index is its position in this list. The
     * add cell refuses to open the picker at 12 entries and asks the picker for at most 12 minus
     * this count.
     */
    public ArrayList<CharSequence> selectedImages = new ArrayList<CharSequence>();
    /**
     * These are the items in grid order, and ResizeImagesTask crops each of them.
     */
    public ArrayList<BackgroundImageItem> imageItems = new ArrayList<BackgroundImageItem>();
    /**
     * ResizeImagesTask fills this list and finishWithResult reads it.
     */
    public ArrayList<String> resizedImagePaths = new ArrayList<String>();

    /**
     * The listener is kept here so it can unregister itself after the first result it receives.
     */
    public PreferenceManager.OnActivityResultListener activityResultListener = null;

    @Override
    public void on0Create() {
        super.on0Create();

        this.titleBar = new TitleBarLayout(getMLActivity());
        this.setTitleBar(this.titleBar);
        // Upload_Image4 is given the selected count, 0 at first. After each pick the button is
        // re-added with the new count.
        this.titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackRequested(SingUploadPostingBackground.this);
            }
        }).removeButtons().addTextButton(LSA2.Song.Upload_Image4.get(0), this.addImageClickListener).setTitleText(LSA2.Song.Upload_Posting2.get());

        this.inflater = (LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without attaching it and is added to the root explicitly on the
        // next line.
        this.layoutRoot = this.inflater.inflate(R.layout.singing_upload_posting_setting_background_layout, this.getRoot(), false);
        this.getRoot().addView(this.layoutRoot);

        // 상단 안내 텍스트.
        this.infoTextLayout = (CommonTopInfoTextLayout)this.layoutRoot.findViewById(R.id.singing_upload_posting_setting_background_layout_info_text_layout);
        this.infoTextLayout.setText(LSA2.Song.Upload_Image1.get() + "\n" + LSA2.Song.Upload_Image2.get());

        // 이미지 확대 보기 레이아웃.
        this.photoLayout = (FrameLayout)this.layoutRoot.findViewById(R.id.singing_upload_posting_setting_background_layout_photoview_layout);
        this.photoInfoText = (TextView)this.layoutRoot.findViewById(R.id.singing_upload_posting_setting_background_layout_photoview_info_textview);
        this.photoInfoText.setText(LSA2.Song.Upload_Image5.get());

        // 그리드 이미지뷰 아이템 레이아웃.
        this.gridLayout = (GridLayout)this.layoutRoot.findViewById(R.id.singing_upload_posting_setting_background_layout_gridlayout);
        // The first grid cell is the add button, and image items are appended after it, so the
        // grid holds one more child than the items built.
        View firstItemView = this.inflater.inflate(R.layout.singing_upload_posting_setting_background_1st_grid_item_layout, null);
        firstItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At the 12-image limit the user gets a toast, and no permission request is made.
                if (SingUploadPostingBackground.this.selectedImages.size() == 12) {
                    JMProject_AndroidApp.toast(LSA2.Song.Upload_Image8.get());
                    return;
                }

                PermissionRequester.requestStorage(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // The listener is registered before the picker starts, so it receives that
                        // pick's result.
                        SingUploadPostingBackground.this.activityResultListener = new PreferenceManager.OnActivityResultListener() {
                            @Override
                            public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
                                // The listener removes itself on any result, even one for another
                                // request code, so each pick registers a fresh listener.
                                getMLActivity().removeOnActivityResultListener(activityResultListener);
                                activityResultListener = null;
                                if (requestCode != SING_UPLOAD_POSTING_BACKGROUDIMAGE_REQUEST_CODE) return false;
                                if (resultCode != Activity.RESULT_OK) return false;

                                // The returned paths are appended, so earlier picks keep their
                                // positions and indexes.
                                selectedImages.addAll(intent.getStringArrayListExtra("SELECTED_GALLARY_IMAGES"));

                                SingUploadPostingBackground.this.titleBar.removeButtons().addTextButton(LSA2.Song.Upload_Image4.get(selectedImages.size()), addImageClickListener);

                                // The loop starts at childCount - 1 so that only the newly
                                // appended paths are built. For example, with 3 items built the
                                // grid has 4 children; if the pick grows selectedImages from 3 to
                                // 5, i runs over 3 and 4.
                                for (int i = gridLayout.getChildCount()-1; i < selectedImages.size(); i++) {

                                    if(selectedImages.get(i) == null)
                                        continue;

                                    String tempString = selectedImages.get(i).toString();
                                    // The item gets i, its path's position in selectedImages.
                                    BackgroundImageItem imageItem = new BackgroundImageItem(getMLActivity(), tempString, i);
                                    View.OnClickListener clickListener = new BackgroundSelectClickListener(SingUploadPostingBackground.this, imageItem);
                                    imageItem.photoImageView.setOnClickListener(clickListener);
                                    View.OnClickListener removeClickListener = new BackgroundRemoveClickListener(SingUploadPostingBackground.this, imageItem);
                                    imageItem.deleteImageView.setOnClickListener(removeClickListener);
                                    imageItems.add(imageItem);

                                    gridLayout.addView(imageItem.itemView);

                                    // Each item's enlarged view is added to the preview frame but
                                    // starts hidden.
                                    imageItem.photoView.setVisibility(View.INVISIBLE);
                                    imageItem.photoView.invalidate();
                                    photoLayout.addView(imageItem.photoView);

                                    if (selectedIndex != -1 && selectedIndex == i) {
                                        imageItem.setSelected(true);
                                    }
                                }
                                return false;
                            }
                        };
                        getMLActivity().addOnActivityResultListener(activityResultListener);

                        AnalyticsEvents.logEvent("upload_bg_add");
                        // The picker may return at most the remaining slots, for example 12 - 5 =
                        // 7 after five images have been chosen.
                        getMLActivity().startActivityForResult(new ImageMultiChoiceFromGallary(12 - SingUploadPostingBackground.this.selectedImages.size()), SING_UPLOAD_POSTING_BACKGROUDIMAGE_REQUEST_CODE);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> arrayList) {

                    }
                }, PermissionRequester.StorageMode.CHOICE_PICTURE);
            }
        });

        // Added last in on0Create, the add cell is the grid's only child until the first pick.
        this.gridLayout.addView(firstItemView);
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();

        // After this, selectedImages and imageItems are null; each non-null item is released
        // before its list is cleared, while resizedImagePaths is left as it is.
        if (this.selectedImages != null) {
            this.selectedImages.clear();
            this.selectedImages = null;
        }

        if (this.imageItems != null) {
            for (int i = 0; i < this.imageItems.size(); i++) {
                if(this.imageItems.get(i) == null)
                    continue;

                this.imageItems.get(i).release();
            }

            this.imageItems.clear();
            this.imageItems = null;
        }
    }

    @Override
    public boolean onPressed_Back() {
        onBackRequested(SingUploadPostingBackground.this);
        // Back is always consumed and replaced by the confirmation dialog.
        return true;
    }

    public static void onBackRequested(SingUploadPostingBackground content)
    {
        content.showExitDialog();
    }

    public View.OnClickListener addImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // With no items the screen closes at once, and finishWithResult then returns
            // RESULT_CANCELED unless resizedImagePaths already holds paths.
            if (imageItems.size() > 0) {
                // The loading indicator stays up until ResizeImagesTask stops it in its
                // post-execute step.
                SingUploadPostingBackground.this.startLoading();
                new ResizeImagesTask(SingUploadPostingBackground.this).executeAsyncTask();

            } else {
                finishWithResult(SingUploadPostingBackground.this);
            }
        }
    };

    public static void finishWithResult(SingUploadPostingBackground content) {

        // This is reached from the resize task, the empty-grid path and the exit dialog. A null or
        // empty path list gives RESULT_CANCELED with no data.
        if (content.resizedImagePaths != null && content.resizedImagePaths.size() > 0) {

            Intent data = new Intent();
            ArrayList<String> paths = new ArrayList<String>();
            paths.addAll(content.resizedImagePaths);
            data.putStringArrayListExtra(SingUploadPostingBackground.SING_UPLOAD_POSTING_BACKGROUDIMAGE_VALUE_KEY, paths);
            content.getMLActivity().setResult(Activity.RESULT_OK, data);

        } else {
            content.getMLActivity().setResult(Activity.RESULT_CANCELED, null);
        }

        content.getMLActivity().finish();
    }

    public final void showExitDialog()
    {
        // Confirming finishes with only the paths already resized and does not run the resize
        // task. So leaving by back after picking images, without tapping the title button, returns
        // RESULT_CANCELED.
        DialogBasic dialog = new DialogBasic(SingUploadPostingBackground.this.getMLContent());
        dialog.setContentHtml(LSA2.Song.Upload_Image7.get());
        dialog.setOnSubmitListener(new OnDialogResultListener() {
            @Override
            public void onDialogResult(Dialog__Progenitor dialog__progenitor) {
                DialogBasic tempDialog = (DialogBasic) dialog__progenitor;
                // The result is set and the activity finished before the dialog is dismissed.
                finishWithResult(SingUploadPostingBackground.this);
                dialog__progenitor.dismiss();
            }
        }).show();
    }
}
