/*
 * Wraps a ScalableLayout in the MLCommonView framework so screens can build fixed-coordinate
 * layouts whose children are placed in the pivot width and height units given at construction. The
 * anonymous ScalableLayout first runs its own measure, draw, detach and size-change behavior and
 * then forwards each event to an overridable onML hook. It also tracks a selected flag and adds
 * the selected drawable state to its state set. The add methods create ML-wrapped or plain child
 * views, place them through the inner layout's addView with scale coordinates, and return them for
 * further setup. The style passed to the constructor is applied last, after the inner view is
 * installed.
 */
package com.sm1.EverySing.ui.view;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;

public class MLScalableLayout extends MLCommonView<ScalableLayout> {
	/**
	 * Prefixes each message with the class name and writes it through JMLog.e, so it logs at error
	 * level; subclasses in this package, such as the seek bar, call it too.
	 */
	static void log(String pLog) {
		JMLog.e("MLScalableLayout] " + pLog);
	}

	/**
	 * @param pMLContent
	 * @param pInitialWidth
	 * 			: The Width Value which you consider as PivotWidth.
	 * @param pInitialHeight
	 * 			: The Height Value which you consider as PivotHeight.
	 */
	public MLScalableLayout(MLContent pMLContent, float pInitialWidth, float pInitialHeight) {
		// Uses the Default style, whose style method does nothing.
		this(pMLContent, MLAbsolView_Style.Default, pInitialWidth, pInitialHeight);
	}
	
