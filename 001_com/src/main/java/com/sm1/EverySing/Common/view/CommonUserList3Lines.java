/*
 * A user row that inflates a layout containing a CommonUserListDefault and passes every setter on
 * to it. Each constructor stores the context and then calls createView, which subclasses may
 * override to adjust the inner view after inflation. The wrapped view must exist in the layout,
 * because no setter checks it for null.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.R;

public class CommonUserList3Lines extends FrameLayout
{
	public Context mContext = null;
	public View mRootLayout = null;
	public CommonUserListDefault mCommonUserListDefault = null;
	
	public CommonUserList3Lines(Context tContext, AttributeSet attrs) {
		super(tContext, attrs);
		mContext = tContext;
		createView();
	}
	
	public CommonUserList3Lines(Context tContext, AttributeSet attrs, int defStyle) {
		super(tContext, attrs, defStyle);
		mContext = tContext;
		createView();
	}

	public CommonUserList3Lines(Context tContext, AttributeSet attrs, int defStyle, int defStyle2) {
		super(tContext, attrs, defStyle, defStyle2);
		mContext = tContext;
		createView();
	}
	
	public CommonUserList3Lines(Context tContext) {
		super(tContext);
		mContext = tContext;
		createView();
	}
	
	/**
	 * Public and overridable: subclasses call super.createView() first so that
	 * mCommonUserListDefault is set before they use it.
	 */
	public void createView() {
		LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as parent with attachToRoot false keeps the root's layout params, and the
		// root is then attached with addView.
		mRootLayout = mLayoutInflater.inflate(R.layout.common_user_list_3lines, this, false);
		addView(mRootLayout);
		mCommonUserListDefault = (CommonUserListDefault) mRootLayout.findViewById(R.id.common_user_list_3lines_layout);
	}

	public void setTexts(String tFirstText, String tSecondText, String tThirdText) {
		mCommonUserListDefault.setTexts(tFirstText, tSecondText, tThirdText);
	}

	/**
	 * This overload passes a Spanned as the second line so styled text reaches the inner view.
	 */
	public void setTexts(String tFirstText, Spanned tSpanned, String tThirdText) {
		mCommonUserListDefault.setTexts(tFirstText, tSpanned, tThirdText);
	}
	
	public void setVIP(Boolean tIsVIP) {
		mCommonUserListDefault.setVIP(tIsVIP);
	}
	
	/**
	 * A null URL is ignored, so the image already shown stays in place.
	 */
	public void setUserImage(String tURL) {
		if (tURL == null) return;
		mCommonUserListDefault.setUserImage(tURL);
	}

	public void setSecondLineTextColor(boolean isGraySky){
		mCommonUserListDefault.setSecondLineTextColor(isGraySky);
	}
}
