/*
 * Song row that adds an expandable lyrics block to the row built by CommonSongInstParentLayout.
 * Every constructor calls createView, which has the parent inflate the row layout and then looks
 * up the lyrics text, favorite icon and encoding view in the inflated root. setData passes the
 * shared song fields up to the parent, then renders lyrics and the favorite state.
 * setFavoriteClickListener puts taps on that state behind a login check.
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

public class CommonLyricsExpandInstLayout extends CommonSongInstParentLayout {

	public CommonLyricsExpandInstLayout(Context context) {
		super(context);
		createView();
	}

	public CommonLyricsExpandInstLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		createView();
	}

	public CommonLyricsExpandInstLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		createView();
	}

	public CommonLyricsExpandInstLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		createView();
	}

	public ImageView 	    mFavorteImageView = null;
	public TextView        mLyricsTextView = null;

	public CommonPostingEncodingLayout mCommonPostingEncodingLayout = null;

	private void createView() {
		// The parent inflates the given layout into mRootLayout, and every lookup below depends on
		// it; if it stays null, the fields here remain null.
		super.createView(R.layout.listview_item_inst_swipe_lyrics_expand_layout, R.id.listview_item_inst_norank_content_layout);
		if(mRootLayout != null) {
			mLyricsTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_search_result_lyrics_expand_layout_lyrics_inst_textview);

			ImageView underLineImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_song_contents_under_line);
			// The layout must contain this id, because a null result from findViewById would throw
			// on the visibility call.
			underLineImageView.setVisibility(View.GONE);

			mFavorteImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_song_swipe_favorite_layout_favorite_imageview);

			mCommonPostingEncodingLayout = (CommonPostingEncodingLayout) mRootLayout.findViewById(R.id.listview_item_posting_Inst_layout_encoding_layout);
			mCommonPostingEncodingLayout.setBackgroundResource(R.drawable.thumb_default_album_01);
		}
	}

	public void setData(long songIdx, Boolean isMacro, String thumbnailUrl, String title, String singer, String instName, String quality, String encodingStatus, String encodingMessage, Boolean isEvent, String lyrics, View.OnClickListener deleteClickListener) {

		super.setData(songIdx, isMacro, thumbnailUrl, title, singer, instName, quality, encodingStatus, encodingMessage, isEvent, deleteClickListener);

		// A null lyrics string leaves whatever text the view already held, so a reused row keeps
		// its previous lyrics.
		if(lyrics != null) {
			mLyricsTextView.setText(Html.fromHtml(lyrics));
		}

		// 여기 따로 즐겨차기
		// 즐겨차기 보이기 안 보이기하고
		mSwipeImageView.setSelected(Manager_User.isSongFavorite(songIdx));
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
