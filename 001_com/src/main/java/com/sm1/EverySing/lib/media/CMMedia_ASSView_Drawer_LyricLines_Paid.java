/*
 * Draws the lyric lines for the paid layout, where the current line has two earlier lines above it
 * and several upcoming lines below. draw first computes a transition progress from the current
 * line's end. It then asks getDrawLine, slot by slot, for the line at offsets -2 up to the last
 * slot, walking the view's time-keyed line map backward or forward from the current key. drawLine
 * turns each offset into a y position and alpha, so as progress goes from 0 to 1 every line slides
 * up one slot, the topmost fades out and the current line dims. mIsDuet only shifts where the
 * lyrics block starts vertically.
 */
package com.sm1.EverySing.lib.media;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

public class CMMedia_ASSView_Drawer_LyricLines_Paid extends CMMedia_ASSView_Drawer_LyricLines__Parent{

	/**
	 * Alpha for the two earlier lines above the current one; MINUS_LINE_CNT is how many such lines
	 * are drawn and the offset of draw's first slot.
	 */
	private final static int MINUS_lINE_ALPHA_VALUE = 130; 
	private final static int NOMAL_ALPHA_VALUE = 255; 
	private final static int MINUS_LINE_CNT = 2;
	protected static void log(String pLog)
	{
	}
    public CMMedia_ASSView_Drawer_LyricLines_Paid(CMMedia_ASSView pASSView)
    {
        this(pASSView, false);
    }
    private boolean mIsDuet = false;
    public CMMedia_ASSView_Drawer_LyricLines_Paid(CMMedia_ASSView pASSView, boolean pIsduet)
    {
        super(pASSView); 
        mIsDuet = pIsduet;
    }
    

    @Override
    int getCacheLineCount() {
		// The cache holds 5 more lines than are shown in each layout: 12/7 on a wide display, 14/9
		// with ruby, 15/10 otherwise.
		return Tool_App.isWideDisplay() ? 12 : ((getASSView().isRubyExist()) ? 14 : 15);
	}
    
    @Override
	protected int getLineCount() {
		return Tool_App.isWideDisplay() ? 7 : ((getASSView().isRubyExist()) ? 9 : 10);
	}
    
    @Override
	protected float getTextSize() {    
		float calTxtSize = 0.8f;
    	// Text size is 80% of one line's share of the lyrics area: 900 px over 10 lines gives 72.
    	return (getInitialHeight_LyricsOnly() / (getLineCount())) * calTxtSize;
	}
    
    
    
    @Override
    public boolean draw(long pCurTime)
    {
    	boolean lIsDrawedASS = false;
        Long lBaseKey = getASSView().getCurrentLineBaseKey(pCurTime); 
        int lDrawLine = getLineCount();
        float lChangingOffset = 0;
        
        // Only the current line (offset 0) drives the transition: the window is a quarter of its
        // last word's duration, at least 190 ms, and progress is the offset over 450 ms capped at
        // 1.
        SNLyricsLine lLine = getDrawLine(pCurTime,0);
        if(lLine != null) {
        	float lChangingDuration = Math.max((lLine.mWords.lastElement().mDuration * 1f) / 4f, 190f); 
        	if(pCurTime > lLine.mSing_End - lChangingDuration)
        	{
        		lChangingOffset = pCurTime - (lLine.mSing_End - lChangingDuration); 
        		// An extra bottom slot lets the incoming line appear while the others slide up.
        		lDrawLine = getLineCount()+1; 
        	}
        }
        
        // lineIdx 0 maps to offset -2, so 10 lines plus the extra slot give offsets -2 to 8, the
        // range drawLine's switch handles.
        for(int lineIdx = 0; (lineIdx < lDrawLine); lineIdx++) {
        	lLine = getDrawLine(pCurTime,lineIdx - MINUS_LINE_CNT);
        	if(lLine != null) {
        		// Lines below the current one are drawn whenever found; the earlier and current
        		// ones also need to have started, or have no line before the base key, or start no
        		// later than the previous line's sing end.
        		if((lineIdx > MINUS_LINE_CNT || pCurTime >= lLine.mStart)||
        				(getLines().lowerEntry(lBaseKey) == null || lLine.mStart <= getLines().lowerEntry(lBaseKey).getValue().mSing_End)) {
        			drawLine(pCurTime, lLine, lineIdx - MINUS_LINE_CNT, Math.min(1, lChangingOffset / 450f)); 
        			lIsDrawedASS = true; 
            	}
        	}
        } 
        
        return lIsDrawedASS;
    }
    
