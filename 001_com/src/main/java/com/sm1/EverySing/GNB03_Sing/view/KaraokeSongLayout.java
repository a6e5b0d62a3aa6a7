/*
 * A song list row that builds itself through the parent class's createView with an album-item
 * layout, then looks up a line-up handle and a state icon in the inflated root. All four
 * constructors end in the same private createView, so wiring added there applies however the row
 * is created. The thumbnail and the text area share one click listener object, and the line-up
 * handle takes every touch it receives.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.sm1.EverySing.Common.view.CommonSongParentLayout;
import com.sm1.EverySing.R;

public class KaraokeSongLayout extends CommonSongParentLayout
{
	private ImageView mLineUp = null;
	private ImageView mAlbumStateImg = null;

	private boolean mIsAlbumAdd = false;
	private String mTitle = null;

	public KaraokeSongLayout(Context context)
	{
		super(context);

		createView();
	}
	public KaraokeSongLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		createView();
	}
	public KaraokeSongLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		createView();
	}
	public KaraokeSongLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
	{
		super(context, attrs, defStyle, defStyleRes);

		createView();
	}

	private void createView()
	{
		// The lookups below read mRootLayout, mThumnailImageView and mTextsLayout, so this parent
		// call has to run first.
		super.createView(R.layout.listview_item_album_layout, R.id.listview_item_song_contents_norank_layout );

		mLineUp = (ImageView) mRootLayout.findViewById(R.id.listview_item_album_layout_lineup_imageview);
		mAlbumStateImg = (ImageView) mRootLayout.findViewById(R.id.listview_item_album_layout_state_imageview);

		mThumnailImageView.setOnClickListener(mOnClickListener);
		mTextsLayout.setOnClickListener(mOnClickListener);
		// Consume touches on the line-up handle
		mLineUp.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Returning true marks each event as handled, so the handle's own onTouchEvent is
				// not called for it.
				return true;
			}
		});
	}


	View.OnClickListener mOnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{

		}
	};

	public void setData()
	{
	}
}
