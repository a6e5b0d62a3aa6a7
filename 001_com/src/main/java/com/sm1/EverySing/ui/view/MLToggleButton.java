/*
 * Implements a checkable button as a clickable LinearLayout that can hold an icon and a text
 * label. Each click flips the checked state. Every call to setChecked reapplies the text, icon and
 * background chosen for the current state. The change listener runs only when the state actually
 * changes, and only if the caller allows it.
 */
package com.sm1.EverySing.ui.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;

public class MLToggleButton extends MLCommonView<LinearLayout>
{
	private boolean mIsChecked = false;
	private TextView mTextView = null;
	private String mText_Normal = null;
	private String mText_Checked = null;
	private ImageView mIconView = null;
	/**
	 * The value -1 marks a resource id that has not been set.
	 */
	private int mIcon_Normal = -1;
	private int mIcon_Checked = -1;
	private int mBackground_Normal = -1;
	private int mBackground_Checked = -1;
	private OnMLCheckedChangeListener mOnCheckedChangeListener = null;

	
	public interface OnMLCheckedChangeListener
	{
		public void onCheckedChanged(MLToggleButton pToggleButton, boolean pIsChecked);
	}
	
	public TextView getTextView()
	{
		return mTextView;
	}
	
	public MLToggleButton(MLContent pMLContent)
	{
		super(pMLContent);
		
		setView(new LinearLayout(getMLActivity()));
		getView().setClickable(true);
		// The padding is given in raw pixels, not dp.
		getView().setPadding(5, 5, 5, 5);
		getView().setGravity(Gravity.CENTER);
		// The state is already false here, so no listener is called; the call only applies the
		// initial visuals.
		setChecked(false);

		getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setChecked(!isChecked());
			}
		});
	}

	public void setText(String pNormal, String pChecked)
	{
		mText_Normal = pNormal;
		mText_Checked = pChecked;
		// The TextView is created only on the first call; later calls just replace the two
		// strings.
		if(mTextView == null) {
			mTextView = new TextView(getMLActivity());
			mTextView.setTextColor(Color.BLACK);
			mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			getView().addView(mTextView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		refreshText();
	}


	public String getText()
	{
		// Throws a NullPointerException if setText has never been called, because mTextView is
		// still null.
		return mTextView.getText().toString();
	}


	private void refreshText()
	{
		// Picks between the two stored strings by isChecked, and does nothing until setText has
		// created the view.
		if(mTextView != null) {
			if(isChecked())
				mTextView.setText(mText_Normal);
			else mTextView.setText(mText_Checked);
		}
	}
	
	public void setIcon(int pNormal, int pChecked, int pWidth, int pHeight)
	{
		mIcon_Normal = pNormal;
		mIcon_Checked = pChecked;
		// Width and height are used only when the icon view is first created. It is inserted at
		// index 0, so it comes before the text.
		if(mIconView == null) {
			mIconView = new ImageView(getMLActivity());
			mIconView.setScaleType(ImageView.ScaleType.FIT_XY);
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(pWidth, pHeight);
			llp.setMargins(0, 0, 0, 0);
			getView().addView(mIconView, 0, llp);
		}
		refreshIcon();
	}
	
	private void refreshIcon()
	{
		if(mIconView != null) {
			if(isChecked())
				mIconView.setImageResource(mIcon_Normal);
			else mIconView.setImageResource(mIcon_Checked);
		}
	}

	public void setChecked(boolean pIsChecked) 
	{
		setChecked(pIsChecked, true);
	}

	public void setChecked(boolean pIsChecked, boolean pCallListener)
	{
		// The listener is notified only when the state changes, but the refreshes below run on
		// every call.
		if(mIsChecked != pIsChecked) {
			mIsChecked = pIsChecked;
			if(mOnCheckedChangeListener != null && pCallListener == true) 
				mOnCheckedChangeListener.onCheckedChanged(this, pIsChecked);
		}
		refreshText();
		refreshIcon();
		refreshBackground();
	}
	
	public void setBackground(int pNormal, int pChecked)
	{
		mBackground_Normal = pNormal;
		mBackground_Checked = pChecked;
		refreshBackground();
	}
	
	
	private void refreshBackground()
	{
		// Does nothing until both background ids have been set.
		if(mBackground_Normal != -1 && mBackground_Checked != -1) {
			if(isChecked())
				setBackgroundDrawable(new RD_Resource(mBackground_Checked));
			else setBackgroundDrawable(new RD_Resource(mBackground_Normal));
		}
	}


	public boolean isChecked()
	{
		return mIsChecked;
	}
	
	public void setOnCheckedChangeListener(OnMLCheckedChangeListener pOnClickListener)
	{
		mOnCheckedChangeListener = pOnClickListener;
	}
	
	@Override
	public void setEnabled(boolean b)
	{
		// The view's enabled flag changes, then text, icon and background are reapplied for the
		// current checked state.
		getView().setEnabled(b);
		refreshText();
		refreshIcon();
		refreshBackground();
	}

	
	public boolean isEnabled()
	{
		return getView().isEnabled();
	}
}
