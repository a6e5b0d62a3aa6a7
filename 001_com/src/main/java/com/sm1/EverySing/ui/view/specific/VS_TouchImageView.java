/*
 * Shows an image in a matrix-scaled ImageView that the user can pinch to zoom and drag to pan,
 * while a tap is still reported as a click. All image state lives in a shared TouchImageInfo. The
 * first measure with a nonzero size fits the drawable to cover the view and records that as scale
 * 1. The scale detector then multiplies the matrix within minScale and maxScale, and the touch
 * listener translates it. After each scale or drag, fixTrans pulls the translation back inside
 * limits set by the view size, and the listener pushes the matrix to the view.
 */
package com.sm1.EverySing.ui.view.specific;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;

// ImageView that supports multitouch zooming and dragging.
public class VS_TouchImageView extends MLCommonView<ImageView> { 

	private static void log(String pLog) {
		JMLog.e("VS_TouchImageView] " + pLog);
	}
	
	/**
	 * The last nonzero size that was handled; -1 forces the next measure to redo the size check,
	 * and a changed size (such as after rotation) triggers it too.
	 */
	public int oldMeasuredHeight;
	public int oldMeasuredWidth;
	
    /**
     * Taken from the latest measure specs; used as the bounds for clamping and as the zoom pivot
     * while the image doesn't fill the view.
     */
    public int viewWidth, viewHeight;
    /**
     * Zoom limits relative to the fitted size, which mSaveScale records as 1.
     */
    public float minScale = 1f;
    public float maxScale = 4f;
    
    /**
     * last holds the previous pointer position for drag deltas; start holds the ACTION_DOWN
     * position for the tap test.
     */
    public PointF last = new PointF();
    public PointF start = new PointF();
    
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * CLICK is not a mode: it is used as the pixel distance below which an ACTION_UP counts as a
     * tap.
     */
    static final int CLICK = 3;
    int mode = NONE;

    private ScaleGestureDetector mScaleDetector = null;
    
    public VS_TouchImageView(final MLContent pContent) {
    	super(pContent);
    	// The anonymous ImageView hooks measuring, so each measure pass updates viewWidth and
    	// viewHeight and may fit the image.
    	setView(new ImageView(getMLActivity()){
    		@Override
    		protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
    			super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
    			onMLMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
    		};
    	});
        getView().setClickable(true);
        
        mScaleDetector = new ScaleGestureDetector(getMLActivity(), new ScaleListener());
    	mTouchImageInfo = new TouchImageInfo();
        
