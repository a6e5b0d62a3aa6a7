/*
 * Draws a vertical list of lyric lines from cached line bitmaps. drawLines treats its position
 * argument as the first line index and draws a window of lines. The window is bounded by
 * getLineIndexAt of getStartIndex, the visible line count and the number of lines. Lines in the
 * progress range come fully opaque from highlightCache, and the rest at low alpha from
 * normalCache. updateAt walks the same window only to report whether anything is in it. Row
 * geometry comes from topOffset, line height and spacing, loaded from dimension resources.
 */
package app.lyrics.render;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

import app.core.audio.PlayerController;

import java.util.List;

public abstract class LyricsRowRenderer extends LyricsLayoutBase
{
	public float topOffset = 0.0f;
	public PlayerController lyrics = null;
	public Typeface typeface = null;

	public LyricsRowRenderer(LyricsViewBase view, PlayerController lyrics) {
		super(view);

		// use the system NotoSerif font when it is installed
		List<String> fontList = Tool_App.getSystemFontNames();	// 폰트명 검색
		for(int i = 0; i < fontList.size(); i++)
		{
			if(fontList.get(i).equals("NotoSerif-Regular"))
			{
				this.typeface = Typeface.createFromFile("/system/fonts/NotoSerif-Regular.ttf");
				break;
			}
		}

		this.lyrics = lyrics;
		this.topOffset = getContext().getResources().getDimension(R.dimen.w360_27dp);

		if (view.isEditMode()) {
			// Edit mode pairs 6dp spacing with its 33dp line height; normal mode pairs 18dp with
			// 25dp.
			this.lineSpacing = getContext().getResources().getDimension(R.dimen.w360_6dp);
		} else {
			this.lineSpacing = getContext().getResources().getDimension(R.dimen.w360_18dp);
		}
	}

	@Override
	public boolean updateAt(long position, LyricsView.DisplayMode mode) {
		boolean dirty = false;
		// position is used as a line index, not a time. The window ends at the first of three
		// limits: the index getLineIndexAt returns for getStartIndex, startIndex plus the visible
		// line count, and the number of lines.
		int startIndex = (int) position;
		int endIndex = Math.min(this.getLineIndexAt(this.getStartIndex()), this.getVisibleLineCount() + startIndex);
		endIndex = Math.min(endIndex, this.getVectorLines().size());

		for (int i = startIndex; i<endIndex; i++) {
			SNLyricsLine line = this.getVectorLines().get(i);
			if (line==null) {
				break;
			}

			// Nothing is drawn here; any non-null line in the window marks the frame dirty.
			dirty = true;
		}
		return dirty;
	}

	@Override
	public boolean drawLines(long position, int progressIndexFrom, int progressIndexTo, boolean progressIntegrate) {
		boolean triggered = false;
		Paint paint = new Paint();
		if(this.typeface != null)
		{
			paint.setTypeface(this.typeface);
		}
		int startIndex = (int) position;
		int endIndex = Math.min(this.getLineIndexAt(this.getStartIndex()), this.getVisibleLineCount() + startIndex);
		endIndex = Math.min(endIndex, this.getVectorLines().size());
		for (int i = startIndex; i < endIndex; i++) {
			SNLyricsLine line = this.getVectorLines().get(i);
			if (line==null) {
				break;
			}

			int curLine = i - startIndex;
			Paint linePaint = new Paint();
			if(this.typeface != null)
			{
				linePaint.setTypeface(this.typeface);
			}
			// Row top is topOffset plus one line height and one spacing per earlier row; for
			// example, row 2 with 27, 25 and 18 gives 113.
			float maxHeight = (this.topOffset + (this.getLineHeight()+this.getLineSpacing()) * curLine);
			// Rows in [progressIndexFrom, progressIndexTo) are drawn opaque from the highlight
			// cache via getBitmap(false, false), which sets the overlap colours to the base
			// colours before the first build. All other rows use alpha 90 from the normal cache.
			if(progressIndexFrom <= i && i < progressIndexTo)
			{
				linePaint.setAlpha(255);
				LineBitmap lineBitmap = this.highlightCache.get(line.mLyricsLine_Index);
				if(lineBitmap != null)
				{
					Bitmap baseBitmap = lineBitmap.getBitmap(false, false);
					if(baseBitmap != null && !baseBitmap.isRecycled())
					{
						Rect sourceRect = lineBitmap.getBounds();
						if(sourceRect != null)
						{
							RectF destRect = new RectF();
							destRect.left = 0;
							destRect.right = this.getViewWidth();
							destRect.top = maxHeight;
							// The bitmap is stretched across the full view width but keeps its own
							// height.
							destRect.bottom = maxHeight + sourceRect.height();
							
							this.getCanvas().drawBitmap(baseBitmap, sourceRect, destRect, linePaint);
						}
					}
				}
			}
			else
			{
				linePaint.setAlpha(90);
				LineBitmap lineBitmap = this.normalCache.get(line.mLyricsLine_Index);
				if(lineBitmap != null)
				{
					Bitmap baseBitmap = lineBitmap.getBitmap(true, false);
					if(baseBitmap != null && !baseBitmap.isRecycled())
					{
						Rect sourceRect = lineBitmap.getBounds();
						if(sourceRect != null)
						{
							RectF destRect = new RectF();
							destRect.left = 0;
							destRect.right = this.getViewWidth();
							destRect.top = maxHeight;
							destRect.bottom = maxHeight + sourceRect.height();
							
							this.getCanvas().drawBitmap(baseBitmap, sourceRect, destRect, linePaint);
						}
					}
				}
			}
			triggered = true;
		}
		
		return triggered;
	}

	@Override
	public int getVisibleLineCount() {
		return Math.min(10, (int) ((this.view.getViewHeight() - this.topOffset + this.lineSpacing)/(this.getLineHeight()+this.lineSpacing)));
	}

	@Override
	public float getLineHeight() {
		if(this.lineHeight <= 0.0f)
		{
			if (this.view.isEditMode()) {
				this.lineHeight = getContext().getResources().getDimension(R.dimen.w360_33dp);
			} else {
				this.lineHeight = getContext().getResources().getDimension(R.dimen.w360_25dp);
			}
		}
		
		return this.lineHeight;
	}

	@Override
	public float getPadding() {
		if(this.padding < 0.0f)
		{
			this.padding = getContext().getResources().getDimension(R.dimen.w360_10dp);
		}
		
		return this.padding;
	}

	@Override
	public int getMaxVisibleLines() {
		// Same fit as getVisibleLineCount, but taken from the display height minus the title bar
		// height and three fixed dimensions.
		return Math.min(10, (int) ((JMProject_AndroidApp.getDisplayHeight()
				- getContext().getResources().getDimension(R.dimen.titlebar_height)
				- getContext().getResources().getDimension(R.dimen.w360_49dp)
				- getContext().getResources().getDimension(R.dimen.w360_51dp)
				- getContext().getResources().getDimension(R.dimen.w360_35dp)
				- this.topOffset) /(this.getLineHeight()+this.lineSpacing)));
	}

	@Override
	public float getTextSize() {
		// The text size is cached in the width field; a negative value means not loaded.
		if(this.width < 0.0f)
		{
			this.width = getContext().getResources().getDimension(R.dimen.w360_19dp);
		}
		
		return this.width;
	}

	@Override
	public float getTopOffset() {
		return this.topOffset;
	}

	public abstract long getStartIndex();

	@Override
	public int getCacheSize() {
		// Each cache holds up to 13 line bitmaps, more than the 10 rows that can be shown at once.
		return 13;
	}
}
