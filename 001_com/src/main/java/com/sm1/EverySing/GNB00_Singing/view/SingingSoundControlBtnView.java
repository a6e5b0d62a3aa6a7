/*
 * Wraps an inflated layout holding one TextView, so the control can be placed in XML and its label
 * set through setText.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class SingingSoundControlBtnView extends FrameLayout
{
	public TextView textView;

	public SingingSoundControlBtnView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		textView = null;

		LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View resultView = vi.inflate(R.layout.singing_sound_controller_btn_layout, this, false);
		addView(resultView);
		// textView is looked up inside the inflated child that was just added, so setText can be
		// used from the end of the constructor onward.
		textView = (TextView)resultView.findViewById(R.id.singing_controller_btn_layout_textview);
	}

	public void setText(String text)
	{
		textView.setText(text);
	}
}
