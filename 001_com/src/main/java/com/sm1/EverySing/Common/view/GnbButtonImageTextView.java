/*
 * A navigation bar button that shows an icon over a title, plus a small circle image used as a
 * "new" mark. GnbButtonParent's constructors call initView first, which inflates gnb_button and
 * binds the views. They then call getAttrs, which reads the XML attributes into setTypeArray. Only
 * constructors that take an AttributeSet apply a title and icons.
 */
package com.sm1.EverySing.Common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;


public class GnbButtonImageTextView extends GnbButtonParent
{
	public ImageView mImageView;
	public TextView mTextView;
	public ImageView mImageViewCircle;
	
	public GnbButtonImageTextView(Context context)
	{
		super(context);
	}
	public GnbButtonImageTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public GnbButtonImageTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public GnbButtonImageTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
	{
		super(context, attrs, defStyle, defStyleRes);
	}

	@Override
	public void getAttrs(AttributeSet attrs)
	{
		TypedArray tType = getContext().obtainStyledAttributes(attrs, R.styleable.GnbButtonImageTextView);
		setTypeArray(tType);
	}

	@Override
	public void initView()
	{
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
		View rootLayout = layoutInflater.inflate(R.layout.gnb_button, this, false);
		addView(rootLayout);
		mImageView = (ImageView) findViewById(R.id.imageView);
		mTextView = (TextView) findViewById(R.id.textView);
		mImageViewCircle = (ImageView) findViewById(R.id.gnb_button_circle_imageview);
	}
	
	@Override
	public void setNewMarkVisible(int visibility)
	{
		mImageViewCircle.setVisibility(visibility);
	}
	
	private void setTypeArray(TypedArray aType)
	{
		// Indices 0 to 2 are positions in the GnbButtonImageTextView styleable array: 0 is the
		// title, 1 the normal icon and 2 the pressed icon. A missing icon reads as 0.
		int nomalID = aType.getResourceId(1, 0);
		int pressID = aType.getResourceId(2, 0);
		String stTitle = aType.getString(0);

		// If either icon is missing, the image keeps whatever the inflated layout gave it.
		if (nomalID != 0 && pressID != 0 )
		{
			StateListDrawable sStateListDrawable = new StateListDrawable();
			try
			{
				sStateListDrawable.addState(new int[] { android.R.attr.state_pressed }, Tool_App.getCompatDrawable(getContext(), pressID));
				sStateListDrawable.addState(new int[] { android.R.attr.state_focused }, Tool_App.getCompatDrawable(getContext(), pressID));
				sStateListDrawable.addState(new int[] { android.R.attr.state_selected }, Tool_App.getCompatDrawable(getContext(), pressID));
				// The empty state set matches every state, so it must be added last.
				// StateListDrawable uses the first match, and pressed, focused or selected would
				// otherwise never show the pressed icon.
				sStateListDrawable.addState(new int[] {}, Tool_App.getCompatDrawable(getContext(), nomalID));
			}catch (Exception e){}
			mImageView.setImageDrawable(sStateListDrawable);
		}
		mTextView.setText(stTitle);
		// The TypedArray goes back to the system pool, so it must not be read after this line.
		aType.recycle();
	}
}
