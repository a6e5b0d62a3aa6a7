/*
 * Shows a horizontally scrolling strip of background image thumbnails, with a row of bullet dots
 * under it marking the selected one, and an add tile that opens a multi-photo picker. Picked paths
 * come back through onActivityResult and become icons in the current list. refresh() then rebuilds
 * the strip, the bullets, the selection and the add tile's visibility from that list. Two lists
 * are kept: the current one, which the user edits, and the committed one, which onSubmit fills
 * from current and onCancel restores into current. getBackgroundImages reads only the committed
 * list, and onDestroy undoes the listener registration made in the constructor.
 */
package com.sm1.EverySing.ui.view.optionboxcontainer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_LocalImage;
import com.sm1.EverySing.ui.view.MLHorizontalScrollView;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.specific.VS_TouchImageView;
import com.cyrerio.everysing.server.structure.LSA;

import eu.janmuller.android.simplecropimage.MultiPhotoSelectActivity;

import java.io.File;
import java.util.ArrayList;

class CMBox_BackgroundImage_SlideImages extends MLLinearLayout implements PreferenceManager.OnActivityResultListener {
	/**
	 * Committed icons, changed only by onSubmit, and the only list that getBackgroundImages reads.
	 */
	private JMVector<CMBox_OptionImageIcon> mInitialBackgroundImage = new JMVector<CMBox_BackgroundImage_SlideImages.CMBox_OptionImageIcon>();
	/**
	 * Working icons under edit; their order is the thumbnail order and the bullet order.
	 */
	private JMVector<CMBox_OptionImageIcon> mCurrentBackgroundImages = new JMVector<CMBox_BackgroundImage_SlideImages.CMBox_OptionImageIcon>();

	private MLLinearLayout mLL_Bullets; 
	private CMBox_OptionImageNew mBTN_AddNew;
	private MLLinearLayout mLL_Main;
	/**
	 * Index into mCurrentBackgroundImages; refresh clamps it after the list shrinks.
	 */
	private int mCurrentSelect = 0;
	
