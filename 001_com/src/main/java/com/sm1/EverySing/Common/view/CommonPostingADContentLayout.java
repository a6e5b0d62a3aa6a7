/*
 * Shows a Google Mobile Ads native ad as a list row. initView inflates a NativeAdView and finds
 * its thumbnail, title, description and more-button views. It registers them with the ad view as
 * the image, headline, body and call-to-action assets, then adds the ad view to this frame.
 * setAdData fills those views from a NativeAd and binds it, and destoyAdView destroys the ad view.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public class CommonPostingADContentLayout extends FrameLayout {

	public CommonPostingADContentLayout(Context context) {
		super(context);
		initView();
	}

	public NativeAdView mRootLayout = null;

	public ImageView mAdImageView = null;
	public TextView mAdTitleTextView = null;
	public TextView mDescriptionTextView = null;
	public LinearLayout mMoreLayout = null;
	public TextView mMoreTextView = null;

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRootLayout = (NativeAdView) inflater.inflate(R.layout.listview_item_posting_content_ad_layout, this, false);

		mAdImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_posting_ad_layout_thumbnail_imageview);
		mAdTitleTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_text_layout_title_textview);
		mDescriptionTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_ad_layout_description_layout_textview);
		mMoreLayout = (LinearLayout) mRootLayout.findViewById(R.id.listview_item_posting_ad_layout_button_layout_more_layout);
		mMoreTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_ad_layout_button_layout_more_textview);

		// 연결하기
		mRootLayout.setHeadlineView(mAdTitleTextView);
		mRootLayout.setImageView(mAdImageView);
		mRootLayout.setBodyView(mDescriptionTextView);
		// The whole more layout is the call-to-action target, while the button text goes into
		// mMoreTextView inside it.
		mRootLayout.setCallToActionView(mMoreLayout);

		addView(mRootLayout);
	}

	public void destoyAdView() {
		mRootLayout.destroy();
	}

	public void setAdData(NativeAd ad) {
		// Both dimensions are read in pixels, truncated to int, and used to size whichever image
		// is loaded below.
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

		// 타이틀,, 야
		mAdTitleTextView.setText(ad.getHeadline());

		// 설명
		String description;
		// An error reading it is logged and becomes null, which clears the description text.
		try {
			description = ad.getBody();
		} catch (RuntimeException e) {
			com.cyrelix.lib.core.JMLog.ex(e);
			description = null;
		}
		mDescriptionTextView.setText(description);

		// 클릭이미지 => more
		mMoreTextView.setText(ad.getCallToAction());


		// setNativeAd runs last, after every asset view holds its content.
		mRootLayout.setNativeAd(ad);
	}
}
