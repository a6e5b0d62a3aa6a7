/*
 * List row that shows a Google Mobile Ads native ad as an app install entry. initView inflates a
 * layout whose root must be a NativeAdView and registers the headline, store, icon and star-rating
 * views with it. setAdData loads the icon or first image, sets the headline, shows or hides the
 * rating and puts the call-to-action text in the store view, then binds the ad with setNativeAd.
 * destoyAdView calls destroy on the NativeAdView.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

import com.google.android.gms.ads.nativead.NativeAd;

public class CommonSongADInstallLayout extends FrameLayout
{
    public NativeAdView mRootLayout = null;
    public ImageView mAdImageView = null;
    public TextView mAdTitleTextView = null;
    public ImageView mGoogleImageview = null;
    public RatingBar mRatingBar = null;
    public TextView mInstallTextView = null;

    public CommonSongADInstallLayout(Context context)
    {
        super(context);

        initView();
    }

    private void initView()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast needs the layout's root to be a NativeAdView, or it throws ClassCastException.
        mRootLayout = (NativeAdView) inflater.inflate(R.layout.listview_item_song_install_ad_layout, this, false);

        mAdImageView = mRootLayout.findViewById(R.id.listview_item_song_ad_layout_thumbnail_imageview);
        mAdTitleTextView = mRootLayout.findViewById(R.id.listview_item_song_ad_layout_title_textview);
        mGoogleImageview = mRootLayout.findViewById(R.id.listview_item_song_ad_layout_rating_layout_imageview);
        mRatingBar = mRootLayout.findViewById(R.id.listview_item_song_ad_layout_rating_layout_ratingbar);
        mInstallTextView = mRootLayout.findViewById(R.id.listview_item_song_ad_layout_install_textview);

        mRootLayout.setHeadlineView(mAdTitleTextView);
        // The store view shows the call-to-action text that setAdData sets.
        mRootLayout.setStoreView(mInstallTextView);
        mRootLayout.setIconView(mAdImageView);
        mRootLayout.setStarRatingView(mRatingBar);

        addView(mRootLayout);
    }

    public void destoyAdView()
    {
        mRootLayout.destroy();
    }

    public void setAdData(NativeAd nativeApp) {

        // Pixel sizes from dimension resources, truncated to int, used as the image load size.
        int imageWidth = (int)getContext().getResources().getDimension(R.dimen.song_listitem_thumbnail_image_width);
        int imageHeight = (int)getContext().getResources().getDimension(R.dimen.song_listitem_thumbnail_image_height);

        // The icon is tried first, then the first image; with neither, the image view keeps its
        // earlier picture.
        if(nativeApp.getIcon() != null)
            Manager_Glide.getInstance().loadUri(mAdImageView, nativeApp.getIcon().getUri(), imageWidth, imageHeight);
        else if (nativeApp.getImages() != null && nativeApp.getImages().size() > 0)
            Manager_Glide.getInstance().loadUri(mAdImageView, nativeApp.getImages().get(0).getUri(), imageWidth, imageHeight);

        mAdTitleTextView.setText(nativeApp.getHeadline());

        // A rating such as 4.5 shows the bar set to 4.5f; a null rating removes the bar with GONE
        // so it takes no space.
        if (nativeApp.getStarRating() != null) {
            mRatingBar.setVisibility(View.VISIBLE);
            mRatingBar.setRating(nativeApp.getStarRating().floatValue());
        } else {
            mRatingBar.setVisibility(View.GONE);
        }

        mInstallTextView.setText(nativeApp.getCallToAction());

        // The ad is bound after all the asset views are filled in.
        mRootLayout.setNativeAd(nativeApp);

    }

}
