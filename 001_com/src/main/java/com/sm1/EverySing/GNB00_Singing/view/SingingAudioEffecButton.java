/*
 * Round radio-group button for one audio effect. A filled colored oval forms the background, and a
 * slightly smaller white oval on top leaves a colored ring; a centered label shows the effect
 * name. The selected state hides the white oval, so the whole circle shows the color with white
 * text. Unselected restores the oval and the colored text. createView must run before
 * setRadioButtonData, because it sets the sizes and child views that data binding uses. A click on
 * a VIP effect by a non-VIP user shows a toast instead of calling the listener.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonRadioGroupItemParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.E_FXType;

public class SingingAudioEffecButton extends CommonRadioGroupItemParent<SingingAudioEffecButton.SingingAudioEffecButtonItemLayoutItem, FrameLayout>
{
	private Context aContext = null;
	
	private SingingAudioEffecButtonItemLayoutItem mData = null;

	private ImageView mImageView  = null;
	
	private TextView mTextView = null;
	
	private int mWidth = 0;
	private int mHeight = 0;
	private int mStrokeWidth = 0;
	
    public SingingAudioEffecButton()
    {
    }
	
    public SingingAudioEffecButton(Context pContext)
    {
    	super(pContext);
    	aContext = pContext;
    }
	
    @Override
	public void createView() 
    {
		setView(new FrameLayout(getContext()));	
		mWidth = (int)getContext().getResources().getDimension(R.dimen.singing_mixing_audio_effect_button_width_height);
		mHeight = mWidth;
		mStrokeWidth = (int)getContext().getResources().getDimension(R.dimen.singing_mixing_audio_effect_button_stroke_width);
		
		getView().setLayoutParams(new FrameLayout.LayoutParams(mWidth, mHeight));
		mImageView = new ImageView(getContext());
		mImageView.setScaleType(ImageView.ScaleType.FIT_XY);		
		
		// The inner oval is mStrokeWidth smaller in each dimension; centered, it leaves a ring of
		// half that on every side, e.g. 60 and 4 give 56 with a 2px ring.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mWidth - mStrokeWidth, mHeight - mStrokeWidth);
		lp.gravity = Gravity.CENTER;
		getView().addView(mImageView, lp);	
		
		mTextView = new TextView(getContext());
		lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		mTextView.setBackgroundColor(Color.TRANSPARENT);
		getView().addView(mTextView, lp);		
	}
	
	
	@Override
	public boolean getRadioButtonState() 
	{
		return getView().isSelected();
	}

	@Override
	public boolean setRadioButtonState(boolean pState)
	{		
		getView().setSelected(pState);	
		
		if(pState){
			mImageView.setVisibility(View.GONE);
			mTextView.setTextColor(Color.WHITE);
		}
		else{
			mImageView.setVisibility(View.VISIBLE);
			
			// The text color can only be restored once data has been bound, because the color
			// comes from mData.
			if(mData != null){
				mTextView.setTextColor(mData.aColor);
			}
		}
		
		return getView().isSelected();
	}

	@Override
	public void setRadioButtonData(final SingingAudioEffecButtonItemLayoutItem pData) 
	{		
		mData = pData;
		
		// A color of 0 skips the oval shapes and the text color entirely.
		if(pData.aColor != 0){
			
			getView().setBackground(getOvalShape(pData.aColor , mWidth , mHeight));
			mImageView.setImageDrawable(getOvalShape(Color.WHITE , mWidth - mStrokeWidth, mHeight - mStrokeWidth));
			mTextView.setTextColor(pData.aColor);
		}
		
		if(pData.aFXType != null){
			mTextView.setText(getFXString(pData.aFXType));
		}
		
		// Added last, so the badge draws over the oval and label in the top-right corner.
		if(pData.aIsVip){
			addVipBadge();
		}
		
		// No click handler is installed when the item has no listener.
		if(pData.aAudioEffectChangedLister != null){
			
			getView().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// VIP status is checked at click time, so changes after binding are respected.
					if(pData.aIsVip && Manager_User.isVIP() == false){
						Tool_App.toast(LSA2.Song.Filter5.get());
						return;
					}
					
					pData.aAudioEffectChangedLister.onChanged(pData.aFXType);	
				}
			});
		}
		
		
	}
	
	/**
	 * Maps effect types to fixed labels; None and any type not listed show "OFF".
	 */
	private String getFXString(E_FXType type){
		
		String value = "OFF";
		
		switch (type) {
		case Dance:			
			value = "DANCE";
			break;
		case Pop:
			value = "POP";
			break;
		case Concert:
			value = "CONCERT";
			break;
		case User:
			value = "MY ECHO";
			break;
		}
		
		return value;
	}
	
	public void setDrawable(Drawable drawable) {
		getView().setBackground(drawable);
	}
	
	private void addVipBadge(){
		ImageView vipBadge = new ImageView(getContext());
		vipBadge.setImageResource(R.drawable.badge_vip_04);
		
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
		
		getView().addView(vipBadge, layoutParams);
	}
	
	/**
	 * Plain data holder for one button: ring and text color, effect type, VIP flag and change
	 * listener.
	 */
	public static class SingingAudioEffecButtonItemLayoutItem
	{
		public int 		aColor 						= Color.BLACK;
		public E_FXType aFXType 					= E_FXType.None;
		public boolean 	aIsVip						= false; 
		
		public SingingMixstudioAudioEffectLayout.OnAudioEffectChangedLister aAudioEffectChangedLister = null;
		
		public SingingAudioEffecButtonItemLayoutItem()
		{	
		}
		
		public SingingAudioEffecButtonItemLayoutItem(int pColor , E_FXType pFXType , boolean pIsVip , final SingingMixstudioAudioEffectLayout.OnAudioEffectChangedLister pAudioEffectChangedLister)
		{	
			aColor 						= pColor;
			aFXType 					= pFXType;
			aIsVip						= pIsVip;
			
			aAudioEffectChangedLister	= pAudioEffectChangedLister;
		}
	}


	/**
	 * The intrinsic size is set explicitly so that the background and the ImageView have a size to
	 * measure from.
	 */
	private Drawable getOvalShape(int color , int width , int height) {
		ShapeDrawable mDrawable = new ShapeDrawable (new OvalShape()); 
		
		mDrawable.getPaint().setColor( color );
		mDrawable.getPaint().setStyle( Paint.Style.FILL );

		mDrawable.setIntrinsicHeight(height);
		mDrawable.setIntrinsicWidth(width);
		
		return mDrawable;
	}
}