    /**
     * Returns the line lDrawLine steps after (positive) or before (negative) the current one. It
     * returns null when there is no current line, a key is not positive, or the walk runs off
     * either end of the map. It also returns null while the current line has not started and a gap
     * separates it from the previous line, which hides the whole block during pauses.
     */
    private SNLyricsLine getDrawLine(long pCurTime, int lDrawLine) {
    	Long lBaseKey = getASSView().getCurrentLineBaseKey(pCurTime); 
    	SNLyricsLine line;
        if(lBaseKey != null && lBaseKey > 0) {
            line = getLines().get(lBaseKey);
            if(line != null) {
            	if((pCurTime >= line.mStart || getLines().lowerEntry(lBaseKey) == null || line.mStart <= getLines().lowerEntry(lBaseKey).getValue().mSing_End)) {
            		if(lDrawLine >= 0) {
            			// Runs lDrawLine+1 passes, each reading the line at the key and then
            			// advancing, so offset 0 yields the current line and offset 2 the second
            			// line after it.
            			for(int lineIdx = 0; (lineIdx <= lDrawLine); lineIdx++)
            			{
            				if(lBaseKey != null && lBaseKey > 0) {
            					line = getLines().get(lBaseKey);
            					if(line != null) {
            						lBaseKey = getLines().higherKey(lBaseKey);
            					}else {
            						line = null;
            						break;
            					}
            				}else {
            					line = null;
            					break; // 다음줄 없음
            				}
            			}  
            		}else {
            			// The same walk backward with lowerKey: offset -2 runs three passes and
            			// yields the line two before the current one.
            			for(int lineIdx = 0; lineIdx <= lDrawLine*-1; lineIdx++)
            			{               		
            				if(lBaseKey != null && lBaseKey > 0) {
            					line = getLines().get(lBaseKey);
            					if(line != null) {
            						lBaseKey = getLines().lowerKey(lBaseKey);
            					}else {
            						break;
            					}
            				}else {
            					line = null;
            					break; // 다음줄 없음
            				}
            			}
            		}
            	}else {
            		line = null;
            	}
            }else {
            	line = null;
            }
        }else {
        	line = null;
        }
    	return line;
	}


