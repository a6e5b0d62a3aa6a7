/*
 * Native ad row in install style. It inflates a NativeAdView, registers the icon, headline, star
 * rating and install-button views with it, and adds it to this frame. setAdData fills these from a
 * NativeAd, shows the rating bar only when the ad has a rating, and then binds the ad.
 * destoyAdView destroys the ad view.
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

import java.util.List;

public class CommonPostingADInstallLayout extends FrameLayout {

	public CommonPostingADInstallLayout(Context context) {
		super(context);
		initView();
	}

	public NativeAdView mRootLayout = null;

	public ImageView mAdImageView = null;
	public TextView mAdTitleTextView = null;
	public ImageView mGoogleImageview = null;
	public RatingBar mRatingBar = null;
	public TextView mInstallTextView = null;

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRootLayout = (NativeAdView) inflater.inflate(R.layout.listview_item_posting_install_ad_layout, this, false);

		mAdImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_posting_ad_layout_thumbnail_imageview);
		mAdTitleTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_text_layout_title_textview);
		mGoogleImageview = (ImageView) mRootLayout.findViewById(R.id.listview_item_posting_ad_layout_rating_layout_imageview);
		mRatingBar = (RatingBar) mRootLayout.findViewById(R.id.listview_item_posting_ad_layout_rating_layout_ratingbar);
		mInstallTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_ad_layout_button_layout_install_textview);

		// 연결하기
		mRootLayout.setHeadlineView(mAdTitleTextView);
		mRootLayout.setCallToActionView(mInstallTextView);
		// The thumbnail here is registered as the icon asset, and no body view is set.
		mRootLayout.setIconView(mAdImageView);
		mRootLayout.setStarRatingView(mRatingBar);

		addView(mRootLayout);
	}

	public void destoyAdView() {
		mRootLayout.destroy();
	}

	public void setAdData(NativeAd ad) {
		// The dimension values are in pixels, truncated to int, and they bound the size of the
		// image loaded below.
		int adContentIconWidth = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_image_width);
		int adContentIconHeight = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_image_height);

		// 뭔가가 이미지가 없는.. 경우도 있다.
		if (ad.getIcon() != null) {
			Manager_Glide.getInstance().loadUri(mAdImageView, ad.getIcon().getUri(), adContentIconWidth, adContentIconHeight );
		} else {
			List<NativeAd.Image> imageList = ad.getImages();
			if (imageList != null && imageList.size() > 0) {
				Manager_Glide.getInstance().loadUri(mAdImageView, imageList.get(0).getUri(), adContentIconWidth, adContentIconHeight );
			}
		}

		// 타이틀
		mAdTitleTextView.setText(ad.getHeadline());

		// 별표 여부에 따라 별표시, 미노출
		if(ad.getStarRating() != null) {
			mRatingBar.setVisibility(View.VISIBLE);
			mRatingBar.setRating(ad.getStarRating().floatValue());
		} else {
			mRatingBar.setVisibility(View.GONE);
		}

		mInstallTextView.setText(ad.getCallToAction());

		// The ad is bound only after all assets are filled.
		mRootLayout.setNativeAd(ad);
	}
}
