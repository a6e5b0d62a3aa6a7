/*
 * Song row that extends CommonSongParentLayout with a lyrics text. Construction inflates the row
 * through the parent and hides its underline. setData fills the parent's fields, then sets the
 * favorite heart from the user's favorites and renders the lyrics as HTML. Favorite taps go
 * through a login check before they reach the caller's listener.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;

public class CommonLyricsExpandLayout extends CommonSongParentLayout {

	public CommonLyricsExpandLayout(Context context) {
		super(context);
		createView();
	}

	public CommonLyricsExpandLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		createView();
	}

	public CommonLyricsExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		createView();
	}

	public CommonLyricsExpandLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		createView();
	}

	public TextView        mLyricsTextView = null;

	private void createView() {
		super.createView(R.layout.listview_item_search_result_lyrics_expand_layout, R.id.listview_item_song_contents_norank_layout);
		if(mRootLayout != null) {
			mLyricsTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_search_result_lyrics_expand_layout_lyrics_textview);

			ImageView underLineImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_song_contents_under_line);
			// The shared underline view is hidden for this row; a layout without this id would
			// make the call throw.
			underLineImageView.setVisibility(View.GONE);
		}
	}

	public void setData(long songIdx, String thumbnailUrl, String title, String singer, String status, String lyrics, View.OnClickListener deleteClickListener) {

		super.setData(songIdx, thumbnailUrl, title, singer, status, deleteClickListener);

		// 여기 따로 즐겨차기
		// 즐겨차기 보이기 안 보이기하고
		setFavoriteHeart(Manager_User.isSongFavorite(songIdx));

		// Null lyrics leave the earlier text in place, which matters when a row is reused.
		if(lyrics != null) {
			mLyricsTextView.setText(Html.fromHtml(lyrics));
		}
	}

	public void setFavoriteClickListener(final View.OnClickListener favoriteListener) {
		if(mSwipeImageView != null) {
			mSwipeImageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View view) {
					// Favorite Click Listener
					Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener() {
						@Override
						public void onLoginUpdated() {
							favoriteListener.onClick(view);
						}
					});
				}
			});
		}
	}
}
