/*
 * Inflates a search-result lyrics item into this frame and keeps references to its thumbnail,
 * lyrics, title and artist views; setData passes a lyrics string to Tool_App.setHighlightTexts
 * with the lyrics view. Each constructor stores the context before createView runs, because
 * inflation reads mContext.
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
import com.sm1.EverySing.lib.Tool_App;

public class CommonLyricsLayout extends FrameLayout {
	protected Context mContext = null;
	protected View mRootLayout = null;

	
	protected ImageView mThumnailImageView = null;
	protected ColorTranslateTextView mLyricsTextView = null;
	protected TextView mTitleTextView = null;
	protected TextView mArtistTextView = null;

	public CommonLyricsLayout(Context context) {
		super(context);
		mContext = context;
		createView();
	}

	public CommonLyricsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		createView();
	}

	public CommonLyricsLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		createView();
	}

	public CommonLyricsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;
		createView();
	}

	private void createView() {
		LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with attachToRoot false and then calling addView makes the inflated root the
		// single child of this frame, while this frame is still used to build its layout params.
		mRootLayout = factory.inflate(R.layout.listview_item_search_result_lyrics_layout, this, false);
		addView(mRootLayout);
		
		if(mRootLayout != null) {
			mThumnailImageView = (ImageView)mRootLayout.findViewById(R.id.listview_item_lyrics_layout_thumbnail_imageview);
			// The layout's lyrics view must be a ColorTranslateTextView, or this cast throws
			// during construction.
			mLyricsTextView = (ColorTranslateTextView)mRootLayout.findViewById(R.id.listview_item_lyrics_layout_lyrics_textview);
			mTitleTextView = (TextView)mRootLayout.findViewById(R.id.listview_item_lyrics_layout_title_textview);
			mArtistTextView = (TextView)mRootLayout.findViewById(R.id.listview_item_lyrics_layout_artist_textview);
		}
	}

	/**
	 * A null lyrics string leaves whatever text the lyrics view already shows.
	 */
	public void setData(String lyrics) {
		if(lyrics != null) {
			Tool_App.setHighlightTexts(mLyricsTextView, lyrics);
		}
	}
	
	
	/**
	 * Only the top padding is set to zero; the current left, right and bottom values are passed
	 * back unchanged.
	 */
	public void removeTopPadding() {
		setPadding(this.getPaddingLeft(),0,this.getPaddingRight(),this.getPaddingBottom());
	}
}
