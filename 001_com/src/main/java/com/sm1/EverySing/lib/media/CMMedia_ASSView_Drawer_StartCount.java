/*
 * Draws a 3-2-1 countdown before each start time in the view's start-time list. init sets the
 * scale and loads three still digit images and three moving ones; draw needs init to have run
 * first. draw finds how many milliseconds remain before a start time within the next 4 seconds and
 * lays the digits out in three slots, left to right 1, 2, 3. Moving copies slide from 3's slot to
 * 2's and from 2's to 1's, and the last 1 drops while fading out. destroy recycles the loaded
 * bitmaps.
 */
package com.sm1.EverySing.lib.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.sm1.EverySing.R;

class CMMedia_ASSView_Drawer_StartCount extends CMMedia_ASSView.Drawer
{
    /**
     * Only moves the countdown row lower (see getBTN_Y).
     */
    boolean mIsVipDuet = false; 
	protected static void log(String pLog)
	{
	}
    
    /**
     * Indexes 0, 1, 2 hold digits 1, 2, 3; the _N set stays in its slot and the _P set is the one
     * that moves.
     */
    private Bitmap[] mBM_Count_N = new Bitmap[3]; 
    private Bitmap[] mBM_Count_P = new Bitmap[3]; 

    private Rect mRect_Src = null; 
    private RectF mRect_Dst = null; 

    private Paint mPaint = new Paint(); 
    
    public CMMedia_ASSView_Drawer_StartCount(CMMedia_ASSView pASSView)
    {
        this(pASSView, false); 
    }
    
    public CMMedia_ASSView_Drawer_StartCount(CMMedia_ASSView pASSView, boolean pIsVipDuet)
    {
        super(pASSView); 
        mIsVipDuet = pIsVipDuet; 
    }
    

    
    
    private float getBTN_Y()
    {
        // Top of the row is 110 minus the scaled size, or 230 minus it for a VIP duet; scale 0.5
        // gives 60 or 180.
        return mIsVipDuet ? 230 - (mScaleRatio * 100f) : 110f - (mScaleRatio * 100); 
    }
    private float getBTN_Width()
    {
        return 100f * mScaleRatio; 
    }
    private float getBTN_Height()
    {
        return 100f * mScaleRatio; 
    }
    
    @Override
    public void init(float pScaleRatio)
    {
        this.mScaleRatio = pScaleRatio; 
        mBM_Count_N[0] = BitmapFactory.decodeResource(getMLActivity().getResources(), R.drawable.player_count_1); 
        mBM_Count_N[1] = BitmapFactory.decodeResource(getMLActivity().getResources(), R.drawable.player_count_2); 
        mBM_Count_N[2] = BitmapFactory.decodeResource(getMLActivity().getResources(), R.drawable.player_count_3); 
        mBM_Count_P[0] = BitmapFactory.decodeResource(getMLActivity().getResources(), R.drawable.player_count_1_p); 
        mBM_Count_P[1] = BitmapFactory.decodeResource(getMLActivity().getResources(), R.drawable.player_count_2_p); 
        mBM_Count_P[2] = BitmapFactory.decodeResource(getMLActivity().getResources(), R.drawable.player_count_3_p); 

        // One source rect from the first image is reused for all six, so they are expected to
        // share its size.
        mRect_Src = new Rect(0, 0, mBM_Count_N[0].getWidth(), mBM_Count_N[0].getHeight()); 
        log("mBM_Count_N[0].getWidth()="+mBM_Count_N[0].getWidth());
        
        // Placeholder only; draw overwrites all four edges before each use.
        mRect_Dst = new RectF(0, 0, 70, 70); 
        mPaint.setAntiAlias(true); 
    }


