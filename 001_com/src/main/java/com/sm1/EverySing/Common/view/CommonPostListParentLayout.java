/*
 * Base row for post lists. It keeps the context from whichever constructor ran, inflates a
 * caller-chosen layout on demand, and binds a singer image plus title, like, play, duet and time
 * labels by fixed ids. Subclasses must call createView with a layout containing those ids before
 * using setData or setSoloData. Both setters skip any null argument and leave that view's previous
 * content.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class CommonPostListParentLayout extends FrameLayout {

	public CommonPostListParentLayout(Context context) {
		super(context);
		mContext = context;
	}

	public CommonPostListParentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public CommonPostListParentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	public CommonPostListParentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;
	}

	/**
	 * Field initializers run after the super constructor but before the rest of each constructor
	 * body, so this null is overwritten by the assignment in the constructor.
	 */
	public Context mContext = null;

	public View      mRootLayout = null;

	public ImageView   mIvSinger = null;
	public TextView    mTvTitle = null;

	public TextView    mTvPresent = null;

	public TextView   mTvLike = null;
	public TextView   mTvPlay = null;

	public TextView   mTvDuet = null;

	public TextView   mTvTime = null;

	public void createView(int layoutId) {
		mRootLayout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, this, false);
		// The root is added first, and every lookup below searches inside it, so a field stays
		// null for any id the layout lacks.
		addView(mRootLayout);

		if(mRootLayout != null) {
			mIvSinger = (ImageView) mRootLayout.findViewById(R.id.listview_item_singwithstar_datail_starimg_imageview);
			mTvTitle = (TextView) mRootLayout.findViewById(R.id.listview_item_singwithstar_datail_title_textview);

			mTvLike = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_like_textview);
			mTvPlay = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_play_textview);

			mTvDuet = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_textview);

			mTvTime = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_layout_time_textview);

		}
	}

	public void setData(String strIv, String tvTitle, String tvLike, String tvPlay, String tvDuet, String tvTime) {

		if(strIv != null) {
			// The image URL is handed to the shared Manager_Glide instance for loading into the
			// singer view.
			Manager_Glide.getInstance().loadUrl(mIvSinger, strIv);
		}

		if(tvTitle != null) {
			mTvTitle.setText(tvTitle);
		}

		if(tvLike != null) {
			mTvLike.setText(tvLike);
		}

		if(tvPlay != null) {
			mTvPlay.setText(tvPlay);
		}

		if(tvDuet != null) {
			mTvDuet.setText(tvDuet);
		}

		if(tvTime != null) {
			mTvTime.setText(tvTime);
		}

	}

	/**
	 * Works like setData without the duet count, so mTvDuet keeps whatever it showed before.
	 */
	public void setSoloData(String strIv, String tvTitle, String tvLike, String tvPlay, String tvTime) {

		if(strIv != null) {
			Manager_Glide.getInstance().loadUrl(mIvSinger, strIv);
		}

		if(tvTitle != null) {
			mTvTitle.setText(tvTitle);
		}

		if(tvLike != null) {
			mTvLike.setText(tvLike);
		}

		if(tvPlay != null) {
			mTvPlay.setText(tvPlay);
		}

		if(tvTime != null) {
			mTvTime.setText(tvTime);
		}

	}
}
