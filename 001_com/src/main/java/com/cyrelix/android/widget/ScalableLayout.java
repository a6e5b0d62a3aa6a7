/*
 * Children carry boxes in scale units. On each measure the layout derives one pixels-per-unit
 * factor from its measure specs and resets each child's working box from its scale box. It then
 * grows the boxes of TextViews marked for wrap content, shifts their siblings, and turns every
 * working box into pixel margins and sizes for FrameLayout to lay out. Text sizes given in scale
 * units become pixel sizes by the same factor. Setters only store values and request a new layout.
 */
package com.cyrelix.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

// A FrameLayout that places children at boxes given in design units (scale width x scale height) and scales boxes and text sizes by its actual width / scale width.
public class ScalableLayout extends FrameLayout {
	/**
	 * The design size in units; every constructor but the last uses 100x100.
	 */
	private float mScale_Width;
	private float mScale_Height;

	public ScalableLayout(Context pContext) {
		this(pContext, 100f, 100f);
	}
	public ScalableLayout(Context pContext, AttributeSet pAttrs) {
		// The scale size here is fixed at 100x100, whatever pAttrs holds.
		super(pContext, pAttrs);
		mScale_Width = 100f;
		mScale_Height = 100f;
	}
	public ScalableLayout(Context pContext, float pScaleWidth, float pScaleHeight) {
		super(pContext);
		mScale_Width = pScaleWidth;
		mScale_Height = pScaleHeight;
	}

	public float getScaleWidth() { return mScale_Width; }
	public float getScaleHeight() { return mScale_Height; }
	public void setScaleWidth(float pScale_Width) { setScaleSize(pScale_Width, mScale_Height); }
	public void setScaleHeight(float pScale_Height) { setScaleSize(mScale_Width, pScale_Height); }
	public void setScaleSize(float pScale_Width, float pScale_Height) {
		mScale_Width = pScale_Width;
		mScale_Height = pScale_Height;
		requestLayout();
	}

	/** Which way a TextView's box grows to hold its text (see setTextView_WrapContent). */
	public enum TextView_WrapContent_Direction { Left, Right, Center_Horizontal, Bottom }

	/** A child's box in scale units; the pixel width, height and margins are worked out on each measure. */
	public static class LayoutParams extends FrameLayout.LayoutParams {
		private float mScale_Left, mScale_Top, mScale_Width, mScale_Height;
		/**
		 * -1 means there is no scaled text size; onMeasure sets only sizes of 0 or more.
		 */
		private float mScale_TextSize = -1;
		private TextView_WrapContent_Direction mWrap_Direction;
		private boolean mWrap_MoveSiblings;
		// the box after wrap-content growth, valid during a measure
		private float mLeft, mTop, mWidth, mHeight;

		public LayoutParams(float pLeft, float pTop, float pWidth, float pHeight) {
			// The pixel width and height start at 0; onMeasure overwrites the margins, size and
			// gravity on every pass.
			super(0, 0, Gravity.LEFT | Gravity.TOP);
			setScale(pLeft, pTop, pWidth, pHeight);
		}
		private void setScale(float pLeft, float pTop, float pWidth, float pHeight) {
			mScale_Left = pLeft;
			mScale_Top = pTop;
			mScale_Width = pWidth;
			mScale_Height = pHeight;
		}
		public float getScale_Width() { return mScale_Width; }
	}

	private LayoutParams getChildLayoutParams(View pChildView) {
		// Throws ClassCastException for a child added with other layout params.
		return (LayoutParams) pChildView.getLayoutParams();
	}

	public void addView(View pView, float pLeft, float pTop, float pWidth, float pHeight) {
		addView(pView, new LayoutParams(pLeft, pTop, pWidth, pHeight));
	}

	public void moveChildView(View pChildView, float pLeft, float pTop) {
		LayoutParams lLP = getChildLayoutParams(pChildView);
		moveChildView(pChildView, pLeft, pTop, lLP.mScale_Width, lLP.mScale_Height);
	}

	public void moveChildView(View pChildView, float pLeft, float pTop, float pWidth, float pHeight) {
		LayoutParams lLP = getChildLayoutParams(pChildView);
		lLP.setScale(pLeft, pTop, pWidth, pHeight);
		// Setting the same params object again makes the child request a new layout, so the new
		// box takes effect.
		pChildView.setLayoutParams(lLP);
	}

	public ImageView addNewImageView(float pLeft, float pTop, float pWidth, float pHeight) {
		return addNewImageView((Drawable) null, pLeft, pTop, pWidth, pHeight);
	}

	public ImageView addNewImageView(int pResID, float pLeft, float pTop, float pWidth, float pHeight) {
		ImageView ret = addNewImageView((Drawable) null, pLeft, pTop, pWidth, pHeight);
		ret.setImageResource(pResID);
		return ret;
	}

