/*
 * A filled rounded rectangle sized in design units and scaled by ScalableDrawable's ratios. The
 * static factory pairs a normal-colour instance and a pressed-colour instance into a button state
 * list through Tool_App.createButtonDrawable.
 */
package com.sm1.EverySing.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.Clrs;

public class ScalableDrawable_RoundRect extends ScalableDrawable {
	private Paint mPaint = new Paint();
	private float mScale_Round;
	private int mColor;

	public ScalableDrawable_RoundRect(float pScale_Width, float pScale_Height, float pScale_Round, int pColor) {
		super(pScale_Width, pScale_Height);
		mScale_Round = pScale_Round;
		mColor = pColor;

		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setAntiAlias(true);
		mPaint.setColor(pColor);
	}

	@Override
	public void drawOnCanvas(Canvas pCanvas) {
        pCanvas.drawColor(0x00000000);
		// Design width times its ratio equals the clip width, and the same holds for height, so
		// the rectangle fills the clip area. The corner radius scales separately on each axis: a
		// 100 by 50 design with round 10, drawn at 200 by 150, gives radii of 20 and 30.
		pCanvas.drawRoundRect(new RectF(0, 0, this.getScale_Width() * this.getScaleRatio_Width(), this.getScale_Height() * this.getScaleRatio_Height()), mScale_Round * this.getScaleRatio_Width(), mScale_Round * this.getScaleRatio_Height(), mPaint);
	}

	@Override
	public Drawable mutate() {
		// Returns a new instance with its own Paint, built from the same design size, radius and
		// colour, so changes made to the copy do not reach this one.
		return new ScalableDrawable_RoundRect(this.getScale_Width(), this.getScale_Height(), mScale_Round, mColor);
	}

	/**
	 * Both states share the design size and radius and differ only in colour.
	 */
	public static StateListDrawable createButtonDrawable(float pScale_Width, float pScale_Height, float pScale_Round, int pNormal_Color, int pPressed_Color) {
		Drawable lDrawable_Normal = new ScalableDrawable_RoundRect(pScale_Width, pScale_Height, pScale_Round, pNormal_Color);
		Drawable lDrawable_Pressed = new ScalableDrawable_RoundRect(pScale_Width, pScale_Height, pScale_Round, pPressed_Color);
		return Tool_App.createButtonDrawable(lDrawable_Normal, lDrawable_Pressed);
	}
}
