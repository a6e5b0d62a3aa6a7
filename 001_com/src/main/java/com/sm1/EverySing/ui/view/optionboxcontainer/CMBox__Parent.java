/*
 * Builds the collapsible option box shown inside a CMOptionBoxContainer: a header strip, a
 * clickable title row, a content area sized by the subclass, an optional gap for a media progress
 * bar, and a bottom bar with Cancel and submit buttons, all placed on a 640-unit-wide scalable
 * grid. Subclasses supply the title, the content height and the progress-bar flag, which the
 * constructor reads to size and place every part, and they handle onCancel and onSubmit. The
 * container opens and closes boxes, and setOpened records the state that the title click checks to
 * choose between submitting and asking the container to open this box. OptionIcon builds the
 * 170-unit icon tiles that subclasses place with getPosition.
 */
package com.sm1.EverySing.ui.view.optionboxcontainer;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

import java.io.File;

public abstract class CMBox__Parent extends MLScalableLayout
{
	private static final void log(String pLog)
	{
		JMLog.e("CMBox_FXEffect] " + pLog);
	}
	
	public static final float Height_Title = 130.0f;
	/**
	 * Gives the title's visible height: the 130-unit row minus the 103-unit view, halved, doubled
	 * again, plus 48, so (130-103)/2*2+48 = 75.
	 */
	public static final float getRealHeightTitle()
	{
		float ret = 0;
		
		ret = Height_Title - 103.0f;//layout 높이 - view 높이 
		ret /= 2.0f;
		ret *= 2.0f;
		ret += 48.0f;
		
		return ret;
	}
	
	/**
	 * Owning container, fixed at construction; title clicks and closeBoxes go through it.
	 */
	private CMOptionBoxContainer mContainer;
	public CMOptionBoxContainer getContainer(){return mContainer;}
	
	private MLScalableLayout mSL_Title;
	private MLTextView mTV_Title;
	private MLImageView mIV_Title_Plus;
	protected MLImageView mIV_Sub_Image;
	private MLImageView mIV_SubImageRoundMask;
	protected ImageView mIV_PB_Grad;
	private MLScalableLayout mSL_Content;
	public MLScalableLayout getContent(){return mSL_Content;}
	