	public ImageView addNewImageView(Drawable pDrawable, float pLeft, float pTop, float pWidth, float pHeight) {
		return addNewImageView(pDrawable, pLeft, pTop, pWidth, pHeight, false);
	}

	public ImageView addNewImageView(Drawable pDrawable, float pLeft, float pTop, float pWidth, float pHeight, boolean pDuplicateState) {
		ImageView ret = new ImageView(getContext());
		ret.setImageDrawable(pDrawable);
		// FIT_XY makes the image fill its scaled box.
		ret.setScaleType(ImageView.ScaleType.FIT_XY);
		ret.setDuplicateParentStateEnabled(pDuplicateState);
		addView(ret, pLeft, pTop, pWidth, pHeight);
		return ret;
	}

	public TextView addNewTextView(String pText, float pScale_TextSize, float pLeft, float pTop, float pWidth, float pHeight) {
		TextView ret = new TextView(getContext());
		ret.setText(pText);
		addView(ret, pLeft, pTop, pWidth, pHeight);
		// The text size is set after addView because setScale_TextSize reads the child's
		// LayoutParams.
		setScale_TextSize(ret, pScale_TextSize);
		return ret;
	}

	/** The text size in scale units; the TextView must be a child added with a scale box. */
	public void setScale_TextSize(TextView pTextView, float pScale_TextSize) {
		getChildLayoutParams(pTextView).mScale_TextSize = pScale_TextSize;
		requestLayout();
	}

