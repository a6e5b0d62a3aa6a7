/*
 * Builds the lyrics section of the search results: a title row followed by at most three song
 * rows, each showing the part of the lyrics that matched. The constructor adds the title view as
 * child 0, and setData keeps that child while replacing every row after it. An empty or null
 * result list hides the whole section. Otherwise each song gets one of two row types. Under the
 * CZZ_Test_Mr preference, a song with a non-zero uploader UUID gets an inst row with the copy
 * listeners; every other song gets a plain row. Both row types are given the same text, cut from
 * the last highlighted line onward.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonLyricsExpandInstLayout;
import com.sm1.EverySing.Common.view.CommonLyricsExpandLayout;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNSong;

import app.search.listener.SearchLyricsClickListener;
import app.search.listener.SearchLyricsSongSingListener;
import app.search.listener.SearchLyricsSongFavoriteListener;
import app.search.listener.SearchLyricsSongSingCopyListener;
import app.search.listener.SearchLyricsSongFavoriteCopyListener;

public class SearchResultSongLyricsLayout extends LinearLayout
{
	//+++++++++++++++++++++++++++++++++++++++++++++
	public MLContent_Loading contentLoading = null;
	/**
	 * Child 0 of this layout for its whole life, because setData's removal loop stops before index
	 * 0.
	 */
	public ContentTitleView titleView = null;
	//+++++++++++++++++++++++++++++++++++++++++++++

	//----------------------------------------------
	public SearchResultSongLyricsLayout(MLContent_Loading _ML)
	{
		super(_ML.getMLActivity());
		this.contentLoading = _ML;

		// These are the layout params a list view expects on its rows: full width, with height
		// wrapping the rows below.
		this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		this.setOrientation(LinearLayout.VERTICAL);
		this.setPadding(0, (int) getContext().getResources().getDimension(R.dimen.search_result_content_top_padding), 0, 0);

		titleView = new ContentTitleView(getContext());
		titleView.setMoreClickListener(new SearchLyricsClickListener(this));
		this.addView(titleView);
	}

	//----------------------------------------------
	public void setContestUUID(long aContestUUID)
	{

	}

	//----------------------------------------------
	public static class SearchResultLyrics_Data extends JMStructure
	{
		/**
		 * Only the first three entries are ever drawn; the full size is not shown anywhere.
		 */
		public JMVector<SNSong> aLyricsResults = null;
		/**
		 * Total match count passed into the title string, which may be larger than the list shown.
		 */
		public int aResultCount = 0;

		//----------------------------------------------
		public SearchResultLyrics_Data()
		{

		}

		//----------------------------------------------
		public SearchResultLyrics_Data(int id, JMVector<SNSong> lyricsResults)
		{
			// The first argument, named id, is stored as the result count.
			this.aResultCount = id;
			this.aLyricsResults = lyricsResults;
		}
	}


	//----------------------------------------------
	public void setData(SearchResultLyrics_Data _Data)
	{
		// The pre-decrement loop removes from the end down to index 1. With four children it
		// removes 3, 2 and 1, keeping the title; with only the title it removes nothing.
		int n = this.getChildCount();
		while(--n > 0)				this.removeViewAt(n);

		// The whole section, title included, is hidden when there is nothing to list.
		if(_Data.aLyricsResults == null || _Data.aLyricsResults.size() <= 0)
		{
			this.setVisibility(View.GONE);
		}
		else
		{
			this.setVisibility(View.VISIBLE);

			titleView.setTitleText(LSA2.Search.Search_Result10.get(_Data.aResultCount));

			// Caps the rows at three: ten results give three rows, two results give two.
			int length = Math.min(3, _Data.aLyricsResults.size());

			for(int i = 0; i < length; i++)
			{
				// Both conditions are needed for the inst row; with the flag on but an uploader
				// UUID of 0, the song falls to the plain row below.
				if(Manager_Pref.CZZ_Test_Mr.get() && _Data.aLyricsResults.get(i).mUser_Upload.mUserUUID != 0L)
				{
					if(!_Data.aLyricsResults.get(i).mIsCopyrightReported)
					{
						CommonLyricsExpandInstLayout lyricsExpandLayout = new CommonLyricsExpandInstLayout(getContext());
						SNSong song = _Data.aLyricsResults.get(i);
						lyricsExpandLayout.showSwipe(false);

						// Turns the server's found markers into font tags, so the loop below can
						// spot highlighted lines by "<font".
						String mPromotion = song.mPromotionText.replace("<found>", "<font color=0x5cb9e9>")
								.replace("</found>", "</font>");
						String[] pArray = mPromotion.split("\n");
						// Text from the last highlighted line onward
						String line3 = "";
						boolean hasLine3 = false;
						// Each highlighted line restarts line3, and later lines are appended with
						// a space. For lines "a", "<font..>b</font>", "c", line3 becomes
						// "<font..>b</font> c". If no line is highlighted, line3 stays empty.
						for (String line : pArray)
						{
							if (hasLine3)
							{
								line3 = line3 + " " + line;
							}
							if (line.contains("<font"))
							{
								line3 = line;
								hasLine3 = true;
							}
						}

						lyricsExpandLayout.setData(song.mSongUUID.mUUID,
								true,
								song.mSearchResultText,
								song.mSongName,
								song.mArtist.mArtistName,
								Tool_App.getSongImageUrl(song),
								song.mUser_Upload.mNickName,
								Tool_App.formatCountShort(song.mCount_Sing),
								String.valueOf(song.mRating),
								false,
								line3,
								new SearchLyricsSongSingCopyListener(this, song));

						lyricsExpandLayout.setBadge(song.mDuetNumber);

						// The event badge is on only when the promotion UUID is positive and the
						// promotion is running.
						if(song.mPromotion.mPromotionUUID > 0 && song.mPromotion.mIsPromotionIng == true)
							lyricsExpandLayout.setEventadge(true, song.mIsFree);
						else
							lyricsExpandLayout.setEventadge(false, song.mIsFree);

						lyricsExpandLayout.setFavoriteClickListener(new SearchLyricsSongFavoriteCopyListener(this, song));
						this.addView(lyricsExpandLayout);
					}
				}
				else
				{
					CommonLyricsExpandLayout lyricsExpandLayout = new CommonLyricsExpandLayout(getContext());
					SNSong song = _Data.aLyricsResults.get(i);
					lyricsExpandLayout.showSwipe(false);


					String mPromotion = song.mPromotionText.replace("<found>", "<font color=0x5cb9e9>")
							.replace("</found>", "</font>");
					String[] pArray = mPromotion.split("\n");
					// Text from the last highlighted line onward
					String line3 = "";
					boolean hasLine3 = false;
					for (String line : pArray)
					{
						if (hasLine3)
						{
							line3 = line3 + " " + line;
						}
						if (line.contains("<font"))
						{
							line3 = line;
							hasLine3 = true;
						}
					}

					// The plain row takes fewer fields than the inst row: no uploader, sing count
					// or rating.
					lyricsExpandLayout.setData(song.mSongUUID.mUUID,
							song.mSearchResultText,
							song.mSongName,
							song.mArtist.mArtistName,
							Tool_App.getSongImageUrl(song),
							line3,
							new SearchLyricsSongSingListener(this, song));

					lyricsExpandLayout.setBadge(
							song.mPromotion.mPromotionUUID,
							song.mPromotion.mIsPromotionIng,
							song.mDuetNumber,
							song.mIsFree);

					lyricsExpandLayout.setUGCBadge(song.mIsUserUpload);

					lyricsExpandLayout.setHighLightBadge(song.mHighlight.mHighlightUUID);

					lyricsExpandLayout.setFavoriteClickListener(new SearchLyricsSongFavoriteListener(this, song));
					this.addView(lyricsExpandLayout);
				}
			}
		}
	}

}
