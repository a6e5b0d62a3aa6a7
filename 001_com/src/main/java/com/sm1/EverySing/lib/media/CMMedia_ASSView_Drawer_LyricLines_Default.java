/*
 * Draws the karaoke lyric lines for the default layout. draw takes the current line from the
 * view's time-keyed line map plus the lines after it, and drawLine places each pre-rendered line
 * bitmap at a vertical slot and alpha for its index. Near the end of the current line, draw
 * computes one transition progress from 0 to 1 and passes it to every drawLine call, so the
 * current line fades out while the following lines slide up one slot together. Only the current
 * line (index 0) also gets its overlap bitmap drawn over the base bitmap.
 */
package com.sm1.EverySing.lib.media;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

public class CMMedia_ASSView_Drawer_LyricLines_Default extends CMMedia_ASSView_Drawer_LyricLines__Parent{

	private final static int NOMAL_ALPHA_VALUE = 255; 
	
	protected static void log(String pLog)
	{
	}
    public CMMedia_ASSView_Drawer_LyricLines_Default(CMMedia_ASSView pASSView)
    {
        super(pASSView); 
    }
    
    @Override
    int getCacheLineCount() {
		return 7;
	}

    @Override
	protected int getLineCount() {
    	// With ruby present one fewer line fits, so 3 lines are shown instead of 4; draw adds one
    	// extra line while a transition runs.
    	if(getASSView().isRubyExist()) {
    		return 3;
    	}else {
    		return 4;
    	}
	}
    
