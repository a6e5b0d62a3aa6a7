/*
 * Builds the posting-part section of the search results: a padded title row followed by at most
 * three duet-host posting rows. The constructor adds the title as child 0 and fixes postingType to
 * OnlyPostingPart. setData first records the result count, then keeps the title and replaces every
 * row after it. It hides the section when the list is null or empty, and otherwise fills one
 * CommonPostingDuetHostLayout per posting. Duet user and part details are set only when a posting
 * carries at least two duets.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonPostingDuetHostLayout;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.search.model.SearchTargetType;
import app.search.listener.SongPostingPartClickListener;
import app.search.listener.SearchPostingClickListener;

public class SearchResultSongPostingPartLayout extends LinearLayout
{
	//+++++++++++++++++++++++++++++++++++++++++++++
	public MLContent_Loading contentLoading = null;
	public ContentTitleView titleView = null;
	/**
	 * Passed to setLeftTranslateText for every row; set once in the constructor.
	 */
	public SearchTargetType postingType = null;
	/**
	 * Updated on every setData, before the empty check, so it holds the latest count even while
	 * the section is hidden.
	 */
	public int resultCount = 0;
	//+++++++++++++++++++++++++++++++++++++++++++++

	//----------------------------------------------
	public SearchResultSongPostingPartLayout(MLContent_Loading _ML)
	{
		super(_ML.getMLActivity());
		this.contentLoading = _ML;

		this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
		this.setOrientation(LinearLayout.VERTICAL);

		titleView = new ContentTitleView(getContext());
		titleView.addTopPadding();
		titleView.setMoreClickListener(new SongPostingPartClickListener(this));
		this.addView(titleView);

		postingType = SearchTargetType.OnlyPostingPart;
	}

	//----------------------------------------------
	public static class SearchResultPostingPart_Data extends JMStructure
	{
		public JMVector<SNUserPosting> aSongPostingResults = null;
		public int aResultCount = 0;

		//----------------------------------------------
		public SearchResultPostingPart_Data()
		{

		}

		//----------------------------------------------
		public SearchResultPostingPart_Data(int id, JMVector<SNUserPosting> song)
		{
			// The first argument, named id, is stored as the result count.
			this.aSongPostingResults = song;
			this.aResultCount = id;
		}
	}

	//----------------------------------------------
	public void setData(SearchResultPostingPart_Data _Data)
	{
		// Removes children from the end down to index 1, keeping the title at index 0.
		int n = this.getChildCount();
		while(--n > 0) this.removeViewAt(n);

		resultCount = _Data.aResultCount;
		if(_Data.aSongPostingResults == null || _Data.aSongPostingResults.size() <= 0)
		{
			this.setVisibility(View.GONE);
		}
		else
		{
			this.setVisibility(View.VISIBLE);

			titleView.setTitleText(LSA2.Search.Search_Result25.get(_Data.aResultCount));

			// At most three rows: five postings give three, one gives one.
			int length = Math.min(3, _Data.aSongPostingResults.size());
			for(int i = 0; i < length; i++)
			{
				SNUserPosting postingPart = _Data.aSongPostingResults.get(i);

				// The row is created and added even for a null entry, so a null posting still
				// takes an empty slot.
				CommonPostingDuetHostLayout postingDuetHostLayout = new CommonPostingDuetHostLayout(getContext());

				if(postingPart != null)
				{
					postingDuetHostLayout.setDuetHostPostingData(postingPart.mS3Key_VideoThumbnail.mCloudFrontUrl,
							postingPart.mSong.mSongName,
							Tool_App.formatClockWrapped(postingPart.mUserRecorded.mDurationInSec),
							Tool_App.formatCountShort(postingPart.mCount_Duet),
							Tool_App.formatCountShort(postingPart.mCount_Like),
							Tool_App.formatCountShort(postingPart.mCount_View),
							postingPart.isAvailable());

					// Needs two duets: entry 0 supplies the left user and entry 1 supplies the
					// part data. With zero or one duet these fields are left unset.
					if(postingPart.mList_Duets != null && postingPart.mList_Duets.size() > 1)
					{
						SNDuet thePartBase = postingPart.mList_Duets.get(0);
						SNDuet thePartCollabo = postingPart.mList_Duets.get(1);

						postingDuetHostLayout.setLeftUserData(thePartBase.mUser);
						postingDuetHostLayout.setPartData(thePartCollabo, postingPart.mSong.mSongPartDisplayType);
					}

					// The 0-based position i travels with the click listener.
					postingDuetHostLayout.setOnClickListener(new SearchPostingClickListener(this, postingPart, i));

					// Translated text is set only when the song carries search result text.
					if(postingPart.mSong.mSearchResultText != null)
					{
						postingDuetHostLayout.setLeftTranslateText(postingType, postingPart.mSong.mSearchResultText);
					}
				}

				this.addView(postingDuetHostLayout);
			}
		}
	}
}
