/*
 * List row that shows a Google Mobile Ads native ad in song-list style. initView inflates a layout
 * whose root must be a NativeAdView and registers the thumbnail, headline, body and call-to-action
 * views with it as ad assets. setAdData fills those views from a NativeAd and binds the ad last
 * with setNativeAd, and destoyAdView calls destroy on the NativeAdView.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

import com.google.android.gms.ads.nativead.NativeAd;

public class CommonSongADContentLayout extends FrameLayout
{
    public NativeAdView mRootLayout = null;
    public ImageView mAdImageView = null;
    public TextView mAdTitleTextView = null;
    public TextView mDescriptionTextView = null;
    public TextView mMoreTextView = null;

    public CommonSongADContentLayout(Context context)
    {
        super(context);

        initView();
    }

    private void initView()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast needs the layout root to be a NativeAdView; any other root throws
        // ClassCastException.
        mRootLayout = (NativeAdView) inflater.inflate(R.layout.listview_item_song_content_ad_layout, this, false);

        mAdImageView = mRootLayout.findViewById(R.id.listview_item_song_ad_layout_thumbnail_imageview);
        mAdTitleTextView = mRootLayout.findViewById(R.id.listview_item_song_ad_layout_title_textview);
        mDescriptionTextView = mRootLayout.findViewById(R.id.listview_item_song_ad_layout_description_textview);
        mMoreTextView = mRootLayout.findViewById(R.id.listview_item_song_ad_layout_install_textview);

        // Registering the views tells the NativeAdView which child shows which ad asset.
        mRootLayout.setHeadlineView(mAdTitleTextView);
        mRootLayout.setImageView(mAdImageView);
        mRootLayout.setBodyView(mDescriptionTextView);
        mRootLayout.setCallToActionView(mMoreTextView);

        addView(mRootLayout);
    }

    public void destoyAdView()
    {
        mRootLayout.destroy();
    }

    public void setAdData(NativeAd nativeApp) {

        // getDimension gives pixels as a float; the int cast drops the fraction.
        int imageWidth = (int)getContext().getResources().getDimension(R.dimen.song_listitem_thumbnail_image_width);
        int imageHeight = (int)getContext().getResources().getDimension(R.dimen.song_listitem_thumbnail_image_height);

        // The icon wins over the images; with neither, the image view keeps whatever it showed
        // before.
        if(nativeApp.getIcon() != null)
            Manager_Glide.getInstance().loadUri(mAdImageView, nativeApp.getIcon().getUri(), imageWidth, imageHeight);
        else if (nativeApp.getImages() != null && nativeApp.getImages().size() > 0)
            Manager_Glide.getInstance().loadUri(mAdImageView, nativeApp.getImages().get(0).getUri(), imageWidth, imageHeight);

        mAdTitleTextView.setText(nativeApp.getHeadline());

        String description;
        // Any RuntimeException from getBody is logged, and the body is then set to null, which a
        // TextView shows as empty text.
        try {
            description = nativeApp.getBody();
        } catch (RuntimeException e) {
            com.cyrelix.lib.core.JMLog.ex(e);
            description = null;
        }
        mDescriptionTextView.setText(description);
        mMoreTextView.setText(nativeApp.getCallToAction());

        // The ad is bound only after every asset view has its content.
        mRootLayout.setNativeAd(nativeApp);

    }

}