	@Override
    protected void drawLine(long pCurTime, SNLyricsLine pLine, int pLineIndex, float pChangingProgress)
    {
        Paint lPaint = new Paint(); 
        
        // Same easing as the default drawer: 1 at progress 0, 0.5 at 0.5, 0 at 1.
        float lChangingScale = (-1f * (float)Math.cos((1f - pChangingProgress) * Math.PI) + 1f) / 2f; 
        // Reaches 0 at progress 0.4, so the topmost line fades out early in the slide.
        float lAlphaScale = Math.max(0, (1f - pChangingProgress) - 0.6f) * 2.5f; 
        
        
        float lY = 0f;

        int lTextAlpha = 0;
        float lLineHeigth =  getLineHeight(); 
        
        log("======================== devuser01 drawLine Start!======================================================"); 
        
        switch(pLineIndex) {
        case -MINUS_LINE_CNT:
        	// Every slot uses y = top + lineHeight × (scale + offset − 1): at progress 0 offset 0
        	// rests at the lyrics top and offset -2 two lines above it, and each ends one slot
        	// higher at progress 1.
        	lY = getTopYofLyrics() + lLineHeigth * lChangingScale + (lLineHeigth * (pLineIndex-1));
        	// Topmost line: alpha 130 scaled down to 0 by progress 0.4.
        	lTextAlpha = (int)(MINUS_lINE_ALPHA_VALUE * lAlphaScale);
        	break;
        case -1:
        	lY = getTopYofLyrics() + lLineHeigth * lChangingScale + (lLineHeigth * (pLineIndex-1));
        	// The line just above the current one brightens from 130 to 160 as it moves up.
        	lTextAlpha = (int)(MINUS_lINE_ALPHA_VALUE + 30 * pChangingProgress);
        	break;
        case 0:
            lY = getTopYofLyrics() + lLineHeigth * lChangingScale + (lLineHeigth * (pLineIndex-1)); 
            // The current line dims from 255 to 160 as it leaves its slot; progress 0.5 gives 207.
            lTextAlpha = (int)(NOMAL_ALPHA_VALUE - 95 * pChangingProgress);
            break;
        case 1:
        	lY = getTopYofLyrics() + lLineHeigth * lChangingScale + (lLineHeigth * (pLineIndex-1));
        	lTextAlpha = (int)(NOMAL_ALPHA_VALUE);
        	break;
        case 2:
        	lY = getTopYofLyrics() + lLineHeigth * lChangingScale + (lLineHeigth * (pLineIndex-1));
        	lTextAlpha = (int)(NOMAL_ALPHA_VALUE);
        	break;
        case 3:
        	lY = getTopYofLyrics() + lLineHeigth * lChangingScale + (lLineHeigth * (pLineIndex-1));
        	lTextAlpha = (int)(NOMAL_ALPHA_VALUE);
        	break;
        case 4:
        	lY = getTopYofLyrics() + lLineHeigth * lChangingScale + (lLineHeigth * (pLineIndex-1));
        	lTextAlpha = (int)(NOMAL_ALPHA_VALUE);
        	break;
        case 5:
        	lY = getTopYofLyrics() + lLineHeigth * lChangingScale + (lLineHeigth * (pLineIndex-1));
        	lTextAlpha = (int)(NOMAL_ALPHA_VALUE);
        	break;
        case 6:
        	lY = getTopYofLyrics() + lLineHeigth * lChangingScale + (lLineHeigth * (pLineIndex-1));
        	lTextAlpha = (int)(NOMAL_ALPHA_VALUE);
        	break;
        case 7:
        	lY = getTopYofLyrics() + lLineHeigth * lChangingScale + (lLineHeigth * (pLineIndex-1));
        	lTextAlpha = (int)(NOMAL_ALPHA_VALUE);
        	break;
        case 8:
        	lY = getTopYofLyrics() + lLineHeigth * lChangingScale + (lLineHeigth * (pLineIndex-1));
        	lTextAlpha = (int)(NOMAL_ALPHA_VALUE);
        	break;
        // Any other offset keeps y 0 and alpha 0 and so draws invisibly.
        default:
           
           break;
        }
        
        log("======================== devuser01 drawLine End!======================================================"); 
        
        lPaint.setAlpha(lTextAlpha);
        
        SSABitmapLine lBM_Line = mSA_Bitmap_Line_Base.get(pLine.mLyricsLine_Index);
        
        if(lBM_Line != null)
        {
            Bitmap bm = lBM_Line.getBitmap(); 
            if(bm != null && !bm.isRecycled())
            { 
                // The source rect depends on the current time; the destination spans the full view
                // width and keeps the source's aspect ratio.
                Rect lSrcRect = lBM_Line.getSrcRect(pCurTime); 
                RectF lDstRect = new RectF(); 
                lDstRect.left = 0; 
                lDstRect.right = getInitialWidth(); 
                lDstRect.top = lY; 
                lDstRect.bottom = (lDstRect.width() * lSrcRect.height()) / lSrcRect.width() + lY; 
                
                getASSCanvas().drawBitmap(bm, lSrcRect, lDstRect, lPaint);
            }
        }
        
        // Only the current line gets the overlap bitmap, drawn at its y and alpha.
        if(pLineIndex == 0)
        {
            SSABitmapLine lBM_LineOverlap = mSA_Bitmap_Line_Overlap.get(pLine.mLyricsLine_Index);
            if(lBM_LineOverlap != null)
            {
                Bitmap bm = lBM_LineOverlap.getBitmap(); 
                if(bm != null && !bm.isRecycled()) {
                    Rect lSrcRect = lBM_LineOverlap.getSrcRect(pCurTime); 
                    RectF lDstRect = new RectF(); 
                    lDstRect.left = 0; 
                    // Width is the source rect's share of the bitmap width applied to the view
                    // width, so a partial source is not stretched.
                    lDstRect.right = (lSrcRect.width() * getInitialWidth() / bm.getWidth());
                    lDstRect.top = lY; 
                    lDstRect.bottom = (lDstRect.width() * lSrcRect.height()) / lSrcRect.width() + lY; 
                    getASSCanvas().drawBitmap(bm, lSrcRect, lDstRect, lPaint);
                } 
            }
        }
    }


	@Override
	float getTopYofLyrics() {
		float lTopYofLyrics = (getInitialHeight() - getInitialHeight_LyricsOnly());
		// Duet layouts start lower, 480 extra on a normal display and 320 on a wide one; solo uses
		// 280 and 240.
		if(mIsDuet) {
			lTopYofLyrics += (Tool_App.isWideDisplay() ? 320 : 480);
		}else {
			lTopYofLyrics += (Tool_App.isWideDisplay() ? 240 : 280);
		}
		return lTopYofLyrics;
	}
}
