/*
 * A club-creation prompt view that inflates its layout in every constructor and keeps its info
 * text, button text and button container. Its overridden setOnClickListener sends clicks to the
 * button container only, so taps elsewhere in the frame do nothing.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class TownCreateClubLayout extends FrameLayout {

	private Context mContext = null;
	private View mRootLayout = null;

	private TextView mTvInfoText = null;
	private TextView mTvBtnText = null;

	private LinearLayout mLLBtnCreateClub = null;

	public TownCreateClubLayout(Context context) {
		super(context);

		mContext = context;
		// Each constructor inflates the layout right away, so the view is ready before any
		// listener is set.
		createView();
	}

	public TownCreateClubLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
		createView();
	}

	public TownCreateClubLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		mContext = context;
		createView();
	}

	public TownCreateClubLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		mContext = context;
		createView();
	}

	private void createView() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot false plus addView attaches the child once with layout params built for
		// this FrameLayout.
		mRootLayout = inflater.inflate(R.layout.listview_item_town_create_club_layout, this, false);
		this.addView(mRootLayout);

		// If a lookup fails, the field stays null, and setOnClickListener would then throw.
		if (mRootLayout != null) {
			mTvInfoText = (TextView) mRootLayout.findViewById(R.id.listview_item_town_create_club_make_club_textview);
			mTvBtnText = (TextView) mRootLayout.findViewById(R.id.listview_item_town_create_club_make_club_text_textview);

			mLLBtnCreateClub = (LinearLayout) mRootLayout.findViewById(R.id.listview_item_town_create_club_btn_linearlayout);
		}
	}

	@Override
	public void setOnClickListener(View.OnClickListener pOnClickListener) {
		mLLBtnCreateClub.setOnClickListener(pOnClickListener);
	}
}
