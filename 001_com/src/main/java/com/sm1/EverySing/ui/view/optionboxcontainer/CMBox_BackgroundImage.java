/*
 * Builds an option box for picking background images, stacking a crop view above a strip of slide
 * images in a 640-wide content area, with a one-pixel grey divider between them. The constructor
 * clears the background image directory, then creates the crop view before the slide strip,
 * because the strip's refresh reads the crop view. Open, submit, cancel and destroy are each
 * passed to the crop view first and then the slide strip. Submit and cancel then close the boxes.
 */
package com.sm1.EverySing.ui.view.optionboxcontainer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.structure.LSA;

import java.io.File;
import java.util.ArrayList;

public class CMBox_BackgroundImage extends CMBox__Parent {
    static final void log(String pLog) {
        JMLog.e("CMBox_BackgroundImage] " + pLog);
    }

    public boolean isNeedForMediaProgressbar() {
        return false;
    }

    /**
     * Fixed height of 600; the slide strip gets whatever is left of it below the crop area.
     */
    public float getContentHeight() {
        float tMaxHeight = 600;

        return tMaxHeight;
    }

    public int getTitleIconResourceID() {
        return R.drawable.cmbox_backgroundimage_title_icon;
    }

    public String getTitleText() {
        return LSA.My.BackgroundImages.get();
    }

    private CMBox_BackgroundImage_CropImage mCropImage;
    private CMBox_BackgroundImage_SlideImages mSlideImages;

    public void onOpened() {
        super.onOpened();

        mCropImage.onOpened();
        mSlideImages.onOpened();
    }

    public void onSubmit() {
        mCropImage.onSubmit();
        mSlideImages.onSubmit();
        closeBoxes();
    }

    @Override
    public void onCancel() {
        mCropImage.onCancel();
        mSlideImages.onCancel();
        closeBoxes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mCropImage.onDestroy();
        mSlideImages.onDestroy();
    }

    public void onChangedBackgroundImage() {

    }

    /**
     * A null mode is handled the same as any mode other than Duet: only Duet sets the flag passed
     * to both child views.
     */
    public E_DuetMode aDuetMode;

    public CMBox_BackgroundImage(CMOptionBoxContainer pContainer) {
        this(pContainer, null);
    }

    public CMBox_BackgroundImage(CMOptionBoxContainer pContainer, E_DuetMode pDuetMode) {
        super(pContainer);

        aDuetMode = pDuetMode;

        boolean isDuet = false;

        if (aDuetMode != null) {
            if (aDuetMode == E_DuetMode.Duet) {
                isDuet = true;
            }
        }

        getContent().getView().setBackgroundColor(Color.WHITE);

        try {
            // A failure here is only logged, and construction goes on.
            Manager_File.clear_BackgroundImageDir();
        } catch (Throwable e) {
            JMLog.ex(e);
        }

        mCropImage = new CMBox_BackgroundImage_CropImage(this, isDuet);

        // Crop area keeps the crop image's aspect ratio at a width of 640
        float tHeight = mCropImage.getScaleHeight() * 640 / mCropImage.getScaleWidth();

        // Drawn 5 units below the top. For a 480 by 360 crop scale, tHeight is 360 * 640 / 480 =
        // 480, so the divider sits at 485.
        getContent().addView(mCropImage.getView(), 0, 5, 640, tHeight);

        getContent().addNewImageView_Old(new ColorDrawable(Color.rgb(229, 229, 229)), 0, tHeight + 5, 640, 1);

        // Counting the divider makes the strip start at the divider's lower edge: 481 + 5 = 486.
        tHeight += 1;

        mSlideImages = new CMBox_BackgroundImage_SlideImages(this, isDuet) {
            // mSlideImages stays null until this assignment finishes, so a refresh before then
            // disables cropping. Cropping is allowed only when at least one image exists. While
            // the crop view is busy, the base refresh and the image update are skipped.
            @Override
            protected void refresh() {
                if (mSlideImages != null) {
                    if (mSlideImages.getBackgroundImages().size() > 0) {
                        mCropImage.setCroppable(true);
                    } else {
                        mCropImage.setCroppable(false);
                    }
                } else {
                    mCropImage.setCroppable(false);
                }

                if (!mCropImage.isBusy()) {
                    super.refresh();

                    if (mSlideImages != null) {
                        mCropImage.setImage(mSlideImages.getCurrentIcon());
                    }
                }
            }
        };
        // With tHeight 481, the strip's height is 600 - 481 = 119.
        getContent().addView(mSlideImages.getView(), 0, tHeight + 5, 640, getContentHeight() - tHeight);
    }

    public ArrayList<File> getBackgroundImages() {
        return mSlideImages.getBackgroundImages();
    }
}
