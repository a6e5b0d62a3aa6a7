/*
 * Lays out child views on a fixed design canvas, 480 by 480 by default, and rescales them to the
 * space the parent gives. Each add method creates or takes a view, stores its design rectangle in
 * a view tag, records it in mViews and adds it to the frame. Text sizes are kept the same way, as
 * tags in design pixels. On each measure pass, onMeasure picks a size that keeps the canvas ratio
 * and derives one scale factor from the width. It then rewrites each recorded child's layout
 * params and text size from its tags.
 */
package com.cyrelix.lib.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.R;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

public class JMAbsolView480 extends FrameLayout
{
	
	/**
	 * Design canvas size used when none is given; child coordinates and text sizes are expressed
	 * in these units.
	 */
	public static final float Default_Width = 480;
	public static final float Default_Height = 480;
	
	/**
	 * View의 기본 크기를 변경한다.<br>
	 * JMAbsolView는 좌표값들을 사용하므로 View가 그려지기 전에 설정해야 한다.<br>
	 * 기본값 (480, 480)
	 * @param pWidth
	 * @param pHeight
	 */
	public JMAbsolView480(Context pContext, float pWidth, float pHeight) {
		super(pContext);
		// Each setter recomputes the height-to-width ratio, so after both calls it is
		// pHeight/pWidth, e.g. 480/320 = 1.5 for a 320 wide, 480 high canvas.
		setInitialWidth(pWidth);
		setHeight(pHeight);
		// Fills the parent's width and asks for wrap-content height, which onMeasure resolves from
		// the width and ratio.
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
	}
	
