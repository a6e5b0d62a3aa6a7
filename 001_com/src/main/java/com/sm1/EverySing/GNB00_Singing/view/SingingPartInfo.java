/*
 * Legend for a duet showing three circular markers with labels: the partner's part, the user's
 * part and the part sung together. The constructor inflates the layout and sets the localized
 * label texts. setPart then colours each marker and label, and setBackgroundColor keeps the
 * inflated root in step with this frame.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonCircleImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.structure.E_DuetPart;
import com.cyrerio.everysing.server.structure.SNSong;

public class SingingPartInfo extends FrameLayout {
	
	/**
	 * The song is passed to Tool_App.getPartColor, so the user's colour follows this song's part
	 * colours.
	 */
	private SNSong mSong = null;
	
	private CommonCircleImageView mPartnerImageView = null;
	private TextView mPartnerTextView = null;
	
	private CommonCircleImageView mMyImageView = null;
	private TextView mMyTextView = null;
	
	private CommonCircleImageView mTogetherImageView = null;
	private TextView mTogetherTextView = null;
	
	private View mRootView = null;
	
	/**
	 * The song can only be given here, since there is no setter, and setPart reads it.
	 */
	public SingingPartInfo(Context context, SNSong mSong) {
		super(context);
		
		this.mSong = mSong;
		
		initView();
	}
	
	private void initView(){
		mRootView = ((LayoutInflater) getContext().
				getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
					inflate(R.layout.singing_part_info_layout, this, false);
		addView(mRootView);
		
		mPartnerImageView = (CommonCircleImageView) mRootView.findViewById(R.id.singing_part_info_partner_layout_imageview);
		mPartnerTextView = (TextView) mRootView.findViewById(R.id.singing_part_info_layout_partner_textview);
		mPartnerTextView.setText(LSA2.Song.Filter8.get());
		
		mMyImageView = (CommonCircleImageView) mRootView.findViewById(R.id.singing_part_info_my_layout_imageview);
		mMyTextView = (TextView) mRootView.findViewById(R.id.singing_part_info_layout_my_textview);
		mMyTextView.setText(LSA2.Song.Filter9.get());
		
		mTogetherImageView = (CommonCircleImageView) mRootView.findViewById(R.id.singing_part_info_together_layout_imageview);
		mTogetherTextView = (TextView) mRootView.findViewById(R.id.singing_part_info_layout_together_textview);
		mTogetherTextView.setText(LSA2.Song.Filter10.get());
	}
	
	/**
	 * The partner and together entries always get fixed theme colours; only the user's entry
	 * depends on part: a value equal to E_DuetPart.A's real value picks part A's colour, and any
	 * other value, even one matching no part, picks part B's.
	 */
	public void setPart(int part){
		mPartnerImageView.setImageColor(Tool_App.getColor(getContext(), R.color.common_lyrics_duet_other_base_color));
		mPartnerTextView.setTextColor(Tool_App.getColor(getContext(), R.color.common_lyrics_duet_other_base_color));	
		
		if(part == E_DuetPart.A.getRealValue()){
			mMyImageView.setImageColor(Tool_App.getPartColor(mSong, E_DuetPart.A, true));
			mMyTextView.setTextColor(Tool_App.getPartColor(mSong, E_DuetPart.A, true));
		}
		else{
			mMyImageView.setImageColor(Tool_App.getPartColor(mSong, E_DuetPart.B, true));
			mMyTextView.setTextColor(Tool_App.getPartColor(mSong, E_DuetPart.B, true));
		}
		
		mTogetherImageView.setImageColor(Tool_App.getColor(getContext(), R.color.common_lyrics_def_base_color));
		mTogetherTextView.setTextColor(Tool_App.getColor(getContext(), R.color.common_lyrics_def_base_color));
	}
	
	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
		// The colour goes on both this frame and the inflated root that fills it.
		mRootView.setBackgroundColor(color);
	}

}
