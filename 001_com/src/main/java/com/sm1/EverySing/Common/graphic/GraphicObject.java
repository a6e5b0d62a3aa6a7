// Base of the drawable graphic objects: holds the bitmap that a subclass draws onto a canvas.
package com.sm1.EverySing.Common.graphic;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class GraphicObject {
	protected Bitmap mBitmap;

	public GraphicObject(Bitmap arg_Bitmap) {
		mBitmap = arg_Bitmap;
	}

	/**
	 * Draws the whole bitmap at the canvas origin.
	 */
	public void draw(Canvas arg_Canvas) {
		arg_Canvas.drawBitmap(mBitmap, 0, 0, null);
	}
}
