/*
 * Shows one lyrics row by wrapping a CommonLyricsLayout in a FrameLayout and passing it the
 * searched word on each setData. The index-0 row modifies its layout in place. The
 * mTopPaddingRemoved flag records that change, so a later bind for another index can bring back
 * the normal spacing.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonLyricsLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;

public class ListViewItemLyrics
		extends CMListItemViewParent<ListViewItemLyrics.ListViewItem_Lyrics_Data, FrameLayout>
{
	private CommonLyricsLayout mLtricsLayout = null;
	/**
	 * True while the attached mLtricsLayout is the one whose top padding was removed.
	 */
	private boolean mTopPaddingRemoved = false;


	@Override
	public Class<ListViewItem_Lyrics_Data> getDataClass()
	{
		return ListViewItem_Lyrics_Data.class;
	}

	@Override
	public void createView()
	{
		setView(new FrameLayout(getMLActivity()));

		mLtricsLayout = new CommonLyricsLayout(getMLActivity());
		getView().addView(mLtricsLayout);
	}

	@Override
	public void setData(ListViewItem_Lyrics_Data data)
	{
		// Only index 0 drops the top padding. A layout that had it dropped is replaced with
		// a fresh one when bound with any other index.
		if (data.aIndex == 0)
		{
			mLtricsLayout.removeTopPadding();
			mTopPaddingRemoved = true;
		}
		else if (mTopPaddingRemoved)
		{
			// Swapping in a new layout is how the default padding returns. For example, binding
			// index 0 and then index 3 on one row discards the stripped layout before index 3's
			// word is set.
			getView().removeView(mLtricsLayout);
			mLtricsLayout = new CommonLyricsLayout(getMLActivity());
			getView().addView(mLtricsLayout);
			mTopPaddingRemoved = false;
		}

		// This runs after any swap, so the word lands on whichever layout is now attached.
		mLtricsLayout.setData(data.aSearchedWord);
	}

	public static class ListViewItem_Lyrics_Data
			extends JMStructure
	{
		public int aIndex           = 0;
		public String aSearchedWord = null;

		public ListViewItem_Lyrics_Data()
		{

		}

		public ListViewItem_Lyrics_Data(int pIndex, String pSearchedWord)
		{
			aIndex = pIndex;
			aSearchedWord = pSearchedWord;
		}
	}
}
