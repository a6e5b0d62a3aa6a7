/*
 * Inflates a two-line empty-state layout into this frame at construction and exposes setEmptyText
 * to fill or hide both lines together. The inflated root and both text views are public fields, so
 * callers and subclasses can restyle them afterwards. Both constructors reach the same initView
 * setup.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public abstract class CommonEmptyInstDataLayoutParent extends FrameLayout
{
	public View mEmptyDataLayout = null;
	public TextView mEmptyDataTextView1 = null;
	public TextView mEmptyDataTextView2 = null;
	public CommonEmptyInstDataLayoutParent(Context context)
	{
		super(context);
		initView();
	}

	public CommonEmptyInstDataLayoutParent(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}
	
	private void initView()
	{
		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mEmptyDataLayout = vi.inflate(R.layout.common_page_inst_empty_layout, this, false);
		addView(mEmptyDataLayout);
		
		mEmptyDataTextView1 = (TextView)mEmptyDataLayout.findViewById(R.id.common_page_inst_empty_layout_textview1);
		mEmptyDataTextView2 = (TextView)mEmptyDataLayout.findViewById(R.id.common_page_inst_empty_layout_textview2);
		
		mEmptyDataTextView1.setText("");
	}
	
	/**
	 * Both lines are shown only when both strings are non-empty. If either string is empty, both
	 * lines are hidden and keep their old text; for example, ("Loading", "") hides both. Neither
	 * argument may be null, since equalsIgnoreCase is called on each.
	 */
	public void setEmptyText(String inginText, String endText)
	{
		if(!inginText.equalsIgnoreCase("") && !endText.equalsIgnoreCase(""))
		{
			mEmptyDataTextView1.setVisibility(View.VISIBLE);
			mEmptyDataTextView2.setVisibility(View.VISIBLE);
			
			mEmptyDataTextView1.setText(inginText);
			mEmptyDataTextView2.setText(endText);
		}
		else
		{
			mEmptyDataTextView1.setVisibility(View.GONE);
			mEmptyDataTextView2.setVisibility(View.GONE);
		}
	}
}
