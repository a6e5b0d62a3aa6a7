/*
 * SwipeLayout that opens and closes only through taps on one registered controller view; swiping
 * is disabled, and touches outside that view are refused. On each ACTION_DOWN, mIsSwipeViewTouch
 * records whether the raw screen point falls inside the controller's on-screen bounds. Both
 * interception and touch handling pass through to SwipeLayout only while that flag is set.
 * setSwipeController registers the view and toggles between open and closed on its click.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;

public class SwipeWrapperLayout extends SwipeLayout {

    public View mControllerView            = null;
    public boolean mIsSwipeViewTouch       = false;

    public SwipeWrapperLayout(Context context) {
        super(context);
        initSetting();
    }

    public SwipeWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSetting();
    }

    public SwipeWrapperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSetting();
    }

    public void initSetting() {
        setSwipeEnabled(false);
        setClickToClose(true);
    }

    /**
     * 스와이프 이미지를 터치한 경우 예외처리 (그 외의 영역은 touch 되지 않는다)
     */
    public boolean isTouchSwipeImage(int x, int y) {
        if(mControllerView != null) {
            int[] location  = new int[2];
            mControllerView.getLocationOnScreen(location);

            int xlimitLeft  = location[0];
            int xlimitRigth = xlimitLeft + mControllerView.getWidth();
            int ylimitLeft  = location[1];
            int ylimitRight = ylimitLeft + mControllerView.getHeight();

            // The bounds are inclusive: a controller at (100, 200) measuring 50 by 40 accepts x
            // from 100 to 150 and y from 200 to 240.
            return x >= location[0] && x <= xlimitRigth && y >= location[1] && y <= ylimitRight;
        }
        // With no controller registered, every point counts as inside.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(ev.getAction() == ev.ACTION_DOWN) {
            mIsSwipeViewTouch   = isTouchSwipeImage((int)ev.getRawX(), (int)ev.getRawY());
        }
        // super still runs for every event, but interception happens only for gestures that began
        // on the controller.
        return super.onInterceptTouchEvent(ev) && mIsSwipeViewTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if(event.getAction() == event.ACTION_DOWN) {
            mIsSwipeViewTouch   = isTouchSwipeImage((int)event.getRawX(), (int)event.getRawY());
        }

        if(mIsSwipeViewTouch) {
            if(event.getAction() == event.ACTION_UP) {
                // Cleared at the end of the gesture; a cancelled gesture leaves it set until the
                // next ACTION_DOWN recomputes it.
                mIsSwipeViewTouch   = false;
            }

            return super.onTouchEvent(event);
        } else {
            // Returning false for the down event declines the rest of that gesture.
            return false;
        }
    }

    /**
     * swipe 설정할 view 등록 > click 이면서 하나의 view 로 이용하므로 하나만 등록한다
     */
    public void setSwipeController(View swipeView) {
        mControllerView     = swipeView;
        mControllerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if(getOpenStatus() == Status.Open) {
                    close(false);
                } else {
                    open(false);
                }
            }
        });

    }
}