	//====================================
	//Override
	//====================================
	public abstract String		getTitleText();
	public abstract float		getContentHeight();
	public abstract boolean		isNeedForMediaProgressbar();
	public abstract void		onCancel();
	public abstract void		onSubmit();
	public        int			getTitleIconResourceID()	{return -1;}
	public        String		getSubmitText()				{return LSA.Basic.SelectDone.get();}
	public        void			onOpened()					{}
	public        void			onDestroy()					{}
	//====================================
	protected CMBox__Parent(CMOptionBoxContainer pContainer)
	{
		// The zero height is only a placeholder; the scale height is replaced by getBoxHeight just
		// below.
		super(pContainer.getMLContent(), 640, 0);
		mContainer = pContainer;
		
		getView().setBackgroundColor(Color.TRANSPARENT);
		// getBoxHeight calls the abstract getContentHeight and isNeedForMediaProgressbar here, and
		// getTitleText, getTitleIconResourceID and getSubmitText follow. This constructor runs
		// before the subclass's field initializers, so those overrides must not depend on subclass
		// instance fields.
		getView().setScaleHeight(getBoxHeight());
		
		this.addNewImageView(R.drawable.cmbox_header_bg, 0.0f, 0.0f, this.getView().getScaleWidth(), 170.0f);
		
		{//====Title
			// The title layout uses a 132-unit scale but is placed in a Height_Title (130) slot at
			// y=27, inside the 170-unit header background.
			mSL_Title = new MLScalableLayout(getMLContent(), 640, 130.0f+2.0f);
			mSL_Title.getView().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View pV)
				{
					// Reads mIsOpened at click time, so an open box's title acts as a second
					// submit button, while a closed one asks the container to open this box.
					if(mIsOpened)
					{
						CMBox__Parent.this.onSubmit();
					}
					else
					{
						getContainer().openBoxes(CMBox__Parent.this);
					}
				}
				
			});
			getView().addView(mSL_Title.getView(), 0.0f, 27.0f, 640.0f, Height_Title);
			
			mTV_Title = mSL_Title.addNewTextView(getTitleText(),
					24.0f,//text size
					120.0f, //left
					-14,//top
					480.0f, //width
					mSL_Title.getScaleHeight());
			mTV_Title.setTextColor(Clrs.Text_Gray.getARGB());
			mTV_Title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			
			// Plus icon y is (132-24)/2-14 = 40 in the title's scale.
			mIV_Title_Plus = mSL_Title.addNewImageView(R.drawable.cmbox__parent_title_plus_icon,
					590,
					(mSL_Title.getScaleHeight()-24.0f)/2.0f-14.0f,
					24.0f, 24.0f);
			
			final float iconSize = 68.0f;
			// Icon rect is x=(132-68)/2-15=17, y=(132-68)/2-4=28; the sub image and its round mask
			// use the same rect and are added later, so they are drawn over the icon in that
			// order.
			mSL_Title.addNewImageView(getTitleIconResourceID(),
					(mSL_Title.getScaleHeight()-iconSize)/2.0f-15.0f,
					(mSL_Title.getScaleHeight()-iconSize)/2.0f-4.0f,
					iconSize, iconSize);
			
			mIV_Sub_Image = new MLImageView(getMLContent());
			mSL_Title.addView(mIV_Sub_Image.getView(),
					(mSL_Title.getScaleHeight()-iconSize)/2.0f-15.0f,
					(mSL_Title.getScaleHeight()-iconSize)/2.0f-4.0f,
					iconSize, iconSize);

			
			mIV_SubImageRoundMask = new MLImageView(getMLContent());
			mIV_SubImageRoundMask.setBackgroundDrawable(new RD_Resource(R.drawable.cmbox_backgroundimage_round_mid_btn_n));
			mSL_Title.addView(mIV_SubImageRoundMask.getView(),
					(mSL_Title.getScaleHeight()-iconSize)/2.0f-15.0f,
					(mSL_Title.getScaleHeight()-iconSize)/2.0f-4.0f,
					iconSize, iconSize);
			
			// One-unit divider on the title layout's last row, y=131.
			mSL_Title.addNewImageView(new ColorDrawable(Clrs.Border_Box.getARGB()),
					0.0f, mSL_Title.getScaleHeight()-1.0f,
					640.0f, 1.0f);
		}
		
		//===========================
		{//====Content
			
			mSL_Content = new MLScalableLayout(getMLContent(), 640, getContentHeight());
			mSL_Content.addNewImageView(new ColorDrawable(Color.rgb(222, 222, 222)), 0.0f, 0.0f, 640.0f, 1);
			
			// Content starts 110 units below the title when a progress bar is needed, leaving room
			// for the extra 100 units getBoxHeight adds; otherwise it starts 10 units below.
			getView().addView(mSL_Content.getView(), 0.0f,
					isNeedForMediaProgressbar() ?
							(Height_Title+110.0f) :
							(Height_Title+10.0f),
					mSL_Content.getScaleWidth(),
					mSL_Content.getScaleHeight());
		}
		
		{//====Btns			
			MLScalableLayout lSL_Bot = new MLScalableLayout(getMLContent(), 640, 100.0f);
			lSL_Bot.getView().setBackgroundColor(Color.WHITE);
			lSL_Bot.addNewImageView(new ColorDrawable(Color.rgb(222, 222, 222)), 0.0f, 0.0f, 640.0f, 1);
			// Bar top is box height - 100 + 10. For example, 300 content with a progress bar gives
			// a 630 box and a bar at 540 that reaches 10 units past the box's scale height.
			getView().addView(lSL_Bot.getView(),
					0.0f,
					getBoxHeight()-100.0f+10.0f,
					640.0f,
					100.0f);
			
			{
				MLScalableLayout lSL_Cancel = new MLScalableLayout(getMLContent(), 193, 62);
				// Both buttons are 193 by 62, at x 63.5 and 383.5, with y=(100-62)/2-6 = 13.
				lSL_Bot.addView(lSL_Cancel.getView(), 63.5f, (lSL_Bot.getScaleHeight()-62)/2.0f-6.0f, 193.0f, 62.0f);
				lSL_Cancel.getView().setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						CMBox__Parent.this.onCancel();
					}
				});
				
				lSL_Cancel.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.cmbox_cancel_btn_bg_n, R.drawable.cmbox_cancel_btn_bg_p));
				
				lSL_Cancel.addNewImageView(
						Tool_App.createButtonDrawable(R.drawable.cmbox_cancel_btn_icon_n, R.drawable.cmbox_cancel_btn_icon_p),
						25.0f,
						16.0f, 30.0f, 30.0f, true);
				MLTextView lTV_Text = lSL_Cancel.addNewTextView(LSA.Basic.Cancel.get(), 27.0f, 50.0f, 11.0f, 130.0f, 40.0f, true);
				lTV_Text.setGravity(Gravity.CENTER);
				lTV_Text.setTextBold();
				lTV_Text.setTextColor(Color.WHITE);
			}
			
			{
				MLScalableLayout lSL_Ok = new MLScalableLayout(getMLContent(), 193, 62);
				lSL_Bot.addView(lSL_Ok.getView(), 383.5f, (lSL_Bot.getScaleHeight()-62)/2.0f-6.0f, 193.0f, 62.0f);
				
				lSL_Ok.getView().setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						CMBox__Parent.this.onSubmit();
					}
				});
				
				lSL_Ok.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.cmbox_choice_btn_bg_n, R.drawable.cmbox_choice_btn_bg_p));
				
				lSL_Ok.addNewImageView(
						Tool_App.createButtonDrawable(R.drawable.cmbox_choice_btn_icon_n, R.drawable.cmbox_choice_btn_icon_p),
						25.0f,
						16.0f, 30.0f, 30.0f, true);
				// Label comes from getSubmitText, which defaults to the SelectDone string.
				MLTextView lTV_Text = lSL_Ok.addNewTextView(getSubmitText(), 27.0f, 50.0f, 11.0f, 130.0f, 40.0f, true);
				lTV_Text.setGravity(Gravity.CENTER);
				lTV_Text.setTextBold();
				lTV_Text.setTextColor(Color.WHITE);
			}
		}
	}
	
	/**
	 * Starts closed; only setOpened changes it, and the title click listener reads it.
	 */
	private boolean mIsOpened = false;	
	public boolean isOpened(){return mIsOpened;}
	
	/**
	 * Swaps the plus and minus icons and animates the title and icon; closing uses the same
	 * translate call with its fourth and fifth arguments swapped, which reverses the opening
	 * motion.
	 */
	public void setOpened(boolean pIsOpened)
	{
		mIsOpened = pIsOpened;
		if(pIsOpened)
		{
			mIV_Title_Plus.setImageDrawable(new RD_Resource(R.drawable.cmbox__parent_title_minus_icon));
			mTV_Title.getView().startAnimation(Tool_App.animationTranslate(200L, 0, 0, 0, 15, 0L));
			mIV_Title_Plus.getView().startAnimation(Tool_App.animationTranslate(200L, 0, 0, 0, 15, 0L));
		}
		else
		{
			mIV_Title_Plus.setImageDrawable(new RD_Resource(R.drawable.cmbox__parent_title_plus_icon));
			mTV_Title.getView().startAnimation(Tool_App.animationTranslate(200L, 0, 0, 15, 0, 0L));
			mIV_Title_Plus.getView().startAnimation(Tool_App.animationTranslate(200L, 0, 0, 15, 0, 0L));
		}
	}
	
	public void closeBoxes()
	{
		// Hands this box to the container, which does the closing.
		this.getContainer().closeBoxes(this);
	}
	
	/**
	 * Hides both views with GONE; each setter below shows the image and the mask together, so the
	 * mask never shows without its image.
	 */
	public void setSub_Invisible()
	{
		mIV_Sub_Image.getView().setVisibility(View.GONE);
		mIV_SubImageRoundMask.getView().setVisibility(View.GONE);
	}
	
	public void setSub_ImageFile_FromVideo(File pVideoFile, File pTargetFile)
	{
		mIV_Sub_Image.getView().setVisibility(View.VISIBLE);
		mIV_Sub_Image.setBitmap_FromVideo(pVideoFile, pTargetFile);
		mIV_SubImageRoundMask.getView().setVisibility(View.VISIBLE);
	}
	
	public void setSub_ImageFile(File pImageFile)
	{
		mIV_Sub_Image.getView().setVisibility(View.VISIBLE);
		mIV_Sub_Image.setBitmap_FromImageFile(pImageFile);
		mIV_SubImageRoundMask.getView().setVisibility(View.VISIBLE);
	}
	public void setSub_ImageFile(int pResID)
	{
		mIV_Sub_Image.getView().setVisibility(View.VISIBLE);
		// Unlike the file variants, this sets the resource as the background rather than loading a
		// bitmap.
		mIV_Sub_Image.setBackgroundDrawable(new RD_Resource(pResID).setDefaultBitmapResource(0));
		mIV_SubImageRoundMask.getView().setVisibility(View.VISIBLE);
	}
	
	/**
	 * Sum of content, the 130-unit title, 100 for the progress bar when needed, and 100 for the
	 * bottom bar. For example, 300 content without a bar gives 530.
	 */
	public float getBoxHeight()
	{
		float ret = 0;
		ret += getContentHeight();
		ret += Height_Title;
		if(isNeedForMediaProgressbar())
		{
			ret += 100.0f;
		}
		ret += 100;
		
		return ret;
	}
	
	/**
	 * Returns the scale height that the constructor set from getBoxHeight.
	 */
	public float getTotalHeight(){return getView().getScaleHeight();}
	
	public void setContentVisible(boolean pB)
	{
		// INVISIBLE rather than GONE keeps the content's space in the layout.
		if(pB == true)
		{
			mSL_Content.getView().setVisibility(View.VISIBLE);
		}
		else
		{
			mSL_Content.getView().setVisibility(View.INVISIBLE);
		}
	}
	
	public static enum CornerIconStyle
	{
		Check,
		Delete,
	}
	
	protected static class OptionIcon extends MLScalableLayout
	{
		/**
		 * Lays tiles in three columns: x = 4+47+(154+42)*col = 51+196*col and y = 24+(154+28)*row
		 * = 24+182*row. Index 4 is column 1, row 1, giving (247, 206). Values are truncated to
		 * int.
		 */
		public static Point getPosition(int pIdx)
		{
			float mWidth;
			float mHeight;
			
			final float paddingRound = 4;
			final float outerMargin = 24;
			final float gap = 42;
			final float boxSize = 178;
			final float boxSizeWithOuterMargin = boxSize-gap*2;
			final float extra = boxSizeWithOuterMargin/2.0f;
			final float yGap = gap/3.0f*2.0f;
			
			mWidth = paddingRound+extra+(mIconSize+gap)*(pIdx%3);
			mHeight = outerMargin+(mIconSize+yGap)*(pIdx/3);
			
			return new Point((int)mWidth, (int)mHeight);
		}
		
		/**
		 * Static, so getPosition can use it before any tile exists.
		 */
		static final float mIconSize = 154.0f;
		protected ImageView mIV_Icon;
		private ImageView mIV_CornerIcon;
		private ImageView mIV_CornerIcon_VIP;
		
		public OptionIcon(MLContent pMLContent, Drawable pIconDrawable, CornerIconStyle pCornerStyle,boolean withRound)
		{
			// The tile is 170 by 170; the 154-unit icon at (0,16) leaves room for the 62-unit
			// corner icon at (107,0), which overlaps its top-right corner.
			super(pMLContent, 170.0f, 170.0f);
		
			mIV_Icon = addNewImageView_Old(pIconDrawable, 0.0f, 16.0f, mIconSize, mIconSize);
			mIV_Icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
			if(withRound) this.addNewImageView_Old(
					Tool_App.createButtonDrawable(R.drawable.cmbox_backgroundimage_round_mid_btn_n, R.drawable.cmbox_backgroundimage_round_mid_btn_p),
					0.0f, 16.0f, mIconSize, mIconSize, true);
			// pCornerStyle must be non-null; otherwise mIV_CornerIcon stays null and the
			// setVisibility call below throws NullPointerException.
			if(pCornerStyle == CornerIconStyle.Check)
			{
				mIV_CornerIcon = addNewImageView_Old(Tool_App.createButtonDrawable(R.drawable.cmbox_checked_btn_n, R.drawable.cmbox_checked_btn_p), 107.0f, 0.0f, 62.0f, 62.0f);
			}
			else if(pCornerStyle == CornerIconStyle.Delete)
			{
				mIV_CornerIcon = addNewImageView_Old(Tool_App.createButtonDrawable(R.drawable.cmbox_delete_btn_n, R.drawable.cmbox_delete_btn_p), 107.0f, 0.0f, 62.0f, 62.0f);
			}
			mIV_CornerIcon.setVisibility(View.INVISIBLE);
			
			mIV_CornerIcon_VIP = addNewImageView_Old(Tool_App.createButtonDrawable(R.drawable.cmbox_fxeffect_myecho_vip_n, R.drawable.cmbox_fxeffect_myecho_vip_p), 11.0f, 11.0f, 53.0f, 54.0f);
			// The VIP badge starts GONE, but showVIPCornerIcon(false) sets INVISIBLE instead.
			mIV_CornerIcon_VIP.setVisibility(View.GONE);
		}
		
		public void showCornerIcon(boolean pShow)
		{
			mIV_CornerIcon.setVisibility(pShow == true ? View.VISIBLE : View.INVISIBLE);
		}
		
		public void showVIPCornerIcon(boolean pShow)
		{
			mIV_CornerIcon_VIP.setVisibility(pShow == true ? View.VISIBLE : View.INVISIBLE);
		}

		public ImageView getCornerIconView() { return mIV_CornerIcon; }
	}
}
