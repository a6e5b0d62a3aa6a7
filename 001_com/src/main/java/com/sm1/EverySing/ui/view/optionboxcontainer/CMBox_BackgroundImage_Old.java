/*
 * A box of background-image icons that the user edits before committing. OptionBackgroundImage
 * keeps the icons in a layout with an add button always last. The add button opens a multi-photo
 * picker, and each returned path becomes a new icon; tapping an icon replaces it through a
 * single-image gallery pick, and its corner icon deletes it. Two lists hold the edited set and the
 * committed set: submit copies the edited set into the committed one, and cancel rebuilds the
 * layout from the committed set.
 */
package com.sm1.EverySing.ui.view.optionboxcontainer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_LocalImage;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.cyrerio.everysing.server.structure.LSA;

import eu.janmuller.android.simplecropimage.MultiPhotoSelectActivity;

import java.io.File;
import java.util.ArrayList;

public class CMBox_BackgroundImage_Old extends CMBox__Parent
{
	private static final void log(String pLog)
	{
		JMLog.e("CMBox_BackgroundImage] " + pLog);
	}
	
	
	@Override
	public boolean isNeedForMediaProgressbar()
	{
		return false;
	}

	@Override
	public float getContentHeight()
	{
		return 580;
	}
	
	@Override
	public int getTitleIconResourceID()
	{
		return R.drawable.cmbox_backgroundimage_title_icon;
	}
	
	@Override
	public String getTitleText()
	{
		return LSA.My.BackgroundImages.get();
	}

	@Override
	public void onSubmit()
	{
		// Submit replaces the saved list's contents with the same icon objects now shown, so a
		// later cancel restores exactly this set, add button included.
		getSavedIcons().clear();
		getSavedIcons().addAll(getCurrentIcons());
		
		closeBoxes();
	}
	
	@Override
	public void onCancel()
	{
		// The saved list holds at least the add button, so cancelling before any submit leaves
		// only that button on screen.
		mView_BackgroundImage.overwriteIcon(getSavedIcons());
		closeBoxes();
	}
	
	

	
	private OptionBackgroundImage mView_BackgroundImage;
	public CMBox_BackgroundImage_Old(CMOptionBoxContainer pContainer)
	{
		super(pContainer);

		getContent().getView().setBackgroundColor(Color.WHITE);
		
		mView_BackgroundImage = new OptionBackgroundImage(this);
		// The layout fills the content area: 640 wide and 580 high (getContentHeight), 2 down from
		// the top.
		getContent().addView(mView_BackgroundImage.getView(), 0, 2, 640, getContentHeight());
		
	}
	public ArrayList<File> getBackgroundImages() 
	{
		ArrayList<File> ret = new ArrayList<File>();
		
		// The result follows display order and leaves out the add button, which has no file.
		for(CMBox_OptionImageIcon backgroundIcon : getCurrentIcons()){
			if(backgroundIcon != mView_BackgroundImage.mBTN_AddNew){
				ret.add(backgroundIcon.mFile);
			}
		}
		
		return ret;
	}
	
	private ArrayList<CMBox_OptionImageIcon> getCurrentIcons()
	{
		return mView_BackgroundImage.mCurrentBackgroundImage;
	}
	private ArrayList<CMBox_OptionImageIcon> getSavedIcons()
	{
		return mView_BackgroundImage.mInitialBackgroundImage;
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		mView_BackgroundImage.onDestroy();
	}
	private static class OptionBackgroundImage extends MLScalableLayout implements PreferenceManager.OnActivityResultListener
	{
		/**
		 * Request codes tell onActivityResult which picker answered: 11 for a single-image
		 * replacement, 12 for a multi-image addition.
		 */
		private static final int GalleryPickOne = 11;
		private static final int GalleryPickMultiple = 12;
		
		/**
		 * Committed set; it starts with only the add button so that overwriteIcon can always
		 * restore the button.
		 */
		private ArrayList<CMBox_OptionImageIcon> mInitialBackgroundImage;
		private ArrayList<CMBox_OptionImageIcon> mCurrentBackgroundImage;
		public CMBox_OptionImageIcon mBTN_AddNew;
		