        // MATRIX scale type makes the view draw with this matrix, so every later change to it is
        // pushed again with setImageMatrix.
        getView().setImageMatrix(mTouchImageInfo.mMatrix);
        getView().setScaleType(ImageView.ScaleType.MATRIX);
        getView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent rawEvent) {
                // The scale detector sees every event first; its onScaleBegin switches mode to
                // ZOOM, so the MOVE branch stops panning during a pinch.
                mScaleDetector.onTouchEvent(rawEvent);

                PointF curr = new PointF(rawEvent.getX(), rawEvent.getY());

                switch (rawEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        last.set(curr);
                        start.set(last);
                        mode = DRAG;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == DRAG) {
                            float deltaX = curr.x - last.x;
                            float deltaY = curr.y - last.y;
                            // Drag deltas are dropped on an axis where the scaled content fits the
                            // view; fixTrans then clamps any overshoot.
                            float fixTransX = getFixDragTrans(deltaX, viewWidth, mTouchImageInfo.mOrigWidth * mTouchImageInfo.mSaveScale);
                            float fixTransY = getFixDragTrans(deltaY, viewHeight, mTouchImageInfo.mOrigHeight * mTouchImageInfo.mSaveScale);
                            mTouchImageInfo.mMatrix.postTranslate(fixTransX, fixTransY);
                            fixTrans();
                            last.set(curr.x, curr.y);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        mode = NONE;
                        // A release within 3 px of the press on both axes (for example a 2 px
                        // wobble) is a tap. This listener consumes every event, so the click is
                        // fired by hand.
                        int xDiff = (int) Math.abs(curr.x - start.x);
                        int yDiff = (int) Math.abs(curr.y - start.y);
                        if (xDiff < CLICK && yDiff < CLICK)
                        	getView().performClick();
                        break;

                    // Lifting one finger of a pinch ends the gesture; the remaining finger does
                    // not pan until a new ACTION_DOWN resets last and start.
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = NONE;
                        break;
                }
                
                getView().setImageMatrix(mTouchImageInfo.mMatrix);
                getView().invalidate();
                return true;  
            }
        });
    }
    
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Clamps the cumulative scale and recomputes the step so the matrix ends exactly at
            // the limit: at 3.5 with a factor of 1.5, the product 5.25 is cut to 4 and the step
            // becomes 4 / 3.5 ≈ 1.14.
            float mScaleFactor = detector.getScaleFactor();
            
            float origScale = mTouchImageInfo.mSaveScale;
            mTouchImageInfo.mSaveScale *= mScaleFactor;
            if (mTouchImageInfo.mSaveScale > maxScale) {
                mTouchImageInfo.mSaveScale = maxScale;
                mScaleFactor = maxScale / origScale;
            } else if (mTouchImageInfo.mSaveScale < minScale) {
                mTouchImageInfo.mSaveScale = minScale;
                mScaleFactor = minScale / origScale;
            }

            // While either scaled dimension still fits the view, zoom pivots on the view center to
            // keep the image centered; otherwise it follows the fingers' focal point.
            if (mTouchImageInfo.mOrigWidth * mTouchImageInfo.mSaveScale <= viewWidth
                    || mTouchImageInfo.mOrigHeight * mTouchImageInfo.mSaveScale <= viewHeight)
                mTouchImageInfo.mMatrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2, viewHeight / 2);
            else
                mTouchImageInfo.mMatrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());

            fixTrans();
            return true;
        }
    }

	private void onMLMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
		viewWidth = View.MeasureSpec.getSize(pWidthMeasureSpec);
		viewHeight = View.MeasureSpec.getSize(pHeightMeasureSpec);
	
		// Rescales image on rotation
		if ((oldMeasuredWidth != viewWidth || oldMeasuredHeight != viewHeight) && viewWidth != 0 && viewHeight != 0) {
			oldMeasuredHeight = viewHeight;
			oldMeasuredWidth = viewWidth;
	
		    // mSaveScale below 1 means no fit has been done yet (TouchImageInfo starts at 0), so a
		    // zoomed image keeps its matrix across size changes.
		    if (mTouchImageInfo.mSaveScale < 1) {				
				Drawable drawable = getView().getDrawable();
				// Without a drawable or its size the fit can't be computed; resetting the stored
				// size to -1 makes the next measure try again.
				if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
					oldMeasuredWidth = -1;
					oldMeasuredHeight = -1;
					return;
				}
				
				int bmWidth = drawable.getIntrinsicWidth();
				int bmHeight = drawable.getIntrinsicHeight();
				
				log("bmWidth: " + bmWidth + " bmHeight : " + bmHeight);
				
				float scaleX = (float) viewWidth / (float) bmWidth;
				float scaleY = (float) viewHeight / (float) bmHeight;
				// The larger ratio covers the view and crops the overflow: a 1000x1000 image in a
				// 1080x1920 view gets 1.92, so it is 1920 wide and shifted by -420 to center it.
				float scale = Math.max(scaleX, scaleY);
				mTouchImageInfo.mMatrix.setScale(scale, scale);
		
				// Center the image
				float redundantXSpace = (float) viewWidth - (scale * (float) bmWidth);
				float redundantYSpace = (float) viewHeight - (scale * (float) bmHeight);
				redundantYSpace = redundantYSpace / (float) 2;
				redundantXSpace = redundantXSpace / (float) 2;
		
				mTouchImageInfo.mMatrix.postTranslate(redundantXSpace, redundantYSpace);
		
				// Stores the fitted on-screen size (1920x1920 in that example); multiplied by
				// mSaveScale, it gives the current content size used by all clamping.
				mTouchImageInfo.mOrigWidth = viewWidth - 2 * redundantXSpace;
				mTouchImageInfo.mOrigHeight = viewHeight - 2 * redundantYSpace;
				getView().setImageMatrix(mTouchImageInfo.mMatrix);
                mTouchImageInfo.mSaveScale = 1;
			}
			fixTrans();
		}
	}
		
    void fixTrans() {
        // Reads the matrix into the scratch array m to get the current translation, then shifts
        // the matrix back inside the limits.
        mTouchImageInfo.mMatrix.getValues(mTouchImageInfo.m);
        float transX = mTouchImageInfo.m[Matrix.MTRANS_X];
        float transY = mTouchImageInfo.m[Matrix.MTRANS_Y];
        
        float fixTransX = getFixTrans(transX, viewWidth, mTouchImageInfo.mOrigWidth * mTouchImageInfo.mSaveScale);
        float fixTransY = getFixTrans(transY, viewHeight, mTouchImageInfo.mOrigHeight * mTouchImageInfo.mSaveScale);

        if (fixTransX != 0 || fixTransY != 0)
            mTouchImageInfo.mMatrix.postTranslate(fixTransX, fixTransY);
    }

    /**
     * Returns the correction that brings trans into the allowed range: [0, view - content] when
     * the content fits, else [view - content, 0]. For example, view 1080, content 1920 and trans
     * -900 give minTrans -840 and a correction of 60.
     */
    float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;

        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (trans < minTrans)
            return -trans + minTrans;
        if (trans > maxTrans)
            return -trans + maxTrans;
        return 0;
    }

    float getFixDragTrans(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }
	
    /**
     * Holds the matrix and sizes so the zoom state can be read out and reused through
     * getTouchImageInfo and setTouchImageInfo. m is scratch space for the nine matrix values, and
     * mSaveScale 0 means not yet fitted.
     */
    public static class TouchImageInfo {
    	public float[] m = new float[9];
        public Matrix mMatrix = new Matrix();
        public float mOrigWidth = -1, mOrigHeight = -1;
        public float mSaveScale = 0;
        
        @Override
        public String toString(){
        	String str = "mMatrix:" + mMatrix + " mOrigWidth:" + mOrigWidth + " mOrigHeight:" + mOrigHeight + " mSaveScale:" + mSaveScale + " m:";
        	for(int i = 0; i < m.length; i++){
        		str += m[i] + ",";
        	}
        	return str;
        }
    }
    
    private TouchImageInfo mTouchImageInfo = null;
	public TouchImageInfo getTouchImageInfo() {
		return mTouchImageInfo;
	}
	/**
	 * Swaps in another state and resets the stored size so the next measure redoes the check; the
	 * image is refitted only if the new state's mSaveScale is below 1.
	 */
	public void setTouchImageInfo(TouchImageInfo pTouchImageInfo) {
		mTouchImageInfo = pTouchImageInfo;
		
		oldMeasuredWidth = -1;
		oldMeasuredHeight = -1;
			
		getView().setImageMatrix(mTouchImageInfo.mMatrix);
	}
	
}
