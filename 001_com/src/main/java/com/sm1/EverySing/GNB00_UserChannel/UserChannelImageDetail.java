/*
 * A full-screen image viewer for a channel picture. The constructor stores the title, the image
 * URL and a fallback drawable id, and on0Create reads them while building a back-button title bar
 * and a black, fit-to-center ImageView that fills the root. The image is loaded through
 * Manager_Glide, and the view's drawable is replaced only when the loader reports the resource
 * ready.
 */
package com.sm1.EverySing.GNB00_UserChannel;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Glide;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class UserChannelImageDetail extends MLContent_Loading
{
	public String							aTitle					= null;
	public String							aCloudFrontUrl			= null;
	/**
	 * A drawable resource id passed to the loader as a fallback image; it stays 0 when the
	 * no-argument constructor is used.
	 */
	public int								aDefaultImage			= 0;
	
	public ImageView imageView = null;

	public UserChannelImageDetail()
	{
		super();
	}

	public UserChannelImageDetail(String pTitle, String pCloudFrontUrl, int pDefaultImageId)
	{
		super();
		
		this.aTitle = pTitle;
		this.aCloudFrontUrl = pCloudFrontUrl;
		this.aDefaultImage = pDefaultImageId;
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		this.createTitleBar();
		this.createGNBLayout();
	}

	@Override
	public void on9Destroy()
	{
		super.on9Destroy();
	}

	private void createTitleBar()
	{
		TitleBarLayout tTitleBar = new TitleBarLayout(getMLActivity());
		tTitleBar.setTitleText( this.aTitle );
		tTitleBar.setTitleStyle( TitleBarLayout.TITLE_STYLE.BLACK );
		tTitleBar.setTitleType( TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener()
		{
			@Override
			public void onClick(View pV)
			{
				// Back finishes the whole hosting activity, not just this content.
				getMLActivity().finish();
			}
		} );

		setTitleBar(tTitleBar);
	}

	private void createGNBLayout()
	{
		imageView = new ImageView(getMLActivity());
		imageView.setBackgroundColor(Color.BLACK);
		// FIT_CENTER keeps the image's aspect ratio, and the black background fills the bars left
		// around it.
		imageView.setScaleType( ImageView.ScaleType.FIT_CENTER );
		this.getRoot().addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		Manager_Glide.getInstance().loadTargetInternal(new SimpleTarget<GlideDrawable>()
		{
			@Override
			public void onResourceReady(GlideDrawable pResource, GlideAnimation<? super GlideDrawable> pGlideAnimation)
			{
				GlideDrawable glideDrawable = pResource;
				imageView.setImageDrawable(glideDrawable);
				// Asks for a new layout pass so the view re-measures against the newly set
				// drawable's size.
				imageView.requestLayout();
			}
		}, aCloudFrontUrl, 0, 0, true, aDefaultImage, false);
	}
}