    @Override
    public boolean draw(long pCurTime)
    {
        long pStartCountInMilliSec = -1; 
        // Each start time whose 4-second window contains now sets the remaining time; when windows
        // overlap, the last match in the list wins, and -1 means no countdown.
        for(int i = 0; i < getStartTimes().size(); i++)
        {
            if(getStartTimes().get(i).mStartTime - 4000 <= pCurTime)
            {
                if(pCurTime <= getStartTimes().get(i).mStartTime)
                {
                    pStartCountInMilliSec = getStartTimes().get(i).mStartTime - pCurTime; 
                }
            }
        }
        if(pStartCountInMilliSec >= 0)
        {
        	// Digit 3 stands in the right slot, one width right of centre, during the first
        	// second.
        	if(3000 <= pStartCountInMilliSec && pStartCountInMilliSec < 4000) {
        		//3_N
        		mRect_Dst.left = (getInitialWidth() / 2f - getBTN_Width() / 2f + getBTN_Width() * 1f); 
        		mRect_Dst.top = getBTN_Y(); 
        		mRect_Dst.right = mRect_Dst.left + getBTN_Width(); 
        		mRect_Dst.bottom = mRect_Dst.top + getBTN_Height(); 
        		
        		mPaint.setAlpha(255);             	
        		getASSCanvas().drawBitmap(mBM_Count_N[2], mRect_Src, mRect_Dst, mPaint); 
        	}
        	if(2500 <= pStartCountInMilliSec && pStartCountInMilliSec < 3000) {
        		//3_P
        		mRect_Dst.left = (getInitialWidth() / 2f - getBTN_Width() / 2f + (pStartCountInMilliSec - 2500) * getBTN_Width() * 1f / 500f); 
        		mRect_Dst.top = getBTN_Y(); 
        		mRect_Dst.right = mRect_Dst.left + getBTN_Width(); 
        		mRect_Dst.bottom = mRect_Dst.top + getBTN_Height(); 
        		
        		mPaint.setAlpha(255);             	
        		getASSCanvas().drawBitmap(mBM_Count_P[2], mRect_Src, mRect_Dst, mPaint);         		
        	}
        	
        	// Digit 2 stays in the centre slot from 4000 down to 2000 ms; it is drawn after the
        	// moving 3, so it covers it on arrival.
        	if(2000 <= pStartCountInMilliSec && pStartCountInMilliSec < 4000) {
        		//2_N
        		mRect_Dst.left = (getInitialWidth() / 2f - getBTN_Width() / 2f); 
        		mRect_Dst.top = getBTN_Y(); 
        		mRect_Dst.right = mRect_Dst.left + getBTN_Width(); 
        		mRect_Dst.bottom = mRect_Dst.top + getBTN_Height(); 
        		
        		mPaint.setAlpha(255);             	
        		getASSCanvas().drawBitmap(mBM_Count_N[1], mRect_Src, mRect_Dst, mPaint); 
            }
        	if(1500 <= pStartCountInMilliSec && pStartCountInMilliSec < 2000) {
        		//2_P
        		mRect_Dst.left = (getInitialWidth() / 2f - getBTN_Width() / 2f - getBTN_Width() * 1f + (pStartCountInMilliSec- 1500) * getBTN_Width() * 1f / 500f); 
        		mRect_Dst.top = getBTN_Y(); 
        		mRect_Dst.right = mRect_Dst.left + getBTN_Width(); 
        		mRect_Dst.bottom = mRect_Dst.top + getBTN_Height(); 
        		
        		mPaint.setAlpha(255);             	
        		getASSCanvas().drawBitmap(mBM_Count_P[1], mRect_Src, mRect_Dst, mPaint); 
            }
        	// Digit 1 stays in the left slot until 1000 ms and is drawn over the arriving moving
        	// 2.
        	if(1000 <= pStartCountInMilliSec && pStartCountInMilliSec < 4000) {
        		//1_N
        		mRect_Dst.left = (getInitialWidth() / 2f - getBTN_Width() / 2f - getBTN_Width() * 1f); 
        		mRect_Dst.top = getBTN_Y(); 
        		mRect_Dst.right = mRect_Dst.left + getBTN_Width(); 
        		mRect_Dst.bottom = mRect_Dst.top + getBTN_Height(); 
        		
        		mPaint.setAlpha(255);             	
        		getASSCanvas().drawBitmap(mBM_Count_N[0], mRect_Src, mRect_Dst, mPaint); 
            }
        	if(0 <= pStartCountInMilliSec && pStartCountInMilliSec < 1000) {
        		//1_P
        		mRect_Dst.left = (getInitialWidth() / 2f - getBTN_Width() / 2f - getBTN_Width() * 1f); 
        		// In the last second the moving 1 drops by up to 0.7 of its height and fades: at
        		// 500 ms it is 0.35 heights down with alpha 127.
        		mRect_Dst.top = getBTN_Y() + ((1000 - pStartCountInMilliSec) - 0 )*getBTN_Height()*0.7f/1000f; 
        		mRect_Dst.right = mRect_Dst.left + getBTN_Width(); 
        		mRect_Dst.bottom = mRect_Dst.top + getBTN_Height(); 
        		
        		mPaint.setAlpha((int)(255f*pStartCountInMilliSec / 1000f));             	
        		getASSCanvas().drawBitmap(mBM_Count_P[0], mRect_Src, mRect_Dst, mPaint); 
            }
        }

        // Returns false whether or not anything was drawn.
        return false; 
    }
    @Override
    public void destroy()
    {
        // Relies on init having filled all six slots; images already recycled are skipped.
        if(mBM_Count_N != null)
        {
            for(int i = 0; i < mBM_Count_N.length; i++)
            {
                if(!mBM_Count_N[i].isRecycled())
                {
                    mBM_Count_N[i].recycle(); 
                }
            }
        }
        if(mBM_Count_P != null)
        {
            for(int i = 0; i < mBM_Count_P.length; i++)
            {
                if(!mBM_Count_P[i].isRecycled())
                {
                    mBM_Count_P[i].recycle(); 
                }
            }
        }
        
    }

}