		public OptionBackgroundImage(CMBox_BackgroundImage_Old pParent)
		{
			super(pParent.getMLContent(), 640, pParent.getContentHeight());
			
			mCurrentBackgroundImage = new ArrayList<CMBox_OptionImageIcon>();
			mInitialBackgroundImage = new ArrayList<CMBox_OptionImageIcon>();
			
			// Gallery results arrive through this listener until onDestroy unregisters it.
			getMLContent().addOnActivityResultListener(this);

			
			mBTN_AddNew = new CMBox_OptionImageIcon(getMLContent());
			mBTN_AddNew.getView().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Marking the add button as the caller makes insertBackgroundOptionIcon append
					// new icons rather than replace one.
					mBTN_OpenGallaryCaller = mBTN_AddNew;
					
					openGallaryToSelectImageMultiple();
				}
			});
			addIcon(mBTN_AddNew);
			
			mInitialBackgroundImage.add(mBTN_AddNew);
			
			try
			{
				// The background image directory is emptied each time the box is built; a failure
				// is only logged and construction goes on.
				Manager_File.clear_BackgroundImageDir();
			}
			catch (Throwable e)
			{
				JMLog.ex(e);
			}			
		}

		
		/**
		 * Keeps the add button last. For an image it removes the button, appends the image, then
		 * re-adds the button. Example: [img1, add] plus img2 becomes [img1], then [img1, img2]
		 * with img2 at slot 1, then the add button goes to slot 2.
		 */
		private void addIcon(CMBox_OptionImageIcon pEffect)
		{
			if (pEffect != mBTN_AddNew)
			{
				removeIcon(mBTN_AddNew);
			}
			
			
			// The add button is never appended twice, but it is still given its slot's position
			// below.
			if (pEffect == mBTN_AddNew && mCurrentBackgroundImage.contains(pEffect))
			{
				log("겹쳐서 안 넣음" + pEffect.getView());
			}
			else
			{
				mCurrentBackgroundImage.add(pEffect);
			}

			
			Point lIconPoint = OptionIcon.getPosition(mCurrentBackgroundImage.indexOf(pEffect));
			// A view that already has a parent is not added again; the case is only logged.
			if (pEffect.getView().getParent() == null)
			{
				addView(pEffect.getView(), lIconPoint.x, lIconPoint.y, 154, 154);
			}
			else
			{
				log("pEffect.getView:"+pEffect.getView()+" 겹침...");
			}

			
			if (pEffect != mBTN_AddNew)
			{
				addIcon(mBTN_AddNew);
			}
			
			iconNumberChanged();
		}
		/**
		 * With saved [img1, add], adding img1 puts it at slot 0 and the button at slot 1. The
		 * saved add button then matches the existing entry, so it is not duplicated.
		 */
		private void overwriteIcon(ArrayList<CMBox_OptionImageIcon> pIcons)
		{
			removeAllIcon();
			
			for(int i = 0; i < pIcons.size(); i++)
			{
				CMBox_OptionImageIcon lIcon = pIcons.get(i);
				addIcon(lIcon);
			}
		}
		private void removeIcon(CMBox_OptionImageIcon pViewIcon)
		{
			// After a removal, every remaining icon moves to the slot for its new index, closing
			// the gap.
			mCurrentBackgroundImage.remove(pViewIcon);
			getView().removeView(pViewIcon.getView());
			
			for (OptionIcon effect : mCurrentBackgroundImage)
			{
				Point lIconPoint = OptionIcon.getPosition(mCurrentBackgroundImage.indexOf(effect));
				getView().moveChildView(effect.getView(), lIconPoint.x, lIconPoint.y);
			}

			iconNumberChanged();
		}
		private void removeAllIcon()
		{
			// Removes from the front until the list is empty; each removeIcon call reflows
			// whatever remains.
			while (mCurrentBackgroundImage.size() > 0)
			{
				CMBox_OptionImageIcon lEffect = mCurrentBackgroundImage.get(0);
				removeIcon(lEffect);
			}
		}
		private void iconNumberChanged()
		{
		}
		

		/**
		 * The icon whose tap opened the gallery. The add button means append; any other icon means
		 * replace that icon.
		 */
		private CMBox_OptionImageIcon mBTN_OpenGallaryCaller;

		private void openGallaryToSelectImage()
		{
			Intent lIntent_PickGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			lIntent_PickGallery.setType("image/*");
			
			getMLActivity().startActivityForResult(lIntent_PickGallery, GalleryPickOne);
		}
		private void openGallaryToSelectImageMultiple()
		{
			Intent intent = new Intent(getMLActivity(), MultiPhotoSelectActivity.class);
			
			getMLActivity().startActivityForResult(intent, GalleryPickMultiple);	
		}
		
		@Override
		public boolean onActivityResult(int pRequestCode, int pResultCode, Intent pData)
		{
			log("onActivityResult 1");
			
			// The single pick resolves the returned Uri to a file path through MediaStore's DATA
			// column. A null cursor, no row or a missing column leaves lUri null, and nothing is
			// inserted.
			if (pResultCode == Activity.RESULT_OK && pRequestCode == GalleryPickOne)
			{
				Uri selectedImage = pData.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getMLActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
				String lUri = null;
				if (cursor != null)
				{
					try
					{
						if (cursor.moveToFirst())
						{
							int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
							if (columnIndex >= 0)
							{
								lUri = cursor.getString(columnIndex);
							}
						}
					}
					finally
					{
						// The cursor is closed even if reading it throws.
						cursor.close();
					}
				}
				
				if (lUri != null)
				{
					insertBackgroundOptionIcon(lUri);
				}
			}
			else if (pResultCode == Activity.RESULT_OK && pRequestCode == GalleryPickMultiple)
			{
				log("onActivityResult 3");
				// Each returned string is skipped if an existing icon already has the same mUri.
				// Because each new icon is added before the next check, a repeat within one batch
				// is also skipped.
				ArrayList<String> uris = pData.getStringArrayListExtra("uris");
				
				for(String lUri : uris){
					
					log("background image uri :" + lUri);
					
					
					boolean isExist = false;
					
					for (CMBox_OptionImageIcon bgIcon : mCurrentBackgroundImage) {
						if (bgIcon.mUri != null && bgIcon.mUri.equals(lUri)) {
							isExist = true;
						}
					}
					
					
					if(isExist == false){
						insertBackgroundOptionIcon(lUri);
					}
					
					log("onActivityResult 4 " + lUri);
				}
			}
			
			log("onActivityResult 2");
			// Always reports the result as not consumed.
			return false;
		}
		private void insertBackgroundOptionIcon(String pUri)
		{
			String lPath_Image = pUri;

					
			try
			{
				CMBox_OptionImageIcon lNewOptionIcon;
				// Adding makes a new icon; otherwise a new icon takes the caller icon's slot.
				if(mBTN_OpenGallaryCaller == mBTN_AddNew)
				{
					// The same string serves as the file path, the stored mUri and the image
					// source.
					lNewOptionIcon = new CMBox_OptionImageIcon(getMLContent(), new File(lPath_Image), pUri, new RD_LocalImage(lPath_Image));
					addIcon(lNewOptionIcon);
					
					{
						File image = new File(lPath_Image);

						log("file path:"+lPath_Image +", image length:"+ image.length() +", exist:" + image.exists());
					}
				}
				else
				{
					// Replacing keeps the slot: the new icon takes the caller's list index and
					// position, and the caller's view is removed.
					int lIndex = mCurrentBackgroundImage.indexOf(mBTN_OpenGallaryCaller);
					lNewOptionIcon = new CMBox_OptionImageIcon(getMLContent(), new File(lPath_Image), pUri, new RD_LocalImage(lPath_Image));
					getView().removeView(mBTN_OpenGallaryCaller.getView());
					mCurrentBackgroundImage.set(lIndex, lNewOptionIcon);
					Point lIconPoint = OptionIcon.getPosition(lIndex);
					addView(lNewOptionIcon.getView(), lIconPoint.x, lIconPoint.y, 154, 154);
				}

				// Any failure while building or placing the icon is caught below, logged and shown
				// as a toast.
				lNewOptionIcon.getView().setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Tapping an image records it as the caller, so the single-pick result
						// replaces that icon in place.
						mBTN_OpenGallaryCaller = getIconFromImageView(v);
						
						openGallaryToSelectImage();
					}
					
				});
				lNewOptionIcon.showCornerIcon(true);
				// The corner icon deletes its own icon, found by matching the tapped view.
				lNewOptionIcon.getCornerIconView().setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// 삭제
						removeIcon(getIconFromImageView(view));
					}
				});
			}
			catch (Throwable e)
			{
				JMLog.ex(e);
				Tool_App.toastL(LSA.Error.UnknownError.get());
			}
		}
		/**
		 * Matches either the icon's main view or its corner view; returns null when no current
		 * icon owns the view.
		 */
		private CMBox_OptionImageIcon getIconFromImageView(View pView)
		{
			for(CMBox_OptionImageIcon icon : mCurrentBackgroundImage){
				if(icon.getView() == pView || icon.getCornerIconView() == pView){
					return icon;
				}
			}
			
			return null;
		}
		
		private void onDestroy()
		{
			// Must run when the box is destroyed, pairing the listener registration in the
			// constructor.
			getMLContent().removeOnActivityResultListener(this);
		}
		
	}
	
	
	/**
	 * An icon carrying an optional image file and its source string. The one-argument constructor
	 * builds the add button with pressed and normal drawables, and leaves mFile and mUri null.
	 */
	private static class CMBox_OptionImageIcon extends OptionIcon 
	{
		public File mFile;
		public String mUri;
		
		
		public CMBox_OptionImageIcon(MLContent pMLContent)
		{
			super(pMLContent, Tool_App.createButtonDrawable(R.drawable.cmbox_backgroundimage_add_new_btn_n, R.drawable.cmbox_backgroundimage_add_new_btn_p), CornerIconStyle.Delete, false);
			
		}
		
		public CMBox_OptionImageIcon(MLContent pMLContent, File pFile,  String pUri, Drawable pIconDrawable)
		{
			super(pMLContent, pIconDrawable, CornerIconStyle.Delete, true);
			
			mFile = pFile;
			mUri = pUri;
		}
		
		public void setDrawable(Drawable pIconDrawable)
		{
			// Swaps only the displayed drawable; mFile and mUri stay unchanged.
			mIV_Icon.setImageDrawable(pIconDrawable);
		}
	}
}
