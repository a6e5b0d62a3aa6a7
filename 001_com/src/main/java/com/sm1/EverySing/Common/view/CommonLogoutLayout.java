/*
 * Builds a full-screen placeholder for signed-out users: a centered block with a main line, a sub
 * line and a login link. The constructor takes the content host, whose activity becomes the view's
 * context and which later starts the login screen when the link is tapped. Callers fill the two
 * text lines afterwards through the setters.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.R;

public class CommonLogoutLayout extends FrameLayout {

	public MLContent mMLContent = null;

	public CommonLogoutLayout(MLContent mlContent) {
		super(mlContent.getMLActivity());
		mMLContent = mlContent;
		initView();
	}

	public TextView mMainTextView = null;
	public TextView mSubTextView = null;
	public TextView mLoginTextView = null;

	private void initView() {

		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		// Inflating with attachToRoot false leaves the view unattached, so the addView call below
		// can center it at wrap-content size inside this full-size frame.
		View rootLayout = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_logout_layout, this, false);

		mMainTextView = (TextView) rootLayout.findViewById(R.id.common_logout_main_textview);
		mSubTextView = (TextView) rootLayout.findViewById(R.id.common_logout_sub_textview);

		mLoginTextView = (TextView) rootLayout.findViewById(R.id.common_logout_layout_login_textview);
		mLoginTextView.setText(LSA2.My.Audition6.get());
		mLoginTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mMLContent != null) {
					// The tap is ignored when no content host is held, since the login screen is
					// started through it.
					mMLContent.startActivity(new LoginMain());
				}
			}
		});

		addView(rootLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public void setMainText(String text) {
		if(mMainTextView != null) {
			// The main text is parsed as HTML, so markup such as line breaks or bold tags renders;
			// the sub text below is set verbatim.
			mMainTextView.setText(Html.fromHtml(text));
		}
	}

	public void setSubText(String text) {
		if(mSubTextView != null) {
			mSubTextView.setText(text);
		}
	}
}
