/*
 * Crops an image to a square through SquareCropLayout. When the check button is tapped, Glide
 * renders the crop and the result is saved to the output file before finishing with RESULT_OK. The
 * input path is held in aInImageFilePath and is read both by the crop layout and by the Glide
 * load. The base class supplies the title bar and builds the result intent under this class's
 * SQUARE_ keys.
 */
package com.sm1.EverySing.Common;

import android.graphics.Bitmap;
import android.view.View;

import com.sm1.EverySing.Common.view.image.SquareCropLayout;
import com.sm1.EverySing.lib.manager.Manager_Glide;

import app.analytics.BitmapUtil;
import app.image.CustomCropTransformation;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

public class PreviewSquareEditor extends PreviewEditorParent{

	/**
	 * These strings match the circle editor's key values, so both editors return results under the
	 * same extras.
	 */
	public static final String SQUARE_IMAGE_PATH_STRING_EXTRA_KEY = "SQUARE_IMAGE_FILE_PATH";
	public static final String SQUARE_IMAGE_SAVED_BOOLEAN_EXTRA_KEY = "SQUARE_IMAGE_SAVED_ALBUM";
	
	public String aTitle = null;
	public String aInImageFilePath = null;
	public File aOutputImageFile = null;
	public SquareCropLayout cropLayout = null;
	
	public PreviewSquareEditor(){}
	public PreviewSquareEditor(String aTitle, String aInImageFilePath, File aOutputImageFile){
		this.aTitle = aTitle;
		this.aInImageFilePath = aInImageFilePath;
		this.aOutputImageFile = aOutputImageFile;
	}
	
	@Override
	public String getTitle(){
		return aTitle;
	}
	
 @Override
 public void on0Create(){
 	super.on0Create();
 	// Added after super.on0Create, so the crop layout follows the title bar in the root.
 	cropLayout = new SquareCropLayout(getMLActivity(), aInImageFilePath);
 	getRoot().addView(cropLayout);
 }
 @Override
 public void on3Resume(){
 	super.on3Resume();
 	
 }
 @Override
 public void on7Pause(){
 	super.on7Pause();
 	
 }

	@Override
	public	void	onRefreshContents(int aActionType,Object...aObjects){
		super.onRefreshContents(aActionType,aObjects);
	}
	
	@Override
	public String getSavedFlagKey() {
		return SQUARE_IMAGE_SAVED_BOOLEAN_EXTRA_KEY;
	}

	@Override
	public String getImagePathKey()
	{
		return SQUARE_IMAGE_PATH_STRING_EXTRA_KEY;
	}

	@Override
	public View.OnClickListener	getCheckClickListener(){
		return new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// Crop info is read at tap time, after on0Create has created cropLayout.
				Manager_Glide.getInstance().loadTargetWithoutAnimation(glideListener, aInImageFilePath, new CustomCropTransformation(getMLActivity(), cropLayout.getCropInfo()));
			}
		};
	}

	/**
	 * Expects aOutputImageFile to be set; a resource that is neither GifDrawable nor
	 * GlideBitmapDrawable fails the cast below.
	 */
	public SimpleTarget	glideListener = new SimpleTarget<GlideDrawable>(){
		@Override
		public void onResourceReady(GlideDrawable aResource, GlideAnimation<? super GlideDrawable> aTransition){
			// 저장
			if(aOutputImageFile.exists()){
				aOutputImageFile.delete();
			}
			// A GIF contributes only its first frame; any other resource is cast to a bitmap
			// drawable.
			Bitmap aQResultBitmap = aResource instanceof GifDrawable ? ((GifDrawable) aResource).getFirstFrame() : ((GlideBitmapDrawable) aResource).getBitmap();
			boolean isSaved = BitmapUtil.saveBitmap(aQResultBitmap, aOutputImageFile);
			// Closes with RESULT_OK and the output path even when isSaved is false, leaving the
			// caller to check the flag.
			finishWithResult(isSaved, aOutputImageFile.getPath());//원래로 보냄
		}
	};

 }
