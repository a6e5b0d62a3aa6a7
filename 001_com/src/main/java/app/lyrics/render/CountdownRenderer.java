/*
 * Draws a three-image countdown during the last 4000 ms before each entry in the start-time list.
 * updateAt finds how far the position is from such a start and draws the images still due, reusing
 * the shared dstRect and paint. srcRect, dstRect, imageSize and the bitmaps must be set before
 * drawing, and recycleBitmaps frees the bitmaps afterwards.
 */
package app.lyrics.render;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.sm1.EverySing.R;

public class CountdownRenderer extends LyricsRendererBase
{
	public boolean isCountdown = false;
	/**
	 * Index 0 is drawn left of centre, 1 at centre and 2 right of centre.
	 */
	public Bitmap[] countdownBitmaps = new Bitmap[3];
	public Rect srcRect = null;
	public RectF dstRect = null;
	public Paint paint = new Paint();
	public float imageSize = 0.0f;
	
	public CountdownRenderer(LyricsView view, boolean countdown) {
		super(view);

		this.isCountdown = countdown;
	}
	
	@Override
	public boolean updateAt(long position, LyricsView.DisplayMode mode)
	{
		// time left until the next start within the 4 second window
		long startTime = -1;
		// Later matching entries overwrite earlier ones, so when windows overlap the last match in
		// list order wins. With no match, the value stays -1.
		for (int i=0; i<this.getStartTimes().size(); i++) {
			if ((this.getStartTimes().get(i).mStartTime-4000) <= position && position <= this.getStartTimes().get(i).mStartTime) {
				startTime = this.getStartTimes().get(i).mStartTime-position;
			}
		}
		
		if(startTime < 0)
		{
			return false;
		}

		// The three blocks are not exclusive. At 3000 ms left all three images are drawn, at 2000
		// ms indexes 1 and 0, and at 1000 ms only index 0, so images drop away from the right.
		if (2500 <= startTime && startTime < 4000) {
			// The centred left edge is viewWidth/2 - imageSize/2, and this image sits one image
			// width plus the margin to the right of it.
			this.dstRect.left = this.getViewWidth() / 2.0f - this.imageSize / 2.0f + this.imageSize + getContext().getResources().getDimension(R.dimen.singing_count_imageview_left_right_margin);
			this.dstRect.top = this.getCountdownTop();
			this.dstRect.right = this.dstRect.left + this.imageSize;
			this.dstRect.bottom = this.dstRect.top + this.imageSize;

			this.paint.setAlpha(255);
			this.getCanvas().drawBitmap(this.countdownBitmaps[2], this.srcRect, this.dstRect, this.paint);

		}
		if (1500 <= startTime && startTime < 4000) {
			this.dstRect.left = this.getViewWidth() / 2.0f - this.imageSize / 2.0f;
			this.dstRect.top = this.getCountdownTop();
			this.dstRect.right = this.dstRect.left + this.imageSize;
			this.dstRect.bottom = this.dstRect.top + this.imageSize;

			this.paint.setAlpha(255);
			this.getCanvas().drawBitmap(this.countdownBitmaps[1], this.srcRect, this.dstRect, this.paint);

		}
		if (0 <= startTime && startTime < 4000) {
			this.dstRect.left = this.getViewWidth() / 2.0f - this.imageSize / 2.0f - this.imageSize - getContext().getResources().getDimension(R.dimen.singing_count_imageview_left_right_margin);
			this.dstRect.top = this.getCountdownTop();
			this.dstRect.right = this.dstRect.left + this.imageSize;
			this.dstRect.bottom = this.dstRect.top + this.imageSize;

			this.paint.setAlpha(255);
			this.getCanvas().drawBitmap(this.countdownBitmaps[0], this.srcRect, this.dstRect, this.paint);

		}

		// Both exits return false, even after drawing.
		return false;
	}
	
	public void recycleBitmaps()
	{
		if(this.countdownBitmaps != null)
		{
			for(int i = 0; i < this.countdownBitmaps.length; i++)
			{
				if(!this.countdownBitmaps[i].isRecycled())
				{
					this.countdownBitmaps[i].recycle();
				}
			}
		}
	}

	public final float getCountdownTop() {
		float topMargin = getContext().getResources().getDimension(R.dimen.singing_count_imageview_top_margin);
		if (this.isCountdown) {
		}
		return topMargin;
	}
}
