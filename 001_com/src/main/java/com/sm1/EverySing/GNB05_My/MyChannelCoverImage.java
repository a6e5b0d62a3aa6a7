/*
 * Shows a channel cover image full screen. The screen has a black back-only title bar above an
 * ImageView that fills the root, and the image at aCloudFrontUrl is loaded into it through
 * Manager_Glide.
 */
package com.sm1.EverySing.GNB05_My;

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

public class MyChannelCoverImage extends MLContent_Loading
{
  /**
   * Handed to Manager_Glide as the image source; null when the no-argument constructor is used.
   */
  public String aCloudFrontUrl = null;
  public ImageView coverImage = null;

  public MyChannelCoverImage()
  {
  }

  public MyChannelCoverImage(String aCloudFrontUrl)
  {
    this.aCloudFrontUrl = aCloudFrontUrl;
  }


  @Override
  public void on0Create()
  {
    super.on0Create();
    TitleBarLayout newTitle = new TitleBarLayout(getMLActivity());
    newTitle.setTitleText("");
    newTitle.setTitleStyle(TitleBarLayout.TITLE_STYLE.BLACK);
    newTitle.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // Back finishes the hosting activity.
        getMLActivity().finish();
      }
    });
    setTitleBar(newTitle);

    coverImage = new ImageView(getMLActivity());
    coverImage.setBackgroundColor(Color.BLACK);
    // FIT_CENTER keeps the whole image visible at its aspect ratio, so the black background fills
    // the leftover space.
    coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
    getRoot().addView(coverImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    // The image arrives asynchronously. Until then the view stays black.
    Manager_Glide.getInstance().loadTarget(new SimpleTarget<GlideDrawable>()
    {
      @Override
      public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation)
      {
        // Runs when Glide delivers the decoded drawable; requestLayout makes the view measure
        // again for it.
        coverImage.setImageDrawable(resource);
        coverImage.requestLayout();
      }
    }, aCloudFrontUrl);
  }

  @Override
  public void on9Destroy()
  {
    super.on9Destroy();
  }
}