	/**
	 * Request code that tells the picker's result apart from other results reaching this shared
	 * activity-result listener.
	 */
	private static final int GalleryPickMultiple = 12;
	/**
	 * In duet mode the bullet row is hidden, and the flag is also passed to the picker.
	 */
	public boolean aIsDuet = false;
	public CMBox_BackgroundImage_SlideImages(CMBox_BackgroundImage pBackgroundImage) {
		this(pBackgroundImage, false);
	}
	/**
	 * Builds a vertical container holding a horizontal scroll view that wraps mLL_Main, with a
	 * 12dp bullet row below it.
	 */
	public CMBox_BackgroundImage_SlideImages(CMBox_BackgroundImage pBackgroundImage, boolean pIsDuet) {
		super(pBackgroundImage.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
		aIsDuet = pIsDuet;
		getMLContent().addOnActivityResultListener(this);
		MLHorizontalScrollView lHSV_Main = new MLHorizontalScrollView(getMLContent());
		addView(lHSV_Main.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatchExpand);
		
		mLL_Main = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
		mLL_Main.setPadding(8, 6, 0, 4);
		lHSV_Main.setChildView(mLL_Main.getView());
    	
    	mBTN_AddNew = new CMBox_OptionImageNew(getMLContent());
    	mBTN_AddNew.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openGallaryToSelectImageMultiple();
			}
		});
		mLL_Bullets = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
		mLL_Bullets.getView().setGravity(Gravity.CENTER);
		mLL_Bullets.setPadding(2, 0, 2, 6);
		addView(mLL_Bullets.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tool_App.dp(12)));
		if(aIsDuet){
			mLL_Bullets.setVisibility(View.GONE);
		}else{
			mLL_Bullets.setVisibility(View.VISIBLE);
		}

		// With the list still empty, this shows no bullets and only the add tile.
		refresh();
	}
	protected void refresh(){
		// Adds or removes one bullet per pass until the count matches the icons; all bullets look
		// the same, so removing from the front is enough (3 bullets, 1 icon: two removals).
		while(mLL_Bullets.getView().getChildCount() != mCurrentBackgroundImages.size()){
			if(mLL_Bullets.getView().getChildCount() < mCurrentBackgroundImages.size()){
				MLImageView lIV = new MLImageView(getMLContent());
				lIV.getView().setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.cmbox_backgroundimage_slideimages_bullet_off), new RD_Resource(R.drawable.cmbox_backgroundimage_slideimages_bullet_on), new RD_Resource(R.drawable.cmbox_backgroundimage_slideimages_bullet_on)));
				mLL_Bullets.addView(lIV.getView(), 6, 6, 2, 0, 2, 0);
			}else{
				mLL_Bullets.getView().removeViewAt(0);
			}
		}
		// Re-adds every icon view in list order and puts the add tile last, so the tile always
		// trails the thumbnails.
		mLL_Main.removeAllViews();
		for(int i = 0; i < mCurrentBackgroundImages.size(); i++){
			mLL_Main.addView(mCurrentBackgroundImages.get(i).getView(), MLLinearLayout.MLLinearLayout_LayoutType.VerMatch, 1, 0, 0, 0);
		}
		mLL_Main.addView(mBTN_AddNew.getView(), MLLinearLayout.MLLinearLayout_LayoutType.VerMatch, 2, 0, 0, 2);
		
		// Clamps the selection: if index 2 was selected and the list drops to 2 items, it becomes
		// 1; with an empty list it becomes -1, then 0 below.
		if(mCurrentSelect >= mLL_Bullets.getView().getChildCount()){
			mCurrentSelect = mLL_Bullets.getView().getChildCount() - 1;
		}
		if(mCurrentSelect < 0){
			mCurrentSelect = 0;
		}
		for(int i = 0; i < mLL_Bullets.getView().getChildCount(); i++){
			// The selected bullet is disabled and all others enabled; the bullet count equals the
			// list size here, so get(i) stays in range.
			mLL_Bullets.getView().getChildAt(i).setEnabled(!(i == mCurrentSelect));
			mCurrentBackgroundImages.get(i).setSelected(i == mCurrentSelect);
		}
	
		// The add tile is hidden once the list reaches the picker's MaxCount.
		if(mCurrentBackgroundImages.size() < MultiPhotoSelectActivity.MaxCount){
			mBTN_AddNew.getView().setVisibility(View.VISIBLE);
		}else{
			mBTN_AddNew.getView().setVisibility(View.GONE);
		}
	}
	private void addIcon(CMBox_OptionImageIcon pIcon){
		mCurrentBackgroundImages.add(pIcon);
	}
	private void removeIcon(CMBox_OptionImageIcon pViewIcon){
		mCurrentBackgroundImages.removeElement(pViewIcon);
	}
	
	private void openGallaryToSelectImageMultiple(){
		// Passes the current icon count and the duet flag to the picker.
		getMLActivity().startActivityForResult(new MultiPhotoSelectActivity(mCurrentBackgroundImages.size(), aIsDuet), GalleryPickMultiple);
	}
	
	/**
	 * Returns true only for this request code with RESULT_OK, so other results go to other
	 * listeners; each returned path is appended in order, then refresh runs once for the whole
	 * batch.
	 */
	public boolean onActivityResult(int pRequestCode, int pResultCode, Intent data){
		log("onActivityResult 1 " + pResultCode);
		
		if(pRequestCode == GalleryPickMultiple && pResultCode == Activity.RESULT_OK){
			log("onActivityResult 3");
			ArrayList<String> lArr = data.getStringArrayListExtra("uris");
			for(String lUri : lArr){
				log("background image uri :" + lUri);
				insertBackgroundOptionIcon(lUri);
				
				log("onActivityResult 4 " + lUri);
			}
			refresh();
			return true;
		}
		return false;
	}
	/**
	 * The icon is added only after its constructor succeeds, so a failure just logs, shows a toast
	 * and leaves the list unchanged.
	 */
	private void insertBackgroundOptionIcon(String pUri){
		try{
			CMBox_OptionImageIcon lIcon = new CMBox_OptionImageIcon(getMLContent(), pUri);
			addIcon(lIcon);
			lIcon.getView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Maps the clicked view back to its icon and finds its index by reference,
					// then selects it.
					CMBox_OptionImageIcon lIcon = (CMBox_OptionImageIcon) CMBox_OptionImageIcon.getContainer(v);
					for(int i = 0; i < mCurrentBackgroundImages.size(); i++){
						if(mCurrentBackgroundImages.get(i) == lIcon){
							mCurrentSelect = i;
							refresh();
							break;
						}
					}
				}
			});
			lIcon.getCornerIconView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The corner button removes its own icon; refresh then re-clamps the
					// selection.
					removeIcon(getIconFromImageView(v));
					refresh();
				}
			});
		}catch(Throwable e){JMLog.ex(e);
			Tool_App.toastL(LSA.Error.UnknownError.get());
		}
	}
	/**
	 * Matches either an icon's root view or its corner view; returns null when no icon owns the
	 * view.
	 */
	private CMBox_OptionImageIcon getIconFromImageView(View pView){
		for(CMBox_OptionImageIcon lIcon : mCurrentBackgroundImages){
			if(lIcon.getView() == pView || lIcon.getCornerIconView() == pView){
				return lIcon;
			}
		}
		return null;
	}
	
	public void onOpened(){
		
	}
	/**
	 * Commits the working list so it becomes the state that onCancel returns to.
	 */
	public void onSubmit(){
		mInitialBackgroundImage.clear();
		mInitialBackgroundImage.add(mCurrentBackgroundImages);
		
		refresh();
	}
	/**
	 * Throws away the edits by refilling the working list from the last committed state.
	 */
	public void onCancel(){
		mCurrentBackgroundImages.clear();
		mCurrentBackgroundImages.add(mInitialBackgroundImage);
		
		refresh();
	}
	public void onDestroy(){
		getMLContent().removeOnActivityResultListener(this);
	}

	/**
	 * For each committed icon, takes its cropped file, or the original if it has no crop, and
	 * skips any file that no longer exists.
	 */
	public ArrayList<File> getBackgroundImages(){
		ArrayList<File> ret = new ArrayList<File>();
		for(CMBox_OptionImageIcon lIcon : mInitialBackgroundImage){
			File f = lIcon.getFile_Cropped();
			if(f != null && f.exists()){
				ret.add(f);
			}
		}
		return ret;
	}
	
	/**
	 * Returns null when the list is empty or the index is out of range.
	 */
	public CMBox_OptionImageIcon getCurrentIcon(){
		if(mCurrentSelect >= 0 && mCurrentSelect < mCurrentBackgroundImages.size()){
			return mCurrentBackgroundImages.get(mCurrentSelect);
		}
		return null;
	}
	
	private static void log(String pLog){
		JMLog.e("CMBox_BackgroundImage_SlideImages] " + pLog);
	}
	
	/**
	 * One thumbnail, which holds the picked file, an optional cropped file that replaces it on
	 * display, and touch-view info stored for other code.
	 */
	static class CMBox_OptionImageIcon extends MLScalableLayout{
		private File mFile_Original;
		private File mFile_Cropped;
		private VS_TouchImageView.TouchImageInfo mInfo;
		
		private ImageView mIV_Icon;
		
		private ImageView mIV_Frame;
		private ImageView mIV_CornerIcon;
		@Override
		public String toString() {
			return "File:" + mFile_Original.getName() + " Info:" + mInfo;
		}
		public File getFile_Original() {
			return mFile_Original;
		}
		public File getFile_Cropped() {
			// The cropped file is preferred, with the original as a fallback, so callers always
			// get a file to show.
			return mFile_Cropped == null ? mFile_Original : mFile_Cropped;
		}
		public VS_TouchImageView.TouchImageInfo getTouchImageInfo(){
			return mInfo;
		}
		public void setTouchImageInfo(VS_TouchImageView.TouchImageInfo pInfo){
			mInfo = pInfo;
		}
		
		public CMBox_OptionImageIcon(MLContent pMLContent, String pFilePath){
			// Lays out in a 250x240 scaled space; the image runs from -72.5 to 304.5, and the
			// white strips at -5..9 and 216..255 cover its sides; the frame and corner images stay
			// plain white until setSelected sets their drawables.
			super(pMLContent, 250, 240);
			
			mFile_Original = new File(pFilePath);
			
			mIV_Icon = addNewImageView_Old(new RD_LocalImage(mFile_Original).setDefaultBitmapResource(R.drawable.aa_image_horizontal), -72.5f, 10, 377, 212);
			mIV_Icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
			addNewImageView_Old(new ColorDrawable(Color.WHITE), -5, 0, 14, 240);
			addNewImageView_Old(new ColorDrawable(Color.WHITE), 216, 0, 39, 240);
			
			mIV_Frame = addNewImageView_Old(new ColorDrawable(Color.WHITE), 7, 7, 218, 218);
			mIV_CornerIcon = addNewImageView_Old(new ColorDrawable(Color.WHITE), 165, 155, 82, 82);
		}

		public void setSelected(boolean pIsSelected){
			if(pIsSelected){
				mIV_Frame.setImageResource(R.drawable.cmbox_backgroundimage_slideimages_frame_on);
				mIV_CornerIcon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cmbox_backgroundimage_slideimages_btn_x_on_n, R.drawable.cmbox_backgroundimage_slideimages_btn_x_on_p));
			}else{
				mIV_Frame.setImageResource(R.drawable.cmbox_backgroundimage_slideimages_frame_off);
				mIV_CornerIcon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cmbox_backgroundimage_slideimages_btn_x_off_n, R.drawable.cmbox_backgroundimage_slideimages_btn_x_off_p));
			}
		}
		public ImageView getCornerIconView(){
			return mIV_CornerIcon;
		}
		/**
		 * Switches the shown image to the cropped file and records it, so getFile_Cropped returns
		 * the crop from now on.
		 */
		public void setIcon_File_Cropped(File pFile_Cropped){
			mIV_Icon.setImageDrawable(new RD_LocalImage(pFile_Cropped).setDefaultBitmapResource(R.drawable.aa_image_horizontal));
			mFile_Cropped = pFile_Cropped;
		}
	}
	/**
	 * Add tile drawn in the same 250x240 space as the icons, so it lines up with them in the
	 * strip.
	 */
	static class CMBox_OptionImageNew extends MLScalableLayout{
		public CMBox_OptionImageNew(MLContent pMLContent){
			super(pMLContent, 250, 240);
			
			addNewImageView_Old(Tool_App.createButtonDrawable(R.drawable.cmbox_backgroundimage_add_new_btn_n, R.drawable.cmbox_backgroundimage_add_new_btn_n), 0, 7, 218, 218);
		}
	}
}
