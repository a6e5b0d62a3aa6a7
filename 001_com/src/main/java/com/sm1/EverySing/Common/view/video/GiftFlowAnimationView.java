/*
 * Draws gift bitmaps that fly from the right edge to the left, inside a band mMovingHeight tall
 * that ends mBottomMargin above the bottom of the view, each on its own sine wave and shrinking to
 * nothing as it crosses. initAndStartAnimation fills mDrawImages with null slots and asks the
 * OnRequestListener for a bitmap per slot through onAddItem. The listener answers with addItem,
 * and once every slot is set, play starts a Handler loop that redraws about every 10 ms. Each
 * onDraw advances and draws the items, retires one that left the view and asks for a refill
 * through onMoreItem, which replaceItem supplies. When every slot is empty, onCycleFinished fires
 * and the cycle restarts.
 */
package com.sm1.EverySing.Common.view.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import java.util.ArrayList;

public class GiftFlowAnimationView extends View
{
    /**
     * Range, in degrees, from which createRandomData draws each item's pTotalCetha.
     */
    public final static int CYCLE_CHETA_MIN = 90;

    public final static int CYCLE_CHETA_MAX = 180;
    /**
     * Range, in percent, for each item's pHeightScale; createRandomData divides by 100, giving
     * 0.05 to 1.0.
     */
    public final static int HEIGHT_SCALE_MIN = 5;
    public final static int HEIGHT_SCALE_MAX = 100;
    public final static int NEW_ANIMATION_BOUNCE_COUNT = 2;

    /**
     * Divisor in calculate's shrink: up to 80% of the width an item loses mX/(width*4) of its
     * size, so at 80% it is at 0.8 scale.
     */
    public final static float SCALE_RATIO = 4.f;

    /**
     * Items allowed on screen per pixel of width: a 1080 px view gives (int)(1080/96) = 11 items
     * and 22 slots.
     */
    public final static float ANIMATION_ITEM_MAX_COUNT_RATIO = (float) 1 / (float) 96;

    public final static int ANIMATION_ITEM_REQUEST_MAXCOUNT = 50;

    public final static int ANIMATION_ITEM_STANDARD_COUNT_IN_SCREEN = 15;

    public final static int NORMAL_CYCLE_TIME = 300;

    /**
     * Cap on items drawn per frame; the constructor and layout changes replace the default of 15
     * with width/96.
     */
    public int ANIMATION_ITEM_MAXCOUNT_IN_SCREEN = ANIMATION_ITEM_STANDARD_COUNT_IN_SCREEN;

    /**
     * Number of slots filled per cycle, twice the on-screen cap unless setCount lowers it.
     */
    public int ANIMATION_ITEM_ARRAY_SIZE = ANIMATION_ITEM_MAXCOUNT_IN_SCREEN * 2;

    public E_AnimationState mAnimationState = E_AnimationState.End;


    /**
     * Without a listener, initAndStartAnimation adds no slots and a finished cycle does not
     * restart.
     */
    public OnRequestListener mListener = null;

    public EverySingPlayerView mPlayerView = null;


    public ArrayList<DrawImage> mDrawImages = new ArrayList<DrawImage>();

    public int mViewWidth = 0;
    public int mViewHeight =0;
    public int mMovingHeight = 0;
    public int mBottomMargin = 0;
    /**
     * Top of the band: view height minus band height minus bottom margin, e.g. 1920 - 600 - 100 =
     * 1220.
     */
    public int mTopPadding = 0;

    /**
     * Index of the last item found finished in the current frame, or -1; reset at the start of
     * each onDraw.
     */
    public int mFinishedIndex = -1;

    /**
     * Count of addItem calls since the last initAndStartAnimation; play needs it above zero.
     */
    public int mSetedCount = 0;

