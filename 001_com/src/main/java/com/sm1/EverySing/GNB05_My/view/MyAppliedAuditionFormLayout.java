/*
 * Read-only view of a submitted audition application. It shows a picture, the audition field, song
 * and date, and the applicant's name, email, phone number, birthday, country and city. initView
 * inflates the form, adds a padded guide text to the info frame, looks up each value view and
 * fills every title label with LSA2 text. Callers then fill the values with setPictureImage,
 * setApplyData and setUserData, and none of these depends on another having run. The country and
 * city rows, each with its divider line, show only when their string is non-empty.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class MyAppliedAuditionFormLayout extends FrameLayout
{
	private FrameLayout mBannerLayout  		= null;
	private FrameLayout mInfoLayout    		= null;
	private ImageView 	mPictureImageView 	= null;
	
	private TextView 	mFieldTextView    	= null;
	private TextView 	mSongTextView     	= null;
	private TextView 	mDateTextView     	= null;
	
	private TextView 	mNameTextView     	= null;
	private TextView 	mCountryTextView     	= null;
	private LinearLayout 	mCountryLinear     = null;
	private ImageView 	mCountryLine     	= null;
	private TextView 	mCityTextView     	= null;
	private LinearLayout 	mCityLinear     	= null;
	private ImageView 	mCityLine     	= null;
	private TextView 	mBirthDayTextView 	= null;
	
	private TextView  	mPhoneNumberTextView = null;
	private TextView 	mEmailTextView    	= null;
	
	public MyAppliedAuditionFormLayout(Context context)
	{
		super(context);
		initView();
	}
	
	private void initView()
	{
		LayoutInflater infla = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without attaching, then added as the only child of this frame.
		View vRoot = infla.inflate(R.layout.my_aplied_audition_form_layout, this, false);
		addView(vRoot);
		
		mBannerLayout = (FrameLayout)vRoot.findViewById(R.id.my_applied_audition_form_layout_banner_layout);
		
		mInfoLayout = (FrameLayout)vRoot.findViewById(R.id.my_applied_audition_form_layout_info_layout);
		
		// The guide text is built in code, not inflated. Its padding comes from one dimension
		// resource and is applied equally on all four sides.
		TextView guideTextView = new TextView(getContext());
		int padding = (int)getResources().getDimension(R.dimen.my_audition_record_guide_textview_padding);
		guideTextView.setPadding(padding, padding, padding, padding);
		guideTextView.setText(LSA2.My.Audition43.get());
		// The width fills the info frame and the height wraps the text. The frame converts these
		// LinearLayout params to its own type when the view is added.
		mInfoLayout.addView(guideTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		mPictureImageView = (ImageView)vRoot.findViewById(R.id.my_applied_audition_form_layout_picture_imageview);
		
		mFieldTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_field_textview);
		mSongTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_song_textview);
		mDateTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_date_textview);
		
		mNameTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_name_textview);
		mEmailTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_email_textview);
		mPhoneNumberTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_phonenumber_textview);
		mBirthDayTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_birthday_textview);
		// The country and city views are found by ids with the my_audition_apply_form_layout
		// prefix, so the inflated form must contain those ids. A missing one makes findViewById
		// return null and later calls fail.
		mCountryTextView = (TextView)vRoot.findViewById(R.id.my_audition_apply_form_layout_apply_nation_pick_textview);
		mCountryLinear = (LinearLayout) vRoot.findViewById(R.id.my_audition_apply_form_layout_apply_nation_field_linear);
		mCountryLine = (ImageView) vRoot.findViewById(R.id.my_audition_apply_form_layout_apply_nation_line);
		mCityTextView = (TextView)vRoot.findViewById(R.id.my_audition_apply_form_layout_apply_city_pick_textview);
        mCityLinear = (LinearLayout) vRoot.findViewById(R.id.my_audition_apply_form_layout_apply_city_field_linear);
        mCityLine = (ImageView) vRoot.findViewById(R.id.my_audition_apply_form_layout_apply_city_line);
		
		// One local variable is reused for every title lookup. Each label gets its text once here,
		// and nothing in this class changes it afterwards.
		TextView titleTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_picture_title_textview);
		titleTextView.setText(LSA2.My.Audition24.get());
		
		titleTextView = (TextView)vRoot.findViewById(R.id.my_audition_apply_form_layout_apply_info_title_textview);
		titleTextView.setText(LSA2.My.Audition44.get());
		
		titleTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_field_title_textview);
		titleTextView.setText(LSA2.My.Audition30.get());
		
		titleTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_song_title_textview);
		titleTextView.setText(LSA2.My.Audition33.get());
		
		titleTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_date_title_textview);
		titleTextView.setText(LSA2.My.Audition45.get());
		
		titleTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_user_info_title_textview);
		titleTextView.setText(LSA2.My.Audition46.get());
		
		titleTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_name_title_textview);
		titleTextView.setText(LSA2.My.Audition35.get());
		
		titleTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_email_title_textview);
		titleTextView.setText(LSA2.My.Audition36.get());
		
		titleTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_phonenumber_title_textview);
		titleTextView.setText(LSA2.My.Audition37.get());
		
		titleTextView = (TextView)vRoot.findViewById(R.id.my_applied_audition_form_layout_birthday_title_textview);
		titleTextView.setText(LSA2.My.Audition50.get());
		
		titleTextView = (TextView)vRoot.findViewById(R.id.my_audition_apply_form_layout_apply_nation_field_textview);
		titleTextView.setText(LSA2.My.Audition37_1.get());
		
		titleTextView = (TextView)vRoot.findViewById(R.id.my_audition_apply_form_layout_apply_city_field_textview);
		titleTextView.setText(LSA2.My.Audition37_2.get());
	}
	
	/**
	 * Loads the URL into a square whose side comes from a dimension resource, with the default
	 * profile drawable as placeholder.
	 */
	public void setPictureImage(String imageUrl)
	{
		int width = (int)getContext().getResources().getDimension(R.dimen.my_audition_apply_form_layout_picture_imageview_width_height);
		Manager_Glide.getInstance().loadUrlWithPlaceholder(mPictureImageView, imageUrl, width, width, R.drawable.thumb_default_proflie_01);
	}
	
	/**
	 * Sets the three values exactly as given; a null shows as empty text.
	 */
	public void setApplyData(String field, String song, String date)
	{
		mFieldTextView.setText(field);
		mSongTextView.setText(song);
		mDateTextView.setText(date);
	}
	
	/**
	 * Name, email, phone and birthday are set directly. Nation and city must be non-null, because
	 * their length is read to decide visibility.
	 */
	public void setUserData(String name, String email, String nation, String city, String phoneNumber, String birthDay)
	{
		mNameTextView.setText(name);
		mEmailTextView.setText(email);
		mPhoneNumberTextView.setText(phoneNumber);
		mBirthDayTextView.setText(birthDay);
		
		// An empty nation hides the country row and its line and leaves the old country text in
		// place. Any non-empty string shows both and replaces the text. City follows the same rule
		// below.
		if(nation.length() > 0)
		{
			mCountryLinear.setVisibility(View.VISIBLE);
			mCountryLine.setVisibility(View.VISIBLE);
			mCountryTextView.setText(nation);
		}
		else
		{
			mCountryLinear.setVisibility(View.GONE);
			mCountryLine.setVisibility(View.GONE);
		}
		
		if(city.length() > 0)
		{
			mCityLinear.setVisibility(View.VISIBLE);
			mCityLine.setVisibility(View.VISIBLE);
			mCityTextView.setText(city);
		}
		else
		{
			mCityLinear.setVisibility(View.GONE);
			mCityLine.setVisibility(View.GONE);
		}
	}
}
