/*
 * Abstract tab button on a vertical, centered LinearLayout that tracks its checked and pressed
 * states from raw touch events. After each state change it calls onChagneState so subclasses can
 * redraw. A click fires only when a touch is released while still pressed, and a checked button
 * consumes touches without reacting.
 */
package com.cyrelix.lib.android.ml;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/***
 * <PRE>
 * TabButton 구현체를 위한 추상 클래스  
 * </PRE>
 */
public abstract class MLTabButton extends MLCommonView<LinearLayout> implements View.OnTouchListener {
	
	/***
	 * Button 선택 상태
	 */
	public boolean mIsChecked = false;
	
	/***
	 * Button 클릭 이벤트
	 */
	public View.OnClickListener mOnClickListener = null;
	
	/***
	 * Button 눌림 상태
	 */
	public boolean mIsPressed = false;

	/**
	 * setChecked(false) calls onChagneState here, before the subclass constructor body runs, so
	 * subclass fields are not yet initialized at that point.
	 */
	public MLTabButton(MLContent content) {
		super(content);
		
		setView(new LinearLayout(getMLActivity()));
		getView().setOrientation(LinearLayout.VERTICAL);
		getView().setGravity(Gravity.CENTER);
		
		setChecked(false);
		
		getView().setOnTouchListener(this);
	}
	
	public void setChecked(boolean isChecked) {
		mIsChecked = isChecked;
		onChagneState();
	}
	
	public boolean isChecked() {
		return mIsChecked;
	}
	
	public boolean isPressed() {
		return mIsPressed;
	}
	
	public void setOnClickListener(View.OnClickListener clickListener) {
		mOnClickListener = clickListener;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A checked (selected) tab swallows every touch, so tapping it again sends no click.
		if (mIsChecked == true) {
			return true;
		}

		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mIsPressed = true;
			onChagneState();
			break;
		case MotionEvent.ACTION_MOVE:
			// Bounds are view-local. Leaving clears pressed and re-entering restores it, each
			// transition calling onChagneState once.
			if (0 <= event.getX() && event.getX() < getView().getWidth() && 0 <= event.getY() && event.getY() < getView().getHeight()) {
				if(mIsPressed == false) {
					mIsPressed = true;				
					onChagneState();
				}
			}
			else {
				if(mIsPressed == true) {
					mIsPressed = false;				
					onChagneState();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// A release outside the bounds has already cleared mIsPressed, so no click is sent.
			if(mIsPressed == true) {
				if(mOnClickListener != null) {
					mOnClickListener.onClick(getView());
				}
			}
			
			mIsPressed = false;
			onChagneState();			
			break;
		case MotionEvent.ACTION_CANCEL:
			mIsPressed = false;
			onChagneState();
			break;
		default:
			break;						
		}
		
		// Returning true keeps the rest of the gesture coming to this listener.
		return true;
	}
	
	public abstract void onChagneState();
}