	@Override
	float getTopYofLyrics() {
		// The lyrics area sits at the bottom of the view, so its top is the full height minus the
		// lyrics-only height; for non-Korean text it is raised by a further 15% of the text size
		// (text size 40 raises it by 6) before the fixed 30 is added.
		float lTopYofLyrics = (getInitialHeight() - getInitialHeight_LyricsOnly()); 
		log("getTopYofLyrics getInitialHeight="+getInitialHeight()+" getInitialHeight_LyricsOnly()="+getInitialHeight_LyricsOnly());
		
		float test = lTopYofLyrics - ((getTextSize() * 15) / 100);
		log("getTopYofLyrics test="+test);
		
		if(getLanguage() != JMLanguage.Korean) {
			lTopYofLyrics -= ((getTextSize() * 15) / 100); 
		}
		return lTopYofLyrics+30;
	}
    @Override
    public boolean draw(long pCurTime)
    {
    	boolean lIsDrawedASS = false; 
        // The base key is the map key of the current line; the loop stops once it is null or not
        // positive, which includes higherKey running past the last line.
        Long lBaseKey = getASSView().getCurrentLineBaseKey(pCurTime); 
        int lDrawLine = getLineCount(); 
        float lChangingOffset = 0;
        for(int lineIdx = 0; (lineIdx < lDrawLine) && (lBaseKey != null) && (lBaseKey > 0); lineIdx++)
        {
            SNLyricsLine line = getLines().get(lBaseKey);
            // A skip-intro line is drawn only as the current line; meeting one at a later index
            // ends the walk, as does a missing line.
            if((line != null) && (lineIdx==0 || !line.mIsSkipIntro)) {
                // A following line that has not started yet and is separated from the line before
                // it by a gap (previous sing end earlier than its start) is hidden, along with
                // everything after it.
                if(lineIdx > 0 && pCurTime < line.mStart && getLines().lowerEntry(lBaseKey).getValue().mSing_End < line.mStart) {
                    break;
                }
                if(lineIdx == 0) {
                	// The transition window is a quarter of the last word's duration, at least 190
                	// ms: a 1000 ms last word gives 250 ms, so with sing end 10000 the window
                	// opens at 9750 and at time 9900 the offset is 150.
                	float lChangingDuration = Math.max((line.mWords.lastElement().mDuration * 1f) / 4f, 190f); 
                	if(pCurTime > line.mSing_End - lChangingDuration)
                	{
                		lChangingOffset = pCurTime - (line.mSing_End - lChangingDuration); 
                		// One extra line is drawn during the transition so the line sliding into
                		// the last slot is already visible.
                		lDrawLine = getLineCount()+1; 
                	}
                }
                
                // Progress is the offset over 450 ms, capped at 1; in the example above 150/450 ≈
                // 0.33. Outside the window it stays 0.
                drawLine(pCurTime, line, lineIdx, Math.min(1, lChangingOffset / 450f)); 
                lIsDrawedASS = true; 
            } else {
                break; // 다음줄 없음
            }
            lBaseKey = getLines().higherKey(lBaseKey);
        }   
        
        return lIsDrawedASS;
    }
    
    
	@Override
	protected void drawLine(long pCurTime, SNLyricsLine pLine, int pLineIndex, float pChangingProgress)
	{
	    Paint lPaint = new Paint(); 
	    
	    // Eases from 1 at progress 0 to 0 at progress 1 along half a cosine (0.5 at progress 0.5);
	    // it is the fraction of a line height each line still sits below its final slot.
	    float lChangingScale = (-1f * (float)Math.cos((1f - pChangingProgress) * Math.PI) + 1f) / 2f; 
	    // Alpha scale is 1 at progress 0 and hits 0 at progress 0.4; 0.2 gives 0.5, i.e. alpha
	    // 127, so the current line is gone before the slide ends.
	    float lAlphaScale = Math.max(0, (1f - pChangingProgress) - 0.6f) * 2.5f; 
	    
	    float lY = 0f;

	    int lTextAlpha = 0;
        
	    switch(pLineIndex) {
	    case 0:
	    	lY = getTopYofLyrics();
	      	lTextAlpha = (int)(NOMAL_ALPHA_VALUE * lAlphaScale);
	      	break;
	    case 1:
	    	// Line n rests at top + n × lineHeight at progress 0 and ends one slot higher at
	    	// progress 1.
	    	lY = getTopYofLyrics() + getLineHeight() * lChangingScale + (getLineHeight() * (pLineIndex-1));
	      	lTextAlpha = (int)(NOMAL_ALPHA_VALUE);
	      	break;
	    case 2:
	    	lY = getTopYofLyrics() + getLineHeight() * lChangingScale + (getLineHeight() * (pLineIndex-1));
	      	lTextAlpha = (int)(NOMAL_ALPHA_VALUE);
	      	break;
	    case 3:
	    	lY = getTopYofLyrics() + getLineHeight() * lChangingScale + (getLineHeight() * (pLineIndex-1));
	      	lTextAlpha = (int)(NOMAL_ALPHA_VALUE);
	      	break;
	    case 4:
	    	lY = getTopYofLyrics() + getLineHeight() * lChangingScale + (getLineHeight() * (pLineIndex-1));
	      	lTextAlpha = (int)(NOMAL_ALPHA_VALUE);
	      	break;
	    default:
	       break;
        }
	    
	    lPaint.setAlpha(lTextAlpha); 
	    
	    // Bitmaps are looked up by the line's lyric index; a line with no cached bitmap draws
	    // nothing here.
	    SSABitmapLine lBM_Line = mSA_Bitmap_Line_Base.get(pLine.mLyricsLine_Index); 
	    
	    if(lBM_Line != null)
	    {
	    	Bitmap bm = lBM_Line.getBitmap(); 
		    if(bm != null && !bm.isRecycled())
		    {
			    // The source rect depends on the current time; when it is null the method returns,
			    // so the overlap step is skipped as well.
			    Rect lSrcRect = lBM_Line.getSrcRect(pCurTime); 
			    if(lSrcRect == null)
			    {
				    log("drawLine getSrcRect is null"); 
			    	return; 
			    }
			    RectF lDstRect = new RectF(); 
			    lDstRect.left = 0; 
			    lDstRect.right = getInitialWidth(); 
			    lDstRect.top = lY; 
			    // The destination spans the full view width and keeps the source's aspect ratio: a
			    // 600×60 source on a 1200-wide view is 120 high.
			    lDstRect.bottom = (lDstRect.width() * lSrcRect.height()) / lSrcRect.width() + lY; 
			    
			    getASSCanvas().drawBitmap(bm, lSrcRect, lDstRect, lPaint); 
		    }
	    }
	    
        if(pLineIndex <= 0)
	    {
	    	SSABitmapLine lBM_LineOverlap = mSA_Bitmap_Line_Overlap.get(pLine.mLyricsLine_Index); 
	    	if(lBM_LineOverlap != null)
	    	{
	    		log("linetest in idx="+pLine.mLyricsLine_Index); 
	    		Bitmap bm = lBM_LineOverlap.getBitmap(); 
			    if(bm != null && !bm.isRecycled()) {
				    Rect lSrcRect = lBM_LineOverlap.getSrcRect(pCurTime); 
				    if(lSrcRect == null) {
					    log("drawLine getSrcRect is null"); 
				    	return; 
				    }
				    RectF lDstRect = new RectF(); 
				    lDstRect.left = 0; 
				    // Width is the source rect's share of the bitmap width applied to the view
				    // width, so a source half the bitmap wide fills half the view instead of being
				    // stretched.
				    lDstRect.right = (lSrcRect.width() * getInitialWidth() / bm.getWidth());
				    lDstRect.top = lY; 
				    lDstRect.bottom = (lDstRect.width() * lSrcRect.height()) / lSrcRect.width() + lY; 
				    
				    getASSCanvas().drawBitmap(bm, lSrcRect, lDstRect, lPaint); 
			    }
			    
	    	}
	    }
	}
}
