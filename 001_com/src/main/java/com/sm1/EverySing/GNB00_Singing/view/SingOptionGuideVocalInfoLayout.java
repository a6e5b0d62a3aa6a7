/*
 * Compound FrameLayout that inflates an information panel holding two text views. Each of the four
 * constructors calls initView. initView inflates the layout without attaching it, adds the root as
 * the only child, and caches both text views. No method here changes their content, so the text
 * shown is whatever the layout defines.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

/**
 * 설  명 : 가이드보컬 정보 레이아웃
 */
public class SingOptionGuideVocalInfoLayout extends FrameLayout {
	// 레이아웃
	private View mRootLayout = null;
	// UI
	private TextView m1stInfoTextView = null;
	private TextView m2ndInfoTextView = null;

	public SingOptionGuideVocalInfoLayout( Context context ) {
		super( context );
		initView();
	}

	public SingOptionGuideVocalInfoLayout( Context context, AttributeSet attrs ) {
		super( context, attrs );
		initView();
	}

	public SingOptionGuideVocalInfoLayout( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
		initView();
	}

	public SingOptionGuideVocalInfoLayout( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
		super( context, attrs, defStyleAttr, defStyleRes );
		initView();
	}

	private void initView() {
		LayoutInflater inflator = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// The inflated root stays in mRootLayout, and both text views are looked up through it
		// below.
		mRootLayout = inflator.inflate( R.layout.sing_option_guidevocal_info_layout, this, false );
		addView( mRootLayout );

		// findViewById returns null when no child has the id, so these references depend on the
		// layout defining both ids.
		m1stInfoTextView = (TextView) mRootLayout.findViewById( R.id.sing_option_guidevocal_info_layout_info_1st_textview );
		m2ndInfoTextView = (TextView) mRootLayout.findViewById( R.id.sing_option_guidevocal_info_layout_info_2nd_textview );
	}
}
