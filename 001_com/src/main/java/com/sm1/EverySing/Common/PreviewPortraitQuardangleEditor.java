/*
 * Crops an image through a portrait quadrangle crop layout. When the check button is tapped, Glide
 * applies the crop and the result is written to the output file before finishing with RESULT_OK.
 * The constructor fields feed the title, the crop layout and the save step. The base class
 * supplies the title bar and builds the result intent from this class's keys.
 */
package com.sm1.EverySing.Common;

import android.graphics.Bitmap;
import android.view.View;

import com.sm1.EverySing.Common.view.image.PortraitQuardrangleCropLayout;
import com.sm1.EverySing.lib.manager.Manager_Glide;

import app.analytics.BitmapUtil;
import app.image.CustomCropTransformation;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

public class PreviewPortraitQuardangleEditor extends PreviewEditorParent {

    public static final String PORTRAIT_QUADRANGLE_IMAGE_PATH_STRING_EXTRA_KEY = "PORTRAIT_QUADRANGLE_IMAGE_FILE_PATH";
    public static final String PORTRAIT_QUADRANGLE_IMAGE_SAVED_BOOLEAN_EXTRA_KEY = "PORTRAIT_QUADRANGLE_IMAGE_SAVED_ALBUM";

    public String aTitle = null;
    public String aImageFilePath = null;
    public File aOutputImageFile = null;
    public PortraitQuardrangleCropLayout cropLayout = null;

    public PreviewPortraitQuardangleEditor() {
    }
    public PreviewPortraitQuardangleEditor(String aTitle, String aImageFilePath, File aOutputImageFile) {
        this.aTitle = aTitle;
        this.aImageFilePath = aImageFilePath;
        this.aOutputImageFile = aOutputImageFile;
    }

    @Override
    public String getTitle() {
        return aTitle;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        // The crop layout is added after super.on0Create, so it follows the title bar in the root
        // view.
        cropLayout = new PortraitQuardrangleCropLayout(getMLActivity(), aImageFilePath);
        getRoot().addView(cropLayout);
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
    public void onRefreshContents(int mode, Object... params) {
        super.onRefreshContents(mode, params);
    }

    @Override
    public String getSavedFlagKey() {
        return PORTRAIT_QUADRANGLE_IMAGE_SAVED_BOOLEAN_EXTRA_KEY;
    }

    @Override
    public String getImagePathKey() {
        return PORTRAIT_QUADRANGLE_IMAGE_PATH_STRING_EXTRA_KEY;
    }

    @Override
    public View.OnClickListener  getCheckClickListener(){
        return new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Reads cropLayout's crop info at the moment of the tap; the transformed image is
                // delivered to glideListener.
                Manager_Glide.getInstance().loadTargetWithoutAnimation(glideListener, aImageFilePath, new CustomCropTransformation(getMLActivity(), cropLayout.getCropInfo()));
            }
        };
    }

    /**
     * Expects aOutputImageFile to be set and the resource to be a GifDrawable or
     * GlideBitmapDrawable; any other drawable type fails the cast on the bitmap line.
     */
    public SimpleTarget glideListener = new SimpleTarget<GlideDrawable>(){
        @Override
        public void onResourceReady(GlideDrawable bitmapResource, GlideAnimation<? super GlideDrawable> transition){
            // 저장
            if(aOutputImageFile.exists()){
                // Any earlier file at the output path is removed before the new bitmap is written.
                aOutputImageFile.delete();
            }
            // A GIF source is reduced to its first frame; every other resource is treated as a
            // plain bitmap drawable.
            Bitmap aQResultBitmap = bitmapResource instanceof GifDrawable ? ((GifDrawable) bitmapResource).getFirstFrame() : ((GlideBitmapDrawable) bitmapResource).getBitmap();
            boolean isSaved = BitmapUtil.saveBitmap(aQResultBitmap, aOutputImageFile);
            // The activity finishes with RESULT_OK and the output path whether or not saving
            // succeeded; isSaved tells the caller which.
            finishWithResult(isSaved, aOutputImageFile.getPath());//원래로 보냄
        }
    };

 }
