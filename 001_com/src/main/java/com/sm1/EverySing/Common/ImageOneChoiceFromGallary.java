/*
 * Single-image picker page that reads from the device gallery. On creation it shows a loading
 * indicator, resolves cropType from aCropTypeIndex and runs queryImages on a background task. It
 * then requests the first page through loadImagesPage with a GalleryLoadCallback, and
 * loadMoreItems requests later pages the same way. The picked image and the result listener are
 * kept in public fields that ImageClickListener fills in.
 */
package com.sm1.EverySing.Common;

import android.preference.PreferenceManager;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.view.image.E_CropType;

import app.filter.data.ItemUri;

import java.util.ArrayList;

public class ImageOneChoiceFromGallary extends ImageChoiceFromGallaryParent {
    /**
     * Holds only the image last tapped, because ImageClickListener clears it before adding.
     */
    public ArrayList<ItemUri> selectedImages2 = new ArrayList<>();
    public PreferenceManager.OnActivityResultListener activityResultListener = null;

    public E_CropType cropType = E_CropType.SQUARE;
    /**
     * Index into E_CropType.values(); on0Create reads it and overwrites cropType, so the SQUARE
     * default above does not last past creation.
     */
    public int aCropTypeIndex = 1;
    public String aCropPageTitle = null;

    public ImageOneChoiceFromGallary () {
    }

    public ImageOneChoiceFromGallary(int aCropTypeIndex, String aCropPageTitle) {
        this.aCropTypeIndex = aCropTypeIndex;
        this.aCropPageTitle = aCropPageTitle;
    }

    @Override
    public String getTitleText() {
        return aCropPageTitle;
    }

    @Override
    public E_CropType getCropType() {
        return cropType;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        startLoading();

        // An index outside E_CropType.values() throws ArrayIndexOutOfBoundsException here.
        cropType = E_CropType.values()[aCropTypeIndex];

        new AsyncTask_Void(){
            @Override
            public void task2_InBackground() throws Throwable {
                queryImages();
            }

            @Override
            public void task9_InPostExecute(Throwable error, boolean isCancelled) {
                // On an error or a cancel, partial results are dropped, but a page is still
                // requested below.
                if(error != null || isCancelled) {
                    loadedImages.clear();
                }

                // On the first page, 29 images plus the camera tile make 30 tiles; later pages ask
                // for 30 images.
                int size = pageIndex == 0 ? 29 : 30;
                ImageOneChoiceFromGallary.this.loadImagesPage(size, new GalleryLoadCallback(ImageOneChoiceFromGallary.this, size));

                // hide the loading indicator after a short delay
                JMProject_AndroidApp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                    }
                }, 1000);
            }
        }.executeAsyncTask();
    }

    @Override
    public boolean hasNoPadding() {
        return false;
    }

    @Override
    public long getContestId() {
        return 0;
    }

    @Override
    public void loadMoreItems() {
        int size = pageIndex == 0 ? 29 : 30;
        ImageOneChoiceFromGallary.this.loadImagesPage(size, new GalleryLoadCallback(ImageOneChoiceFromGallary.this, size));
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }

}