	public JMAbsolView480(Context pContext, float pWidth) {
		super(pContext);
		// Only the design height is set here; the design width keeps its 480 default, so passing
		// 720 gives a ratio of 720/480 = 1.5.
		setHeight(pWidth);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
	
	public void addChildView(View pNewView, float pLeft, float pTop, float pWidth, float pHeight)
	{
		// The rectangle is kept in design units in the view's tag; onMeasure reads it and
		// moveChildView edits the same object.
		pNewView.setTag(Tag_DestRect_RectF, new RectF(pLeft, pTop, pLeft + pWidth, pTop + pHeight));
		// Only views recorded here are rescaled in onMeasure; children added straight through
		// addView keep their own params.
		mViews.add(pNewView);
		// These params hold the unscaled design size; the next measure pass overwrites width,
		// height and margins.
		addView(pNewView, new LayoutParams((int)pWidth, (int)pHeight, Gravity.TOP | Gravity.LEFT));
	}
	
	public JMVector<View> mViews = new JMVector<View>();
	public float getInitialHeight() {
		return mHeight;
	}

	public float getInitialWidth() {
		return mInitialWidth;
	}
	
	public EditText addNewEditText(float pTextSize, float pLeft, float pTop, float pWidth, float pHeight)
	{
		EditText lNewEditText = new EditText(getContext());
		
		// Stores the design size in a tag instead of applying it; the real pixel size is set
		// during measure.
		setTextSize(lNewEditText, pTextSize);
		lNewEditText.setGravity(Gravity.CENTER);
		lNewEditText.setTextColor(Color.BLACK);
		
		addChildView(lNewEditText, pLeft, pTop, pWidth, pHeight);
		return lNewEditText;
	}
	
	/**
	 * ImageView를 만들어 화면에 추가하고 반환한다.<br>
	 * ImageView는 기본적으로 투명한 경우가 많으므로 Duplicate기능을 끊어둔다.<br>
	 * @param pLeft
	 * @param pTop
	 * @param pWidth
	 * @param pHeight
	 * @return
	 */
	public ImageView addNewImageView(float pLeft, float pTop, float pWidth, float pHeight)
	{
		// The cast selects the Drawable overload, so the view is added with no image.
		return addNewImageView((Drawable)null, pLeft, pTop, pWidth, pHeight);
	}
	
	public ImageView addNewImageView(Bitmap pNewBitmap, float pLeft, float pTop, float pWidth, float pHeight)
	{
		return addNewImageView(new BitmapDrawable(getResources(), pNewBitmap), pLeft, pTop, pWidth, pHeight);
	}
	
	public ImageView addNewImageView(Drawable pNewDrawable, float pLeft, float pTop, float pWidth, float pHeight)
	{
		return addNewImageView(pNewDrawable, pLeft, pTop, pWidth, pHeight, false);
	}
	
	public ImageView addNewImageView(Drawable pNewDrawable, float pLeft, float pTop, float pWidth, float pHeight, boolean pDuplicateState)
	{
		ImageView lNewImageView = new ImageView(getContext());
		
		lNewImageView.setImageDrawable(pNewDrawable);
		// FIT_XY stretches the image to fill the scaled rectangle, ignoring the image's own aspect
		// ratio.
		lNewImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// When false, the image view does not take pressed or selected states from this frame.
		lNewImageView.setDuplicateParentStateEnabled(pDuplicateState);
		
		addChildView(lNewImageView, pLeft, pTop, pWidth, pHeight);
		
		return lNewImageView;
	}
	
	public ImageView addNewImageView(int pResId, float pLeft, float pTop, float pWidth, float pHeight)
	{
		return addNewImageView(pResId, pLeft, pTop, pWidth, pHeight, false);
	}
	
	public ImageView addNewImageView(int pResId, float pLeft, float pTop, float pWidth, float pHeight, boolean pDuplicateParentState)
	{
		
		BitmapDrawable lNewImageDrawable = null;
		try
		{
			BitmapFactory.Options lNewOptions = new BitmapFactory.Options();
			// ARGB_8888 keeps full color and alpha in the decoded bitmap.
			lNewOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			lNewImageDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), pResId, lNewOptions));
		}catch (Throwable e) 
		{
			// Any failure, including running out of memory, is logged and leaves the drawable
			// null, so an empty image view is still added at the rectangle.
			JMLog.ex(e);
		}
		
		return addNewImageView(lNewImageDrawable, pLeft, pTop, pWidth, pHeight, pDuplicateParentState);
	}
	
	public TextView addNewTextView(String pText, float pTextSize, float pLeft, float pTop, float pWidth, float pHeight)
	{
		return addNewTextView(pText, pTextSize, pLeft, pTop, pWidth, pHeight, false);
	}
	public TextView addNewTextView(String pText, float pTextSize, float pLeft, float pTop, float pWidth, float pHeight, boolean pDuplicateParentState)
	{
		TextView lNewTextView = new TextView(getContext());
		
		setTextSize(lNewTextView, pTextSize);
		lNewTextView.setText(pText);
		lNewTextView.setGravity(Gravity.CENTER);
		lNewTextView.setTextColor(Color.BLACK);
		lNewTextView.setDuplicateParentStateEnabled(pDuplicateParentState);
		
		addChildView(lNewTextView, pLeft, pTop, pWidth, pHeight);
		
		return lNewTextView;
	}
	
	public void moveChildView(View pMoveView, float pLeft, float pTop)
	{
		// Requires a view added through addChildView; otherwise the tag is null and this throws.
		// offsetTo keeps the stored width and height.
		RectF lDestRect = ((RectF)pMoveView.getTag(Tag_DestRect_RectF));
		lDestRect.offsetTo(pLeft, pTop);
		// The rectangle is only data; requestLayout leads to onMeasure, which turns it into new
		// margins.
		requestLayout();
	}
	
	public void moveChildView(View pMoveView, float pLeft, float pTop, float pWidth, float pHeight)
	{
		RectF lDestRect = ((RectF)pMoveView.getTag(Tag_DestRect_RectF));
		// Edits the stored rectangle in place, converting width and height into right and bottom
		// edges.
		lDestRect.left = pLeft;
		lDestRect.top = pTop;
		lDestRect.right = pLeft + pWidth;
		lDestRect.bottom = pTop + pHeight;
		requestLayout();
	}
	
	public void setTextSize(TextView pTextView, float pTextSizePX)
	{
		// The size is in design pixels and is multiplied by the current scale in onMeasure, e.g.
		// 24 at scale 2.25 becomes 54 px.
		pTextView.setTag(Tag_TextSize_PX_Float, pTextSizePX);
	}
	
	@Override
	public void onDetachedFromWindow() {

		super.onDetachedFromWindow();
	}
	
	/**
	 * Resource ids used as view tag keys, so these values travel with each child view.
	 */
	public static final int Tag_TextSize_PX_Float = R.id.JMAbsolView480_TextSize_PX;
	public static final int Tag_DestRect_RectF = R.id.JMAbsolView480_RectF;
	
	public float mHeight = Default_Height;
	/**
	 * Design height divided by design width; both setters recompute it from the two fields.
	 */
	public float mRatioOfWidthHeight = Default_Height/Default_Width;
	public float mInitialWidth = Default_Width;
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		log("onMeasure ================ Start " + toString());
		
		float lWidth = 0f;
		float lHeight = 0f;
		
		//make default width
	    int lMaxHeight = 0;
		// Width comes from the parent's size when the parent gives one, and from the design width
		// when unspecified.
		int lSpecWidthMode = MeasureSpec.getMode(widthMeasureSpec);
		int lSpecWidthSize = MeasureSpec.getSize(widthMeasureSpec);
		int lSpecHeightMode = MeasureSpec.getMode(heightMeasureSpec);
		int lSpecHeightSize = MeasureSpec.getSize(heightMeasureSpec);
		switch (lSpecWidthMode)
		{
		case MeasureSpec.AT_MOST :
			log("  onMeasure Width AtMost " +lWidth + " = min(" + mInitialWidth + ", " + lSpecWidthSize + ")");
			lWidth = lSpecWidthSize;
			break;
		case MeasureSpec.EXACTLY:
			log("  onMeasure Width Exactly " +lWidth + " = min(" + mInitialWidth + ", " + lSpecWidthSize + ")");
			lWidth = lSpecWidthSize;
			break;
		case MeasureSpec.UNSPECIFIED:
			log("  onMeasure Width Unspecified " +lWidth +" = " + mInitialWidth);
			lWidth = mInitialWidth;
			break;
		}
		
		// Height follows width times ratio, capped by the parent's size for AT_MOST and EXACTLY.
		switch (lSpecHeightMode)
		{
		case MeasureSpec.AT_MOST : 
			lMaxHeight = lSpecHeightSize;
			lHeight = Math.min(lWidth*mRatioOfWidthHeight, lMaxHeight);
			log("  onMeasure Height AtMost " + lHeight + " = min(" + lWidth*mRatioOfWidthHeight + ", " + lMaxHeight + ")");
			break;
		case MeasureSpec.EXACTLY:
			lHeight = Math.min(lWidth*mRatioOfWidthHeight, lSpecHeightSize);
			log("  onMeasure Height Exactly " +lHeight + ", " + lSpecHeightSize);
			break;
		case MeasureSpec.UNSPECIFIED:
			lHeight = lWidth*mRatioOfWidthHeight;
			log("  onMeasure Height Unspecified " +lHeight + " = " + lWidth + "*" + mRatioOfWidthHeight);
			break;
		default:
			break;
		}
		// If the height was capped, the width shrinks to keep the canvas ratio. E.g. exact width
		// 1080, height at most 900, ratio 1 gives height 900 and width 900.
		if(lHeight/mRatioOfWidthHeight < lWidth)
		{
			log("  onMeasure Height Exactly Replace Width " + lWidth + " to " + lHeight/mRatioOfWidthHeight);
			lWidth = lHeight/mRatioOfWidthHeight;
		}
		
		//스크린 크기 480를 기준으로 각각의 Rect를 변경하자.
		float lScale = lWidth/mInitialWidth;
		//weight값사용하면 위쪽 간격이 너무 커진다. top만 미들로 하자...
		float lTopMarginFromWeight = (lHeight - (lWidth*mRatioOfWidthHeight))/4;
		
		// Scale is width over design width, 900/480 = 1.875 in the example above, and applies to
		// positions, sizes and text alike. The top offset is a quarter of any height left beyond
		// width times ratio.
		log("  onMeasure (" + lWidth + "," + lHeight + ") Ratio:" + mRatioOfWidthHeight + " Scale:" + lScale + " lTopMarginFromWeight:" + lTopMarginFromWeight);
		// Only recorded children are visited; each needs the rectangle tag and the FrameLayout
		// params set by addChildView.
		for(View lView : mViews)
		{
			RectF lDestRect = (RectF)lView.getTag(Tag_DestRect_RectF);
			LayoutParams lParams = (LayoutParams)lView.getLayoutParams();
			// Truncating and then adding one pixel keeps each scaled size above its exact value; a
			// 100 by 40 rect at 1.875 gives 188 by 76.
			lParams.width = (int)(lDestRect.width()*lScale) + 1;
			lParams.height = (int)(lDestRect.height()*lScale) + 1;
			// Margins place the child, rounded to the nearest pixel; right and bottom stay zero
			// because the gravity is top-left.
			lParams.setMargins(Math.round(lDestRect.left*lScale), Math.round(lDestRect.top*lScale+lTopMarginFromWeight),0, 0);
			
			log("  " + lView.toString() +  " "
								 + String.format("(%f, %f, %f, %f)", lDestRect.left, lDestRect.top, lDestRect.width(), lDestRect.height())
								 + "->"
								 + String.format("(%d, %d, %d, %d)", lParams.leftMargin, lParams.topMargin, lParams.width, lParams.height)
								 );
			lView.setLayoutParams(lParams);
			
			//set textSize
			if(lView instanceof TextView)
			{
				// Views with no stored size keep whatever text size they already have.
				if(lView.getTag(Tag_TextSize_PX_Float) != null)
				{
					((TextView)lView).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((Float)lView.getTag(Tag_TextSize_PX_Float)).floatValue()*lScale);
				}
			}else if(lView instanceof EditText)
			{
				if(lView.getTag(Tag_TextSize_PX_Float) != null)
				{
					((EditText)lView).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((Float)lView.getTag(Tag_TextSize_PX_Float)).floatValue()*lScale);
				}
			}
		}
		
		log("onMeasure ================ End   " + toString());
		//최종 크기는 setMeasuredDimension으로 정한다.
		super.onMeasure(MeasureSpec.makeMeasureSpec(Math.round(lWidth), lSpecWidthMode), MeasureSpec.makeMeasureSpec(Math.round(lHeight), lSpecHeightMode));
		setMeasuredDimension(Math.round(lWidth), Math.round(lHeight));

	}
	
	public void setHeight(float pHeight) {
		this.mHeight = pHeight;
		// Recomputes the ratio from the new height and the current design width; invalidate only
		// asks for a redraw.
		this.mRatioOfWidthHeight = pHeight/mInitialWidth;
		invalidate();
	}

	public void setInitialWidth(float pInitialWidth) {
		this.mInitialWidth = pInitialWidth;
		this.mRatioOfWidthHeight = mHeight/pInitialWidth;
		invalidate();
	}
	
	public boolean mLog = false;
	public String mLogTag = "";
	
	public void setLoggable()
	{
		// Turns logging on with an empty tag, so messages are labeled by hash code.
		setLoggable("");
	}
	
	public void setLoggable(String pTag)
	{
		mLog = true;
		mLogTag = pTag;
	}
	
	public void log(String pMsg)
	{
		if(mLog)
		{
			// An empty tag falls back to the hash code in eight hex digits, which tells instances
			// apart in the log.
			if(mLogTag.length() > 0)
			{
				JMLog.e(String.format("%s] %s", mLogTag, pMsg));
			}else
			{
				JMLog.e(String.format("AbsolView%08X] %s", hashCode(), pMsg));
			}
		}
	}
}
