/*
 * Draws one cell at a time from a sprite-sheet bitmap cut into equal-sized cells, scaled to fit
 * the canvas with the aspect ratio kept. initSpriteData must run first: it sets the cell size,
 * points the source rectangle at the first cell and derives the column and row counts from the
 * bitmap size. Each updateFrame call moves the source rectangle to the current cell and then
 * advances through the cells row by row, wrapping back to the first cell after the last. draw
 * copies that cell into a centred, letterboxed rectangle.
 */
package com.sm1.EverySing.Common.graphic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class SpriteAnimation extends GraphicObject {
	// Functions ======================================================================================================
	public SpriteAnimation(Bitmap arg_Bitmap) {
		super(arg_Bitmap);

		mColumnCount		= 0;
		mRowCount			= 0;
		mDrawRect			= new Rect(0, 0, 0, 0);
		mCurColumnIndex		= 0;
		mCurRowIndex		= 0;
	}

	/**
	 * Returns whether the grid's cell count equals the given frame count, but applies the sizes
	 * either way. Example: a 512x256 bitmap with 128x128 cells gives 4 columns and 2 rows, so the
	 * result is true only for 8.
	 */
	public boolean initSpriteData(int arg_SpriteWidth, int arg_SpriteHeight, int arg_FrameRate){
		mSpriteWidth = arg_SpriteWidth;
		mSpriteHeight = arg_SpriteHeight;

		mDrawRect.top = 0;
		mDrawRect.bottom = mSpriteHeight;
		mDrawRect.left = 0;
		mDrawRect.right = mSpriteWidth;

		mFrameCount = arg_FrameRate;

		// Integer division drops any partial cell at the right or bottom edge.
		mColumnCount = mBitmap.getWidth() / mSpriteWidth;
		mRowCount = mBitmap.getHeight() / mSpriteHeight;

		return mColumnCount * mRowCount == mFrameCount;
	}

	@Override
	public void draw(Canvas arg_Canvas){

		int spriteWidth = (mDrawRect.right - mDrawRect.left);
		int spriteHeight = (mDrawRect.bottom - mDrawRect.top);

		float fHeightRatio = spriteHeight / (float)spriteWidth;

		int width;
		int height;
		int startX = 0;
		int startY = 0;
		// On a portrait canvas the cell fills the width and is centred vertically. Example: a
		// 1080x1920 canvas and a square cell give 1080x1080 at startY 420.
		if(arg_Canvas.getWidth() < arg_Canvas.getHeight())
		{
			width = arg_Canvas.getWidth();
			height =(int) (width * fHeightRatio);

			startY = (arg_Canvas.getHeight() - height) / 2;
		}
		else
		{
			// On a landscape or square canvas the cell fills the height and is centred
			// horizontally instead.
			height = arg_Canvas.getHeight();
			width = (int)(height/fHeightRatio);
			startX = (arg_Canvas.getWidth() - width) / 2;
		}


		Rect rtDraw = new Rect(startX, startY, startX + width, startY + height);

		arg_Canvas.drawBitmap(mBitmap, mDrawRect, rtDraw, null);
	}

	/**
	 * The rectangle is set from the indexes before they advance, so after a call the source
	 * rectangle points at the cell that was current when the call began.
	 */
	public void updateFrame(){
		mDrawRect.top = mCurRowIndex * mSpriteHeight;
		mDrawRect.bottom = mDrawRect.top + mSpriteHeight;
		mDrawRect.left = mCurColumnIndex * mSpriteWidth;
		mDrawRect.right = mDrawRect.left + mSpriteWidth;

		updateRowColumn();
	}
	// ====================================================================================================== Functions ====

	// Inner Functions ================================================================================================
	private void updateRowColumn(){
		// Example with 4 columns and 2 rows: column 3 of row 0 moves to column 0 of row 1, and
		// column 3 of row 1 wraps to the first cell.
		mCurColumnIndex ++;
		if(mCurColumnIndex >= mColumnCount){
			mCurColumnIndex = 0;
			mCurRowIndex ++;

			if(mCurRowIndex >= mRowCount){
				mCurRowIndex = 0;
			}
		}
	}
	// ================================================================================================ Inner Functions ====

	// Variables ======================================================================================================

	private int mCurColumnIndex;
	private int mCurRowIndex;

	private int mColumnCount;
	private int mRowCount;

	private Rect mDrawRect;

	/**
	 * Used only for the consistency check in initSpriteData.
	 */
	private int mFrameCount;

	private int mSpriteWidth;
	private int mSpriteHeight;
	// =============================================================================================== Variables ====
}