	/**
	 * @param pMLContent
	 * @param pStyle
	 * @param pInitialWidth
	 * 			: The Width Value which you consider as PivotWidth.
	 * @param pInitialHeight
	 * 			: The Height Value which you consider as PivotHeight.
	 */
	public MLScalableLayout(MLContent pMLContent, MLAbsolView_Style pStyle, float pInitialWidth, float pInitialHeight) {
		super(pMLContent);
		// The pivot size set here defines the coordinate space for every child added later, so a
		// child at left 0 and width equal to pInitialWidth spans the full layout.
		setView(new ScalableLayout(getMLActivity(), pInitialWidth, pInitialHeight) {
			// Mirrors the selection so that setSelected refreshes the drawable state only on a
			// real change, and so that onCreateDrawableState knows whether to add state_selected.
			private boolean mIsSelected = false;
			@Override
			protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
				// The superclass runs first, so the hook sees the measured dimensions that were
				// just set.
				super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
				onMLMeasure();
			}
			@Override
			protected void onDraw(Canvas pCanvas) {
				super.onDraw(pCanvas);
				// The hook draws after the layout, so anything it paints appears on top.
				onMLDraw(pCanvas);
			}
			@Override
			protected void onDetachedFromWindow() {
				super.onDetachedFromWindow();
				onMLDetachedFromWindow();
			}
			@Override
			protected void onSizeChanged(int pW, int pH, int pOldw, int pOldh) {
				super.onSizeChanged(pW, pH, pOldw, pOldh);
				onMLSizeChanged(pW, pH, pOldw, pOldh);
			}
			@Override
			public void setSelected(boolean pIsSelected) {
				super.setSelected(pIsSelected);
				if(mIsSelected != pIsSelected) {
					mIsSelected = pIsSelected;
					// Makes the framework call onCreateDrawableState again, which adds or drops
					// the selected state.
					refreshDrawableState();
				}
			}
			@Override
			public int[] onCreateDrawableState(int extraSpace) {
				// Asks for one extra slot so that mergeDrawableStates has a free entry to write
				// state_selected into.
				final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
				if (mIsSelected) {
					mergeDrawableStates(drawableState, new int[] {android.R.attr.state_selected});
				}
				return drawableState;
			}
		});
		// Runs after setView, so a style can work on the finished inner view.
		pStyle.style(this);
	}

	//====================================================================================
	// Runtime listener methods
	//====================================================================================

	protected void onMLMeasure() {}

	/**
	 * Empty by default; subclasses override these hooks instead of subclassing the inner
	 * ScalableLayout.
	 */
	protected void onMLDraw(Canvas pCanvas) {}

	protected void onMLDetachedFromWindow() {}

	/**
	 * Receives the new and old sizes in pixels, exactly as passed to onSizeChanged.
	 */
	protected void onMLSizeChanged(int pW, int pH, int pOldw, int pOldh) {}

	//====================================================================================
	// add & remove
	//====================================================================================

	/**
	 * @param pFontSize
	 * 			: scale_value
	 * @param pLeft
	 * 			: scale_value
	 * @param pTop
	 * 			: scale_value
	 * @param pWidth
	 * 			: scale_value
	 * @param pHeight
	 * 			: scale_value
	 * @return MLEditText
	 */
	public MLEditText addNewEditText(float pFontSize, float pLeft, float pTop, float pWidth, float pHeight) {
		MLEditText ret = new MLEditText(getMLContent());
		// Position, size and font size are all in scale units, so the field and its text grow and
		// shrink together with the layout.
		getView().addView(ret.getView(), pLeft, pTop, pWidth, pHeight);
		getView().setScale_TextSize(ret.getView(), pFontSize);
		return ret;
	}

	/**
	 * @param pFontSize
	 * 			: scale_value
	 * @param pLeft
	 * 			: scale_value
	 * @param pTop
	 * 			: scale_value
	 * @param pWidth
	 * 			: scale_value
	 * @param pHeight
	 * 			: scale_value
	 * @return MLTextView
	 */
	public MLTextView addNewTextView(String pText, float pFontSize, float pLeft, float pTop, float pWidth, float pHeight) {
		// Duplicate state defaults to false, so the text view keeps its own pressed and selected
		// states instead of copying this layout's.
		return addNewTextView(pText, pFontSize, pLeft, pTop, pWidth, pHeight, false);
	}

	/**
	 * @param pFontSize
	 * 			: scale_value
	 * @param pLeft
	 * 			: scale_value
	 * @param pTop
	 * 			: scale_value
	 * @param pWidth
	 * 			: scale_value
	 * @param pHeight
	 * 			: scale_value
	 * @param pDuplicateState
	 * @return MLTextView
	 */
	public MLTextView addNewTextView(String pText, float pFontSize, float pLeft, float pTop, float pWidth, float pHeight, boolean pDuplicateState) {
		MLTextView ret = new MLTextView(getMLContent());
		// When this is true, the child takes its drawable state from this layout, so for example
		// it shows the selected look that onCreateDrawableState adds.
		ret.getView().setDuplicateParentStateEnabled(pDuplicateState);
		getView().addView(ret.getView(), pLeft, pTop, pWidth, pHeight);
		getView().setScale_TextSize(ret.getView(), pFontSize);
		ret.setText(pText);
		return ret;
	}

	/**
	 * Adds any view at a position and size given in scale units; the ML image adders also go
	 * through this method.
	 */
	public void addView(View pView, float pLeft, float pTop, float pWidth, float pHeight) {
		getView().addView(pView, pLeft, pTop, pWidth, pHeight);
	}

	public MLImageView addNewImageView(float pLeft, float pTop, float pWidth, float pHeight) {
		// Starts with no image; one can be set later on the returned MLImageView.
		return addNewImageView((Drawable)null, pLeft, pTop, pWidth, pHeight);
	}

	public MLImageView addNewImageView(int pResID, float pLeft, float pTop, float pWidth, float pHeight) {
		return addNewImageView(pResID, pLeft, pTop, pWidth, pHeight, false);
	}

	public MLImageView addNewImageView(int pResID, float pLeft, float pTop, float pWidth, float pHeight, boolean pDuplicateState) {
		// The resource is wrapped in an RD_Resource that is also set to FIT_XY before it reaches
		// the Drawable overload.
		return addNewImageView(new RD_Resource(pResID).setScaleType(ImageView.ScaleType.FIT_XY), pLeft, pTop, pWidth, pHeight, pDuplicateState);
	}

	public MLImageView addNewImageView(Drawable pDrawable, float pLeft, float pTop, float pWidth, float pHeight) {
		return addNewImageView(pDrawable, pLeft, pTop, pWidth, pHeight, false);
	}

	/**
	 * @param pDrawable
	 * @param pLeft
	 * 			: scale_value
	 * @param pTop
	 * 			: scale_value
	 * @param pWidth
	 * 			: scale_value
	 * @param pHeight
	 * 			: scale_value
	 * @param pDuplicateState
	 * @return MLImageView
	 */
	public MLImageView addNewImageView(Drawable pDrawable, float pLeft, float pTop, float pWidth, float pHeight, boolean pDuplicateState) {
		MLImageView ret = new MLImageView(getMLContent());
		ret.setImageDrawable(pDrawable);
		ret.getView().setDuplicateParentStateEnabled(pDuplicateState);
		// FIT_XY stretches the drawable to fill the given box and ignores its aspect ratio.
		ret.getView().setScaleType(ImageView.ScaleType.FIT_XY);
		addView(ret.getView(), pLeft, pTop, pWidth, pHeight);
		return ret;
	}

	/**
	 * The deprecated variants return a plain ImageView instead of an MLImageView wrapper;
	 * MLSeekBar still builds its pieces with the resource-id form.
	 */
	@Deprecated
	public ImageView addNewImageView_Old(final float pLeft, final float pTop, final float pWidth, final float pHeight) {
		ImageView ret = getView().addNewImageView(pLeft, pTop, pWidth, pHeight);
		ret.setScaleType(ImageView.ScaleType.FIT_XY);
		return ret;
	}

	/**
	 * @param pResID
	 * 			: resource_id
	 * @param pLeft
	 * 			: scale_value
	 * @param pTop
	 * 			: scale_value
	 * @param pWidth
	 * 			: scale_value
	 * @param pHeight
	 * 			: scale_value
	 * @return ImageView
	 */
	@Deprecated
	public ImageView addNewImageView_Old(final int pResID, final float pLeft, final float pTop, final float pWidth, final float pHeight) {
		return addNewImageView_Old(pResID, pLeft, pTop, pWidth, pHeight, false);
	}

	/**
	 * @param pResID
	 * 			: resource_id
	 * @param pLeft
	 * 			: scale_value
	 * @param pTop
	 * 			: scale_value
	 * @param pWidth
	 * 			: scale_value
	 * @param pHeight
	 * 			: scale_value
	 * @param pDuplicateState
	 * @return ImageView
	 */
	@Deprecated
	public ImageView addNewImageView_Old(final int pResID, final float pLeft, final float pTop, final float pWidth, final float pHeight, final boolean pDuplicateState) {
		// Builds the ImageView directly, unlike the Drawable variants, which ask the inner
		// layout's addNewImageView to create it.
		ImageView ret = new ImageView(getMLActivity());
		ret.setImageDrawable(new RD_Resource(pResID).setScaleType(ImageView.ScaleType.FIT_XY));
		ret.setDuplicateParentStateEnabled(pDuplicateState);
		ret.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(ret, pLeft, pTop, pWidth, pHeight);
		return ret;
	}

	@Deprecated
	public ImageView addNewImageView_Old(Drawable pDrawable, final float pLeft, final float pTop, final float pWidth, final float pHeight) {
		ImageView ret = getView().addNewImageView(pDrawable, pLeft, pTop, pWidth, pHeight);
		ret.setScaleType(ImageView.ScaleType.FIT_XY);
		return ret;
	}

	@Deprecated
	public ImageView addNewImageView_Old(Drawable pDrawable, final float pLeft, final float pTop, final float pWidth, final float pHeight, final boolean pDuplicateState) {
		ImageView ret = getView().addNewImageView(pDrawable, pLeft, pTop, pWidth, pHeight, pDuplicateState);
		ret.setScaleType(ImageView.ScaleType.FIT_XY);
		return ret;
	}

	/**
	 * @param pChildView
	 * @param pLeft
	 * 			: scale_value
	 * @param pTop
	 * 			: scale_value
	 */
	public void moveChildView(View pChildView, float pLeft, float pTop) {
		// The new position is in scale units; the five-argument overload also changes the child's
		// width and height.
		getView().moveChildView(pChildView, pLeft, pTop);
	}

	public void moveChildView(View pChildView, float pLeft, float pTop, float pWidth, float pHeight) {
		getView().moveChildView(pChildView, pLeft, pTop, pWidth, pHeight);
	}

	//===========================================================================
	// Additional methods
	//===========================================================================

	public void setScaleWidth(float pScale_Width) {
		getView().setScaleWidth(pScale_Width);
	}

	public void setScaleHeight(float pScale_Height) {
		getView().setScaleHeight(pScale_Height);
	}

	/**
	 * @param pTextView
	 * @param pScale_TextSize
	 */
	public void setScale_TextSize(TextView pTextView, float pScale_TextSize) {
		getView().setScale_TextSize(pTextView, pScale_TextSize);
	}

	/**
	 * These getters read the current scale values from the inner layout, not the initial values
	 * given to the constructor.
	 */
	public float getScaleWidth() {
		return getView().getScaleWidth();
	}

	public float getScaleHeight() {
		return getView().getScaleHeight();
	}

	//============================================================================
	// Styler
	//============================================================================

	public enum MLAbsolView_Style implements IMLViewStyle<MLScalableLayout> {
		/**
		 * The only style, and it makes no changes.
		 */
		Default() {
			@Override
			public void style(MLScalableLayout pView) {}
		},
		;
	}

	public MLScalableLayout addNewScalableLayout(float pLeft, float pTop, float pWidth, float pHeight) {
		// The child's pivot size equals its box in this layout, so its inner units match this
		// layout's units; a grandchild at (10, 10) inside a child added at (100, 50) ends up at
		// (110, 60) in this layout's space.
		MLScalableLayout ret = new MLScalableLayout(getMLContent(), pWidth, pHeight);
		addView(ret.getView(), pLeft, pTop, pWidth, pHeight);
		return ret;
	}

}