	/**
	 * The TextView's box grows to hold its text in the given direction (never shrinking below the box given).
	 * With pMoveSiblings, children past the grown edge move by the growth; for Bottom, children spanning
	 * that edge grow with it and this layout grows taller by the same amount.
	 */
	public void setTextView_WrapContent(TextView pTextView, TextView_WrapContent_Direction pDirection, boolean pMoveSiblings) {
		LayoutParams lLP = getChildLayoutParams(pTextView);
		lLP.mWrap_Direction = pDirection;
		lLP.mWrap_MoveSiblings = pMoveSiblings;
		// a TextView with a fixed box doesn't ask for a new layout when its text changes, so ask for it here
		pTextView.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence pS, int pStart, int pCount, int pAfter) {}
			@Override public void onTextChanged(CharSequence pS, int pStart, int pBefore, int pCount) {}
			@Override public void afterTextChanged(Editable pS) { requestLayout(); }
		});
		requestLayout();
	}

	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
		int lWMode = MeasureSpec.getMode(pWidthMeasureSpec), lWSize = MeasureSpec.getSize(pWidthMeasureSpec);
		int lHMode = MeasureSpec.getMode(pHeightMeasureSpec), lHSize = MeasureSpec.getSize(pHeightMeasureSpec);
		float lFactor = 1f;
		// Width drives the factor when it is exact, or when it is at most and the height is not
		// exact. Otherwise a given height drives it, and with neither the factor stays 1. For
		// example, an exact width of 1080 with a scale width of 360 gives factor 3.
		if (lWMode == MeasureSpec.EXACTLY || (lWMode == MeasureSpec.AT_MOST && lHMode != MeasureSpec.EXACTLY))
			lFactor = lWSize / mScale_Width;
		else if (lHMode != MeasureSpec.UNSPECIFIED && mScale_Height > 0)
			lFactor = lHSize / mScale_Height;

		for (int i = 0; i < getChildCount(); i++) {
			View lChild = getChildAt(i);
			if (!(lChild.getLayoutParams() instanceof LayoutParams))
				continue;
			LayoutParams lLP = getChildLayoutParams(lChild);
			// The working box starts again from the scale box on every measure, so growth from an
			// earlier pass never piles up.
			lLP.mLeft = lLP.mScale_Left;
			lLP.mTop = lLP.mScale_Top;
			lLP.mWidth = lLP.mScale_Width;
			lLP.mHeight = lLP.mScale_Height;
			// The pixel text size is set before the wrap measure below, so that measure uses the
			// scaled font.
			if (lLP.mScale_TextSize >= 0 && lChild instanceof TextView)
				((TextView) lChild).setTextSize(TypedValue.COMPLEX_UNIT_PX, lLP.mScale_TextSize * lFactor);
		}

		float lExtraHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View lChild = getChildAt(i);
			// A factor of 0 or less is skipped because growth divides the measured size by the
			// factor.
			if (!(lChild.getLayoutParams() instanceof LayoutParams) || getChildLayoutParams(lChild).mWrap_Direction == null || lChild.getVisibility() == GONE || lFactor <= 0)
				continue;
			LayoutParams lLP = getChildLayoutParams(lChild);
			lChild.forceLayout(); // skip the measure cache: the text may have changed without a new layout request
			float lOldLeft = lLP.mLeft, lOldRight = lLP.mLeft + lLP.mWidth, lOldBottom = lLP.mTop + lLP.mHeight, lDelta;
			if (lLP.mWrap_Direction == TextView_WrapContent_Direction.Bottom) {
				// Bottom measures at the box's pixel width with a free height. The growth in units
				// is the measured height over the factor minus the box height, and never negative.
				// For example, factor 3, box height 20 and a measured 90 px give 30 units, so the
				// delta is 10.
				lChild.measure(MeasureSpec.makeMeasureSpec(Math.round(lLP.mWidth * lFactor), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				lDelta = Math.max(0, lChild.getMeasuredHeight() / lFactor - lLP.mHeight);
				lLP.mHeight += lDelta;
			} else {
				// The other directions keep the height and free the width. Left moves the box left
				// by the whole growth, Center_Horizontal by half, and Right keeps its left edge.
				lChild.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(Math.round(lLP.mHeight * lFactor), MeasureSpec.EXACTLY));
				lDelta = Math.max(0, lChild.getMeasuredWidth() / lFactor - lLP.mWidth);
				lLP.mWidth += lDelta;
				if (lLP.mWrap_Direction == TextView_WrapContent_Direction.Left)
					lLP.mLeft -= lDelta;
				else if (lLP.mWrap_Direction == TextView_WrapContent_Direction.Center_Horizontal)
					lLP.mLeft -= lDelta / 2;
			}
			if (!lLP.mWrap_MoveSiblings || lDelta == 0)
				continue;
			// Siblings are tested against this child's edges from before its growth, and their
			// working boxes are changed in place. A later wrapped child therefore starts from
			// boxes already moved by earlier ones.
			for (int j = 0; j < getChildCount(); j++) {
				if (j == i || !(getChildAt(j).getLayoutParams() instanceof LayoutParams))
					continue;
				LayoutParams lOther = getChildLayoutParams(getChildAt(j));
				switch (lLP.mWrap_Direction) {
					case Bottom:
						// Children starting at or below the old bottom move down. Those starting
						// above it but reaching it stretch instead.
						if (lOther.mTop >= lOldBottom)
							lOther.mTop += lDelta;
						else if (lOther.mTop + lOther.mHeight >= lOldBottom)
							lOther.mHeight += lDelta;
						break;
					case Right:
						if (lOther.mLeft >= lOldRight)
							lOther.mLeft += lDelta;
						break;
					case Left:
						// Only children lying wholly left of the old left edge move.
						if (lOther.mLeft + lOther.mWidth <= lOldLeft)
							lOther.mLeft -= lDelta;
						break;
					case Center_Horizontal:
						// Half the growth on each side matches the child growing by half to the
						// left and half to the right.
						if (lOther.mLeft >= lOldRight)
							lOther.mLeft += lDelta / 2;
						else if (lOther.mLeft + lOther.mWidth <= lOldLeft)
							lOther.mLeft -= lDelta / 2;
						break;
				}
			}
			// Only Bottom growth adds to the layout's height; horizontal growth leaves the width
			// unchanged.
			if (lLP.mWrap_Direction == TextView_WrapContent_Direction.Bottom)
				lExtraHeight += lDelta;
		}

		for (int i = 0; i < getChildCount(); i++) {
			if (!(getChildAt(i).getLayoutParams() instanceof LayoutParams))
				continue;
			LayoutParams lLP = getChildLayoutParams(getChildAt(i));
			// Width and height are differences of rounded edges, not rounded sizes, so boxes that
			// touch in units touch in pixels. For example, factor 1.5, left 1 and width 1 give
			// margin 2 and width round(3)-2=1.
			lLP.leftMargin = Math.round(lLP.mLeft * lFactor);
			lLP.topMargin = Math.round(lLP.mTop * lFactor);
			lLP.width = Math.round((lLP.mLeft + lLP.mWidth) * lFactor) - lLP.leftMargin;
			lLP.height = Math.round((lLP.mTop + lLP.mHeight) * lFactor) - lLP.topMargin;
			lLP.gravity = Gravity.LEFT | Gravity.TOP;
		}

		// resolveSize lets the parent's spec cap or fix the size. The height adds the Bottom
		// growth of all wrapped children.
		int lWidth = resolveSize(Math.round(mScale_Width * lFactor), pWidthMeasureSpec);
		int lHeight = resolveSize(Math.round((mScale_Height + lExtraHeight) * lFactor), pHeightMeasureSpec);
		// FrameLayout then measures each child from the pixel width, height and margins set above.
		super.onMeasure(MeasureSpec.makeMeasureSpec(lWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(lHeight, MeasureSpec.EXACTLY));
	}
}