    /**
     * Each message redraws and schedules the next after 10 ms, and the chain ends by itself once
     * the state leaves Playing, so pause and stop need not remove messages.
     */
    public Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            if(mAnimationState == E_AnimationState.Playing)
            {
                invalidate();
                mHandler.sendEmptyMessageDelayed(0, 10);
            }

        }
    };

    public GiftFlowAnimationView(Context context, int width, int height, int bottomMargin, int movingHeight)
    {
        super(context);
        mViewWidth = width;
        mViewHeight = height;
        mBottomMargin = bottomMargin;
        mMovingHeight = movingHeight;
        mTopPadding = mViewHeight-mMovingHeight-mBottomMargin;
        // For example, 720 px gives (int)7.5 = 7 items on screen and 14 slots.
        ANIMATION_ITEM_MAXCOUNT_IN_SCREEN =(int)(ANIMATION_ITEM_MAX_COUNT_RATIO*width);
        ANIMATION_ITEM_ARRAY_SIZE = ANIMATION_ITEM_MAXCOUNT_IN_SCREEN * 2;
    }

    public GiftFlowAnimationView(Context context, EverySingPlayerView playerView, int bottomMargin, int movingHeight)
    {
        // Sizes start from the video dimensions; the layout listener later replaces them with the
        // player view's own size when its width changes.
        this(context, (int)playerView.getVideoWidth(), (int)playerView.getVideoHeight(), bottomMargin, movingHeight);
        mPlayerView = playerView;
    }


    /**
     * Caps the slot count, e.g. count 10 against a 22 slot limit gives 10 and count 30 gives 22;
     * it takes effect on the next initAndStartAnimation.
     */
    public void setCount(int count)
    {
        ANIMATION_ITEM_ARRAY_SIZE = ANIMATION_ITEM_MAXCOUNT_IN_SCREEN*2;
        if(count < ANIMATION_ITEM_ARRAY_SIZE)
        {
            ANIMATION_ITEM_ARRAY_SIZE = count;
        }
    }

    public void setCountAndRequestListener(int count, OnRequestListener listener)
    {
        ANIMATION_ITEM_ARRAY_SIZE = ANIMATION_ITEM_MAXCOUNT_IN_SCREEN*2;
        if(count < ANIMATION_ITEM_ARRAY_SIZE)
        {
            ANIMATION_ITEM_ARRAY_SIZE = count;
        }

        mListener = listener;

        if(mPlayerView != null) {
            mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {


                    // Only a width change triggers a resize; with a listener set, the slot count
                    // is reset to twice the new cap, dropping any cap from count, and onRefresh is
                    // called.
                    if (mViewWidth != mPlayerView.getWidth()) {
                        mViewWidth = mPlayerView.getWidth();
                        mViewHeight = mPlayerView.getHeight();
                        mTopPadding = mViewHeight-mMovingHeight-mBottomMargin;
                        ANIMATION_ITEM_MAXCOUNT_IN_SCREEN =(int)(ANIMATION_ITEM_MAX_COUNT_RATIO*mViewWidth);
                        if (mListener != null) {
                            ANIMATION_ITEM_ARRAY_SIZE = ANIMATION_ITEM_MAXCOUNT_IN_SCREEN * 2;
                            mListener.onRefresh();
                        }
                    }
                }
            });
        }
    }

    public E_AnimationState getAnimationState()
    {
        return mAnimationState;
    }

    /**
     * Playback starts from addItem once all requested slots are set, not here.
     */
    public void initAndStartAnimation()
    {
        mSetedCount = 0;
        mDrawImages.clear();
        mAnimationState = E_AnimationState.Prepare;

        for(int i = 0;i<ANIMATION_ITEM_ARRAY_SIZE;i++)
        {
            if(mListener != null)
            {
                // The placeholder must exist before onAddItem, because addItem only stores into an
                // index already in the list.
                mDrawImages.add(null);
                mListener.onAddItem(i);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        int drawItemCount = 0;
        int emptyCount = 0;
        mFinishedIndex = -1;

        if(mAnimationState == E_AnimationState.Playing)
        {
            for(int i = 0; i<mDrawImages.size();i++)
            {
                if(mDrawImages.get(i) == null || mDrawImages.get(i).mBitmap==null)
                {
                    //it will be end
                    //need add item
                    emptyCount++;

                    continue;
                }

                // An item counts down only when the item before it (the last one, for index 0) has
                // launched or finished, so items leave one after another. At cycle start all are
                // waiting, so the third branch lets index 0 count down while its neighbours still
                // wait; the fourth covers a single slot.
                if(mDrawImages.get(i).mWaitCount > 0)
                {
                    if(i > 0 && mDrawImages.get(i-1) != null &&mDrawImages.get(i-1).mWaitCount <= 0)
                    {
                        mDrawImages.get(i).mWaitCount--;
                    }
                    else if(i == 0 && mDrawImages.get(mDrawImages.size()-1) != null && mDrawImages.get(mDrawImages.size()-1).mWaitCount <= 0)
                    {
                        mDrawImages.get(i).mWaitCount--;
                    }
                    else if(i == 0 &&  mDrawImages.get(i).mWaitCount !=0 &&
                            (mDrawImages.size() > i+1 && mDrawImages.get(i+1) != null &&mDrawImages.get(i+1).mWaitCount !=0)&&
                            (mDrawImages.get(mDrawImages.size()-1) != null &&mDrawImages.get(mDrawImages.size()-1).mWaitCount !=0)
                            )
                    {
                        mDrawImages.get(i).mWaitCount--;
                    }


                    else if(i == 0 &&  mDrawImages.size() == 1)
                    {
                        mDrawImages.get(i).mWaitCount--;
                    }


                }

                // Wait 0 means moving; -1 marks a finished or destroyed item, which is neither
                // moved nor drawn.
                if(mDrawImages.get(i).mWaitCount == 0)
                {
                    Rect rect = mDrawImages.get(i).calculate();

                    // calculate returns null once the item passes the view, so only items still on
                    // screen are drawn.
                    if(mDrawImages.get(i).mIsFinished)
                    {
                        drawItemCount--;
                        if(drawItemCount < 0)
                        {
                            drawItemCount =0;
                        }

                        mDrawImages.get(i).mWaitCount= -1;

                        mFinishedIndex = i;
                    }
                    else
                    {
                        drawItemCount++;

                    canvas.drawBitmap(mDrawImages.get(i).mBitmap,null ,rect,null);
                }
                }

                // Once more than ANIMATION_ITEM_MAXCOUNT_IN_SCREEN items are drawn this frame, the
                // remaining slots stay unmoved until a later frame.
                if(drawItemCount > ANIMATION_ITEM_MAXCOUNT_IN_SCREEN)
                {
                    break;
                }
            }

            // Every slot empty ends the cycle; an empty list also matches, since 0 equals 0.
            if(emptyCount == mDrawImages.size())
            {
                if(mListener !=null)
                {
                    mListener.onCycleFinished();

                    initAndStartAnimation();
                }
            }
            else {
                if(mFinishedIndex != -1 && mListener != null)
                {
                    // The item drops its bitmap before the refill request; if the listener never
                    // calls replaceItem, the slot stays empty and counts toward the cycle's end.
                    mDrawImages.get(mFinishedIndex).destroy();

                        mListener.onMoreItem(mFinishedIndex);
                }
            }
        }
        else if(mAnimationState == E_AnimationState.Pause)
        {
            // Draws each live item at its last rect without advancing it or counting waits.
            for(int i = 0; i<mDrawImages.size();i++)
            {

                if(mDrawImages.get(i) != null && mDrawImages.get(i).mBitmap!=null && !mDrawImages.get(i).mBitmap.isRecycled())
                {
                    if(mDrawImages.get(i).mWaitCount == 0)
                    {
                        Rect rect = mDrawImages.get(i).getCurrentRect();

                        if(rect != null)
                        {
                            drawItemCount++;

                            canvas.drawBitmap(mDrawImages.get(i).mBitmap,null ,rect,null);
                        }
                    }
                }

                if(drawItemCount > ANIMATION_ITEM_MAXCOUNT_IN_SCREEN)
                {
                    break;
                }
            }
        }

        super.onDraw(canvas);
    }

    public void pause()
    {
        mAnimationState = E_AnimationState.Pause;
        invalidate();
    }

    public void stop()
    {
        mAnimationState = E_AnimationState.Stop;
        invalidate();
    }

    public void play()
    {
        // Playback is gated on the CZZ_Is_Tambourine_Country preference; when false the view stays
        // idle.
        if(!Manager_Pref.CZZ_Is_Tambourine_Country.get())
        {
            return;
        }

        if(mSetedCount > 0)
        {
            mAnimationState = E_AnimationState.Playing;

            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Indexes beyond the slots created by initAndStartAnimation are ignored. Every stored call
     * counts, even a repeated index, and play starts only when the count equals
     * ANIMATION_ITEM_ARRAY_SIZE exactly.
     */
    public void addItem(int index, Bitmap image, int originalWidth, int originalHeight)
    {
        if(mDrawImages ==null)
            return;

        if(mDrawImages.size() > index)
        {
            mDrawImages.set(index, new DrawImage(image, originalWidth, originalHeight ));
            mSetedCount++;

            if(mSetedCount == ANIMATION_ITEM_ARRAY_SIZE)
            {
                play();
            }
        }
    }


    /**
     * A null image leaves the slot as it is, and the index must lie within the list or
     * ArrayList.set throws.
     */
    public void replaceItem(int index, Bitmap image, int originalWidth, int originalHeight)
    {
        if(image != null)
        {
            mDrawImages.set(index, new DrawImage(image, originalWidth, originalHeight ));
        }
    }

    /**
     * One flying gift: its bitmap, wave parameters and position, advanced one step per frame by
     * calculate.
     */
    public class DrawImage
    {
        public Bitmap mBitmap;
        public int mBitmapWidth;
        public int mBitmapHeight;
        /**
         * Frames left before moving; 0 while moving, -1 when finished, destroyed or created
         * without a bitmap.
         */
        public int mWaitCount = 0;
        public Rect mPreRect = new Rect();
        public Rect mCurrentRect = new Rect();

        public boolean mIsFinished = false;

        public float pTotalCetha;
        public float pStartCetha;
        public float pHeightScale;
        public float mDx;
        public float mX, mY, mWidth, mHeight;

        public DrawImage(Bitmap bitmap, int width, int height)
        {
            mBitmap = bitmap;
            mBitmapWidth = width;
            mBitmapHeight = height;

            createRandomData();
        }

        // Moves the item one step along a sine wave and shrinks it as it travels across the view
        public Rect calculate()
        {
            mPreRect.set((int)mX, (int)mY, (int)(mX+mWidth), (int)(mY+mHeight));

            mX += mDx;

            if(mX > mViewWidth)
            {
                mIsFinished = true;

                return null;
            }

            // The phase uses the pixel position as degrees, so 360 px make one full wave; the sine
            // is mapped from -1..1 to 0..1.
            float curCetha = (float)(Math.sin(Math.toRadians(pStartCetha+mX)) + (float)1)/2;

            // With R = mMovingHeight - mHeight and s = curCetha*pHeightScale this equals
            // mTopPadding + R*(1+s)/2, keeping the item in the band's lower half: with R = 500, s
            // = 0 gives 250 below the top and s = 1 gives 500.
            mY = ((mMovingHeight-mHeight) - ((mMovingHeight-mHeight) * curCetha *pHeightScale))/2 +
                         ( ((mMovingHeight-mHeight) * curCetha*pHeightScale) + mTopPadding );

            // Scale falls linearly to 0.8 at 80% of the width, then faster to 0 at the edge: at mX
            // = 0.9*width the divisor is width*(4 - 0.1*5*3) = 2.5*width, so scale = 1 - 0.9/2.5 =
            // 0.64.
            float scaleRate = 1 - ((mX >= mViewWidth * 0.8f)?mX/(mViewWidth*(SCALE_RATIO - (((mX/mViewWidth)-0.8f)*5 * (SCALE_RATIO-1) ))):(mX/(mViewWidth*SCALE_RATIO)));

            mWidth = (int)(mBitmapWidth*scaleRate);
            mHeight = (int)(mBitmapHeight*scaleRate);

            // mX counts from the right edge, so the left side runs from mViewWidth down to 0.
            mCurrentRect.set((int)(mViewWidth-mX), (int)mY, (int)(mViewWidth-mX+mWidth), (int)(mY+mHeight));

            return mCurrentRect;
        }

        public void createRandomData()
        {
            if(this.mBitmap !=null)
            {
                // A slot without a bitmap gets -1 and never moves.
                mWaitCount = Tool_App.randomInRange(20, 40);
            }
            else
            {
                mWaitCount = -1;
            }

            pTotalCetha = Tool_App.randomInRange(CYCLE_CHETA_MIN, CYCLE_CHETA_MAX);
            pStartCetha = Tool_App.randomInRange(0, 360);
            pHeightScale = (float)Tool_App.randomInRange(HEIGHT_SCALE_MIN, HEIGHT_SCALE_MAX)/100;
            // A width of 1080 gives 3, so mDx is 3 to 6 px per frame.
            float temp1 = mViewWidth/360f;
            mDx = temp1 * ((float)Tool_App.randomInRange(100, 200)/100);
            // Starts one step back so the first calculate puts mX at 0.
            mX = -mDx;
            mWidth = mBitmapWidth;
            mHeight = mBitmapHeight;

            mIsFinished = false;
        }

        /**
         * Drops the bitmap reference and retires the item; the slot then counts as empty in
         * onDraw.
         */
        public void destroy()
        {
            mBitmap = null;
            mWaitCount = -1;
        }

        public Rect getCurrentRect()
        {
            return mCurrentRect;
        }
    }

    /**
     * Only Playing and Pause draw in onDraw; Prepare marks slots being requested and End is the
     * initial state.
     */
    public enum E_AnimationState
    {
        Prepare,
        Playing,
        Pause,
        Stop,
        End
    }

    /**
     * onAddItem and onMoreItem ask for a bitmap at an index, answered by addItem or replaceItem;
     * onCycleFinished fires before a restart; onRefresh follows a player resize.
     */
    public interface OnRequestListener
    {
        public void onAddItem(int index);
        public void onMoreItem(int index);
        public void onCycleFinished();

        public void onRefresh();

    }
}
