/*
 * List row for an applied audition with two text lines. Both constructors inflate the row, and
 * each setter writes straight into one text view.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class MyAppliedAuditionItemLayout extends FrameLayout
{
	private TextView mTitleTextView 	 = null;
	private TextView mSongTitleTextView  = null;
	
	public MyAppliedAuditionItemLayout(Context context)
	{
		super(context);
		initView();
	}
	
	public MyAppliedAuditionItemLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}
	
	private void initView()
	{
		LayoutInflater infla = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vRoot = infla.inflate(R.layout.listview_item_my_applied_audition_layout, this, false);
		addView(vRoot);
		
		mTitleTextView = (TextView)vRoot.findViewById(R.id.listview_item_my_applied_audition_layout_title_textview);
		// This field is bound to the view whose id ends in date_textview, so setSongTitleText
		// writes into that view.
		mSongTitleTextView = (TextView)vRoot.findViewById(R.id.listview_item_my_applied_audition_layout_date_textview);
	}
	
	/**
	 * Sets the row's first line; a null shows as empty text.
	 */
	public void setTitleText(String musicTitle)
	{
		mTitleTextView.setText(musicTitle);
	}
	
	public void setSongTitleText(String musicTitle)
	{
		mSongTitleTextView.setText(musicTitle);
	}
}
