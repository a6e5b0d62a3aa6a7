/*
 * Builds a screen listing the three conditions for creating a club. It adds a back-style title bar
 * and an inflated content layout to the root, binds the layout's views to fields, and fills them
 * with localized texts. A stored preference decides whether a beta banner shows. The
 * ClubCreateState given to the constructor decides which condition caution rows appear: a row is
 * shown, with its message, when the matching flag is false.
 */
package com.sm1.EverySing.GNB04_Town;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2.Home;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import app.club.ui.state.ClubCreateState;
import app.analytics.AnalyticsEvents;

/**
 * Suppresses Android lint's ViewConstructor check for this class, whose constructors take no
 * Context.
 */
@SuppressLint("ViewConstructor")
public class CreateClubCondition extends MLContent
{
	/**
	 * Null until on0Create inflates the layout, as are the view fields below.
	 */
	public View	contentView;
	public LinearLayout	betaLinear = null;
	public TextView		betaTextView = null;
	public TextView		conditionTitle = null;
	public TextView		condition1Title = null;
	public TextView		condition1Subtitle;
	public TextView		condition1Caution = null;
	public LinearLayout	condition1CautionLinear = null;
	public TextView		condition2Title = null;
	public TextView		condition2Subtitle;
	public TextView		condition2Caution = null;
	public LinearLayout	condition2CautionLinear = null;
	public TextView		condition3Title = null;
	public TextView		condition3Subtitle;
	public TextView		condition3Caution = null;
	public LinearLayout	condition3CautionLinear = null;
	/**
	 * Supplies the isCreating, isChecking and isSubmitted flags and the totalCount and pageIndex
	 * values used in on0Create, so it must be non-null by then.
	 */
	public ClubCreateState aClubCreateState = null;
	
	public CreateClubCondition()
	{
		super();
	}
	
	/**
	 * Keeps the given state reference for on0Create to read.
	 */
	public CreateClubCondition(ClubCreateState state)
	{
		super();
		aClubCreateState=state;
	}


	@Override
	public void on0Create()
	{
		super.on0Create();
		
		// Logged on every on0Create call, before any view is built.
		AnalyticsEvents.logScreenView("club_create_condition");
		
		// 타이틀바
		{
			TitleBarLayout titleBarLayout = new TitleBarLayout(getMLActivity());
			
			titleBarLayout.setTitleText(Home.Club25.get());
			titleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
			
			// Added before the content view, so it comes first among the root's children.
			getRoot().addView(titleBarLayout);
		}
		
		// 컨텐트 뷰 초기화
		LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing false uses the root only for layout parameters; the view is then added
		// explicitly below, and adding an already attached view would throw IllegalStateException.
		contentView = inflater.inflate(R.layout.club_create_club_condition_layout, getRoot(), false);
		
		getRoot().addView(contentView);
		
		betaLinear = (LinearLayout) contentView.findViewById(R.id.club_create_club_bata_linear);
		betaTextView = (TextView) contentView.findViewById(R.id.club_create_club_bata_textview);
		conditionTitle = (TextView) contentView.findViewById(R.id.club_create_condition_title_textview);
		condition1Title = (TextView) contentView.findViewById(R.id.club_create_condition1_title_textview);
		condition1Subtitle = (TextView) contentView.findViewById(R.id.club_create_condition1_subtitle_textview);
		condition1Caution = (TextView) contentView.findViewById(R.id.club_create_condition1_caution_textview);
		condition1CautionLinear = (LinearLayout) contentView.findViewById(R.id.club_create_condition1_caution_linear);
		condition2Title = (TextView) contentView.findViewById(R.id.club_create_condition2_title_textview);
		condition2Subtitle = (TextView) contentView.findViewById(R.id.club_create_condition2_subtitle_textview);
		condition2Caution = (TextView) contentView.findViewById(R.id.club_create_condition2_caution_textview);
		condition2CautionLinear = (LinearLayout) contentView.findViewById(R.id.club_create_condition2_caution_linear);
		condition3Title = (TextView) contentView.findViewById(R.id.club_create_condition3_title_textview);
		condition3Subtitle = (TextView) contentView.findViewById(R.id.club_create_condition3_subtitle_textview);
		condition3Caution = (TextView) contentView.findViewById(R.id.club_create_condition3_caution_textview);
		condition3CautionLinear = (LinearLayout) contentView.findViewById(R.id.club_create_condition3_caution_linear);
		conditionTitle.setText(Home.Club27.get());
		// GONE, unlike INVISIBLE, also frees the banner's space in the layout.
		if (Manager_Pref.CZZ_Club_Beta.get())
		{
			betaLinear.setVisibility(View.VISIBLE);
		}
		else
		{
			// 베타 아님.
			betaLinear.setVisibility(View.GONE);
		}
		// The banner text is set even when the banner is hidden.
		betaTextView.setText(Home.Club34.get());
		condition1Title.setText(Home.Club28.get());
		condition2Title.setText(Home.Club30.get());
		condition3Title.setText(Home.Club32.get());

		// Requires the constructor that takes a state. The no-argument constructor leaves
		// aClubCreateState null, so this line would throw a NullPointerException. A caution row is
		// only ever made visible here, never hidden, so when its flag is true the row keeps the
		// visibility set in the layout.
		if(!aClubCreateState.isCreating)
		{
			condition1CautionLinear.setVisibility(View.VISIBLE);
			condition1Caution.setText(Home.Club29.get());
		}
		if(!aClubCreateState.isChecking)
		{
			condition2CautionLinear.setVisibility(View.VISIBLE);
			// The message is built from totalCount, so a change to that count after creation is
			// not shown.
			condition2Caution.setText(Home.Club31.get(aClubCreateState.totalCount));
		}
		if(!aClubCreateState.isSubmitted)
		{
			condition3CautionLinear.setVisibility(View.VISIBLE);
			// The message is built from pageIndex in the same way.
			condition3Caution.setText(Home.Club33.get(aClubCreateState.pageIndex));
		}
	}
	
	@Override
	public void on9Destroy()
	{
		// Only delegates to the superclass; the view fields keep their references.
		super.on9Destroy();
	}
}
