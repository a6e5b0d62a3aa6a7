/*
 * Song-list row for a genre or album item, built on CommonSongParentLayout's createView with an
 * album layout and then trimmed to show just a title and a thumbnail. At build time it hides the
 * badge, the subtitle, the line-up icon and the add/delete button. Once that button is made
 * visible, each tap toggles mIsAlbumAdd and swaps both its own icon and the line-up icon's
 * visibility.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sm1.EverySing.R;

public class CommonGenreLayout extends CommonSongParentLayout
{
	public ImageView mLineUp = null;
	public ImageView mAlbumStateImg = null;
	public boolean mIsAlbumAdd = false;
	
	public CommonGenreLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		createView();
	}

	public CommonGenreLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		createView();
	}

	public CommonGenreLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		createView();
	}

	public CommonGenreLayout(Context context)
	{
		super(context);
		createView();
	}

	private void createView()
	{
		super.createView(R.layout.listview_item_album_layout, R.id.listview_item_song_contents_norank_layout);
		
		mLineUp = (ImageView)mRootLayout.findViewById(R.id.listview_item_album_layout_lineup_imageview);
		mAlbumStateImg = (ImageView)mRootLayout.findViewById(R.id.listview_item_album_layout_state_imageview);
		
		mAlbumStateImg.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Each tap flips mIsAlbumAdd. From false, the button shows btn_add and the line-up
				// icon is hidden; from true, the button shows btn_del_2 and the line-up icon is
				// shown.
				if(mIsAlbumAdd)
				{
					mAlbumStateImg.setImageResource(R.drawable.btn_del_2);
					mLineUp.setVisibility(View.VISIBLE);
					mIsAlbumAdd = false;
				}
				else
				{
					mAlbumStateImg.setImageResource(R.drawable.btn_add);
					mLineUp.setVisibility(View.GONE);
					mIsAlbumAdd = true;
				}
			}
		});
		
		mBadgeLayout.setVisibility(View.GONE);
		mLineUp.setVisibility(View.GONE);
		mSubTextView.setVisibility(View.GONE);
		mAlbumStateImg.setVisibility(View.GONE);
	}
	
	/**
	 * Each argument is applied only when it is non-null, so passing null keeps the current title
	 * or thumbnail.
	 */
	public void setData(String name, String textId)
	{
		if(name != null)
		{
			mTitleTextView.setText(name);
			mTitleTextView.requestLayout();
		}
		if(textId != null)
		{
			setThumbnailImageView(textId);
		}
	}
}
