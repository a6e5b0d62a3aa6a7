/*
 * One selectable option in a radio group built on CommonRadioGroupItemParent, showing a main line
 * and a sub line from an E_PrivateItemStrings value. createView builds the frame and inflates the
 * row into it, so it must run before the state and data methods, which use the inflated views.
 * Selecting the item marks the row and main text selected and shows the sub line; deselecting
 * hides it again.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonRadioGroupItemParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.structure.E_PrivateItemStrings;

public class SingingPostingPrivateItemLayout	extends    CommonRadioGroupItemParent<SingingPostingPrivateItemLayout.SingingPostingPrivateItemLayoutItem, FrameLayout>
{
	private View       mView        = null;
	private TextView   mMainTextView = null;
	private TextView   mSubTextView = null;
	public SingingPostingPrivateItemLayout(Context context){
		super(context);
	}

	@Override
	public void createView() {
		setView(new FrameLayout(getContext()));
		initView();
	}
	
	private void initView()
	{
		mView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.singing_posting_private_item_layout, this.getView(), false);
		getView().addView(mView);
		
		mMainTextView = (TextView) mView.findViewById(R.id.singing_posting_private_item_layout_main_textview);
		mSubTextView  = (TextView) mView.findViewById(R.id.singing_posting_private_item_layout_sub_textview);
		// The sub line starts hidden and appears only while the item is selected.
		mSubTextView.setVisibility(View.GONE);
	}
	
	@Override
	public boolean setRadioButtonState(boolean isSelected)
	{
		mView.setSelected(isSelected);
		mMainTextView.setSelected(isSelected);
		if(isSelected){
			mSubTextView.setVisibility(View.VISIBLE);
		}
		else {
			mSubTextView.setVisibility(View.GONE);
		}
		// The state returned is read back from the row view, so it matches what
		// getRadioButtonState reports afterwards.
		return mView.isSelected();
	}

	@Override
	public boolean getRadioButtonState() 
	{
		return mView.isSelected();
	}

	@Override
	public void setRadioButtonData(SingingPostingPrivateItemLayoutItem item) 
	{
		mMainTextView.setText(item.aPrivateItemStrings.mMainString);
		mSubTextView.setText(item.aPrivateItemStrings.mSubString);
	}
	
	
	public static class SingingPostingPrivateItemLayoutItem {
		public E_PrivateItemStrings aPrivateItemStrings = null;
		
		public SingingPostingPrivateItemLayoutItem(E_PrivateItemStrings aPrivateItemStrings) {
			this.aPrivateItemStrings = aPrivateItemStrings;
		}
	}
}
