/*
 * Shows an animated PostingEncodingDrawable inside an inflated layout, and starts or stops the
 * animation through the LoadingListener callbacks. initView inflates the layout, puts the drawable
 * into its image view and attaches the layout to this frame. pIsLoading keeps repeated start or
 * stop calls from reaching the drawable more than once.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sm1.EverySing.Common.view.drawable.PostingEncodingDrawable;
import com.sm1.EverySing.R;

import app.network.callback.LoadingListener;

public class CommonPostingEncodingLayout extends FrameLayout implements LoadingListener
{
	public View mRootView = null;
	public PostingEncodingDrawable mLoadingDrawable = null;
	public boolean pIsLoading = false;

	public CommonPostingEncodingLayout(Context context)
	{
		super(context);
		initView();
	}

	public CommonPostingEncodingLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initView();
	}

	private void initView()
	{
		// In the layout editor nothing is inflated, so mRootView and mLoadingDrawable stay null
		// there.
		if (isInEditMode())
		{
			return;
		}

		mRootView = ((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_posting_encoding_layout, this, false);

		mLoadingDrawable = new PostingEncodingDrawable(getContext());
		((ImageView) mRootView.findViewById(R.id.common_posting_encoding_layout_animation_imageview))
				.setImageDrawable(mLoadingDrawable);

		addView(mRootView);
	}

	@Override
	public void startLoading()
	{
		// A second startLoading while already running is ignored, so the drawable is started only
		// once per stop.
		if (!pIsLoading)
		{
			mLoadingDrawable.start();
			pIsLoading = true;
		}
	}

	@Override
	public void stopLoading()
	{
		if (pIsLoading)
		{
			mLoadingDrawable.stop();
			pIsLoading = false;
		}
	}
}
