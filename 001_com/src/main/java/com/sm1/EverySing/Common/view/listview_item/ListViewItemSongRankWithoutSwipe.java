/*
 * A list row for a ranked song without swipe actions, wrapping a CommonSongRankWithoutSwipeLayout
 * in a FrameLayout. setData chooses one of two rank styles from aIsSingMain. It then fills the
 * song UUID, name, artist and album image, with a click handler that opens the singing options for
 * the song. Last, it passes promotion, duet, free, user-upload and highlight values to the badge
 * setters. createView must run first, because setData writes into the layout it creates.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonSongRankWithoutSwipeLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.cyrerio.everysing.server.structure.SNSong;

public class ListViewItemSongRankWithoutSwipe extends CMListItemViewParent<ListViewItemSongRankWithoutSwipe.ListViewItem_SongWithoutSwipe_Data, FrameLayout>
{
	/**
	 * aIsSingMain defaults to false, so the two-argument constructor gives the normal rank style.
	 * aSNSong must be set before binding, because setData reads its fields without a null check.
	 */
	public static class ListViewItem_SongWithoutSwipe_Data extends JMStructure
	{
		public SNSong	aSNSong				= null;
		public int		aRank				= 0;
		public boolean	aIsSingMain			= false;

		public ListViewItem_SongWithoutSwipe_Data()
		{

		}

		public ListViewItem_SongWithoutSwipe_Data(SNSong sn, int rank)
		{
			aSNSong = sn;
			aRank = rank;
		}

		public ListViewItem_SongWithoutSwipe_Data(SNSong sn, int rank, boolean isSingmain)
		{
			aSNSong = sn;
			aRank = rank;
			aIsSingMain = isSingmain;
		}
	}

	private CommonSongRankWithoutSwipeLayout mSongWithoutSwipe = null;

	public ListViewItemSongRankWithoutSwipe()
	{
		super();
	}

	@Override
	public Class<ListViewItem_SongWithoutSwipe_Data> getDataClass()
	{
		return ListViewItem_SongWithoutSwipe_Data.class;
	}

	@Override
	public void createView()
	{
		setView(new FrameLayout(getMLActivity()));
		mSongWithoutSwipe = new CommonSongRankWithoutSwipeLayout(getMLActivity());
		getView().addView(mSongWithoutSwipe);
	}

	@Override
	public void setData(ListViewItem_SongWithoutSwipe_Data data)
	{
		// The song is kept final so the click listener below can capture it.
		final SNSong lTempSong = data.aSNSong;

		// True uses setHitHotRank with the up/down value and rank only. False uses setRank, which
		// also receives the song's promotion type.
		if (data.aIsSingMain)
		{
			mSongWithoutSwipe.setHitHotRank(lTempSong.mRankUpDown, data.aRank);
		}
		else
		{
			mSongWithoutSwipe.setRank(lTempSong.mRankUpDown, data.aRank, lTempSong.mSongPromotionType);
		}

		mSongWithoutSwipe.setData(lTempSong.mSongUUID.mUUID, //
				null, //
				lTempSong.mSongName, //
				lTempSong.mArtist.mArtistName,//
				Tool_App.getAlbumImage(lTempSong), new View.OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						// Uses the song captured when setData last ran, so a tap opens options for
						// the song this row showed at that moment.
						Manager_Singing.openSingOption(getMLContent(), lTempSong, null);
					}
				});

		// The raw promotion UUID, running flag, duet count and free flag are passed through unchanged.
		// setBadge decides what to show.
		mSongWithoutSwipe.setBadge(lTempSong.mPromotion.mPromotionUUID, //
				lTempSong.mPromotion.mIsPromotionIng, //
				lTempSong.mDuetNumber, lTempSong.mIsFree);

		// The user-upload flag and the highlight UUID are likewise passed raw to their badge
		// setters.
		mSongWithoutSwipe.setUGCBadge(lTempSong.mIsUserUpload);

		mSongWithoutSwipe.setHighLightBadge(lTempSong.mHighlight.mHighlightUUID);
	}
}
