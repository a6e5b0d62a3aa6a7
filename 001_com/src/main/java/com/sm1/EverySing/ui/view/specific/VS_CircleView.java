package com.sm1.EverySing.ui.view.specific;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A filled white circle of the given alpha (0..255) that fills the smaller side of the view; it
 * sits behind the folder icon and the count of a favourite folder row.
 */
public class VS_CircleView extends View {
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public VS_CircleView(Context pContext, int pAlpha) {
		super(pContext);
		mPaint.setColor(Color.argb(pAlpha, 255, 255, 255));
	}

	@Override
	protected void onDraw(Canvas pCanvas) {
		super.onDraw(pCanvas);
		float lRadius = Math.min(getWidth(), getHeight()) / 2f;
		pCanvas.drawCircle(getWidth() / 2f, getHeight() / 2f, lRadius, mPaint);
	}
}
