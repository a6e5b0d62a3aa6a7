/*
 * Compound view that inflates the sing list sorting layout and keeps its label and arrow views, so
 * callers can set the sort text and the arrow's click handler.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class SingListSortingDropdown extends FrameLayout
{
	public Context context = null;
	
	public View rootView = null;
	public TextView sortingTextView = null;
	public ImageView arrowImage = null;
	
	public SingListSortingDropdown(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		this.context = context;
		
		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with attachToRoot false so its own layout parameters are applied,
		// then added as the single child explicitly.
		rootView = inflater.inflate(R.layout.sing_listview_sorting_dropdown, this, false);
		addView(rootView);
		
		sortingTextView = (TextView)rootView.findViewById(R.id.sing_listview_sorting_textview);
		arrowImage = (ImageView)rootView.findViewById(R.id.sing_listview_sorting_imageview);
	}
	
	public void setSortingTextViewText(String string)
	{
		if (rootView != null) {
			sortingTextView.setText(string);
		}
	}
	
	/**
	 * The click handler is attached to the arrow image only, not to the whole dropdown or its
	 * label.
	 */
	public void setArrowClickListener(View.OnClickListener clickListener)
	{
		if (rootView != null) {
			arrowImage.setOnClickListener(clickListener);
		}
	}
}
