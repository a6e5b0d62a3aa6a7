/*
 * One option in a radio group built on CommonRadioGroupItemParent, showing a radio image and a
 * title for a punch-in/out song option. createView sets up the frame and inflates the row. After
 * that, the state methods use the image's selected flag as the item's state and switch the title
 * between the two punch-in/out radio text colours.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonRadioGroupItemParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class SingingPunchInOutSongOption	extends    CommonRadioGroupItemParent<SingingPunchInOutSongOption.SingingPunchInOutSongOptionItemLayoutItem, FrameLayout>
{
	private View           mView          = null;
	private ImageView      mRadioImageView    = null;
	private TextView       mTvRadioTitle  = null;
	
	public SingingPunchInOutSongOption(Context context){
		super(context);
	}
	
	@Override
	public void createView() {
		setView(new FrameLayout(getContext()));
		initView();
	}
	
	@Override
	public boolean getRadioButtonState() {
		// Selection is stored on the radio image, not on the row, so every read and write of the
		// state goes through it.
		return mRadioImageView.isSelected();
	}
	
	@Override
	public boolean setRadioButtonState(boolean isSelected)
	{
		mRadioImageView.setSelected(isSelected);
		if(isSelected){
			mTvRadioTitle.setTextColor(Tool_App.getColor(getContext(), R.color.singing_punch_in_out_radio_text_p));
		}
		else{
			mTvRadioTitle.setTextColor(Tool_App.getColor(getContext(), R.color.singing_punch_in_out_radio_text_n));
		}

		return mRadioImageView.isSelected();
	}

	
	
	@Override
	public void setRadioButtonData(SingingPunchInOutSongOptionItemLayoutItem item)
	{
		mTvRadioTitle.setText(item.mTitle);
	}
	
	private void initView(){
		mView      = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.punch_in_out_song_option, this.getView(), false);
		mRadioImageView  = (ImageView) mView.findViewById(R.id.punch_in_out_song_option_radiobutton);
		
		mTvRadioTitle  = (TextView) mView.findViewById(R.id.punch_in_out_song_option_textview);
		getView().addView(mView);
	}
	
	public static class SingingPunchInOutSongOptionItemLayoutItem {
		/**
		 * Stays null when the no-argument constructor is used; setRadioButtonData then passes it
		 * to setText as is.
		 */
		public String mTitle = null;
		public SingingPunchInOutSongOptionItemLayoutItem() {
			
		}
		
		public SingingPunchInOutSongOptionItemLayoutItem(String title) {
			this.mTitle = title;
		}
	}
}
