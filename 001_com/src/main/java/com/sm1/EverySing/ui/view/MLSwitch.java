/*
 * Draws an on/off switch as a pill-shaped track with a knob image that slides across it. A single
 * progress value from 0 to 1 sets both the knob position and the track colour. Touch drags move
 * progress directly, while setChecked either jumps to an end or runs a MoveAnimation that calls
 * setProgress on every frame. Two flags keep a second animation in the same direction from
 * starting while one is already running. After the state is applied, setChecked always notifies
 * the listener.
 */
package com.sm1.EverySing.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class MLSwitch extends MLScalableLayout implements View.OnTouchListener
{
	static void log(String pLog) { JMLog.e("MLSwitch] " + pLog); }
	
	public interface OnCheckedChangeListener
	{
		public void onCheckedChanged(MLSwitch pSwitch);
	}
	
	/**
	 * The knob image is positioned in the layout's 146x88 coordinate space, and setProgress moves
	 * it horizontally.
	 */
	private final ImageView mIV_Button;
	/**
	 * The track view is drawn in a colour that setProgress picks.
	 */
	private final CustomView mIV_Paper;
	private boolean mIsChecked = true;
	private OnCheckedChangeListener mCheckedChangeListener;
	
	/**
	 * Float.MIN_VALUE is the smallest positive float, so the progress starts just above 0.
	 */
	private float mProgress = Float.MIN_VALUE;
	
	public boolean isChecked()
	{
		return mIsChecked;
	}
	
	public MLSwitch(MLContent pMLContent)
	{
		super(pMLContent, 146f, 88f);
		
		getView().setOnTouchListener(this);
		mIV_Paper = new CustomView(getMLActivity());
		getView().addView(mIV_Paper, 0, 0, 146f, 88f);
		mIV_Button = getView().addNewImageView(R.drawable.mlswitch_button, 0.5f, 0.65f, 90f, 87f);
	}
	
	public void setOnCheckedChangeListener(OnCheckedChangeListener pCheckedChangeListener)
	{
		mCheckedChangeListener = pCheckedChangeListener;
	}

	/**
	 * Clamps progress to [0,1] and blends the track colour from rgb(209,209,211) at 0 to
	 * rgb(84,182,230) at 1. It moves the knob's x from 0.5 to 55.5. For example, 0.5 gives
	 * rgb(146,195,220) with the knob at x 28.
	 */
	private void setProgress(float pProgress)
	{
		mProgress = pProgress;
		if(mProgress < 0.0f) mProgress = 0.0f;
		if(mProgress > 1.0f) mProgress = 1.0f;
		
		mIV_Paper.setColor(Color.rgb(
				(int)(209f * (1.0f - mProgress)) + (int)(84f * mProgress), 
				(int)(209f * (1.0f - mProgress)) + (int)(182f * mProgress), 
				(int)(211f * (1.0f - mProgress)) + (int)(230f * mProgress)));
		
		log("setProgress " + mProgress);
		getView().moveChildView(mIV_Button, 0.5f + 55f * mProgress, 0.65f, 90f, 87f);
		// Requests a new layout so that the moved child position takes effect.
		getView().requestLayout();
	}
	
	/**
	 * When one of these flags is set, a new animation in the same direction is ignored. Starting
	 * the opposite direction clears the other flag.
	 */
	private boolean mIsAnimating_To0 = false;
	private boolean mIsAnimating_To1 = false;
	
	/*
	 * false -> 0 으로 Animation
	 * true  -> 1 으로 Animation
	 */
	public void setChecked(boolean pIsChecked, boolean pWithAnimation)
	{
		mIsChecked = pIsChecked;
		refresh(pWithAnimation);
		// The listener fires even when the state did not change, and it fires before any animation
		// has finished.
		if(mCheckedChangeListener != null) mCheckedChangeListener.onCheckedChanged(this);
	}
	
	/**
	 * Without animation, jumps straight to 0 or 1. With animation, starts from the current
	 * progress, so the duration scales with the distance left.
	 */
	private void refresh(boolean pWithAnimation)
	{
		//If animation off.
		if(pWithAnimation == false) 
		{
			if(mIsChecked == true)
				setProgress(1.0f);
			else
				setProgress(0f);
		}
		else
		{
			if(mIsChecked == true)		
			{
				if(mIsAnimating_To1 == true) return;
				mIsAnimating_To0 = false;
				mIsAnimating_To1 = true;

				//To 1
				MoveAnimation lAnim_To1 = new MoveAnimation(mProgress, 1.0f);
				// Full travel takes 250 ms. From progress 0.4, moving to 1 takes 250 * 0.6 = 150
				// ms.
				lAnim_To1.setDuration((long) (250f * (1.0f - mProgress)));
				lAnim_To1.setAnimationListener(new Animation.AnimationListener()
				{
					public void onAnimationStart(Animation animation) {}
					public void onAnimationRepeat(Animation animation) {}
					public void onAnimationEnd(Animation animation) {
						mIsAnimating_To1 = false;
					}
				});
				// The animation runs on the host view only as a frame clock; MoveAnimation does
				// the visual work through setProgress.
				getView().startAnimation(lAnim_To1);
			}
			else
			{
				if(mIsAnimating_To0 == true) return;
				mIsAnimating_To0 = true;
				mIsAnimating_To1 = false;
				//To 0
				MoveAnimation lAnim_To0 = new MoveAnimation(mProgress, 0.0f);
				
				// From progress 0.4, moving to 0 takes 250 * 0.4 = 100 ms.
				lAnim_To0.setDuration((long) (250f * mProgress));
				lAnim_To0.setAnimationListener(new Animation.AnimationListener()
				{
					public void onAnimationStart(Animation animation) {}
					public void onAnimationRepeat(Animation animation) {}
					public void onAnimationEnd(Animation animation) {
						mIsAnimating_To0 = false;
					}
				});
				getView().startAnimation(lAnim_To0);
			}
		}
	}

	/**
	 * Float.MIN_VALUE in both start coordinates means that no gesture is in progress. The first
	 * DOWN or MOVE event records the start point and the start progress.
	 */
	private float mStartX = Float.MIN_VALUE;
	private float mStartY = Float.MIN_VALUE;
	private float mStartProgress;
	
	@Override
	public boolean onTouch(View v, MotionEvent me)
	{
		switch(me.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				if(mStartX == Float.MIN_VALUE || mStartY == Float.MIN_VALUE) {
					mStartX = me.getX();
					mStartY = me.getY();
					mStartProgress = mProgress;
				}
				// A horizontal move of more than 4 dp while staying within 35 dp vertically stops
				// the parent from intercepting the gesture, so the drag stays with the switch.
				if(Math.abs(mStartX - me.getX()) > Tool_App.dp(4f) && Math.abs(mStartY - me.getY()) < Tool_App.dp(35f))
					getView().requestDisallowInterceptTouchEvent(true); 
				// The drag distance is taken as a fraction of the view width. On a 200 px wide
				// view, dragging 100 px right from progress 0 gives 0.5.
				setProgress(mStartProgress + (me.getX() - mStartX) / v.getWidth());
			break;
			
			
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Movement under 10 dp on both axes counts as a tap and flips the state. Any other
				// release snaps to whichever side holds progress.
				if(Math.abs(mStartX - me.getX()) < Tool_App.dp(10f) && Math.abs(mStartY - me.getY()) < Tool_App.dp(10f))	{
					setChecked(!mIsChecked, true);
				}
				else {
					setChecked(mProgress >= 0.5f, true);
				}
				// Lets the parent intercept again and clears the start point, so the next gesture
				// records a fresh one.
				getView().requestDisallowInterceptTouchEvent(false);
				mStartX = Float.MIN_VALUE;
				mStartY = Float.MIN_VALUE;
			break;
		}
		// Consuming every event keeps the later MOVE and UP events coming to this listener.
		return true;
	}
	
	private class MoveAnimation extends Animation
	{
		private final float mFromProgress;
		private final float mGotoProgress;

		public MoveAnimation(float pFromProgress, float pGotoProgress)
		{
			mFromProgress = pFromProgress;
			mGotoProgress = pGotoProgress;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t)
		{
			if(mGotoProgress > mFromProgress) {
				//going to big
				setProgress(mFromProgress + (mGotoProgress - mFromProgress) * interpolatedTime);
			} else {
				//going to small
				setProgress((mFromProgress - mGotoProgress) * (1.0f - interpolatedTime));
			}
		}
	}
	
	public class CustomView extends View
	{
		private final Paint paint = new Paint();

		public CustomView(Context context)
		{
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas)
		{
			super.onDraw(canvas);

			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);

			log("Width:" + canvas.getWidth() + ",Height: " + canvas.getHeight());
			// A corner radius of half the height turns the full-size rectangle into a pill.
			canvas.drawRoundRect(new RectF(0, 0, (float)getWidth(), (float)getHeight()), (float)getHeight() / 2f, (float)getHeight() / 2f, paint);
		}

		public void setColor(int pColor)
		{
			paint.setColor(pColor);
			// Invalidating makes the new colour appear on the next draw.
			invalidate();
		}
	}
}
