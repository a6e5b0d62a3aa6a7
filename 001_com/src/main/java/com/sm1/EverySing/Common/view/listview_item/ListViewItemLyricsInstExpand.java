/*
 * Builds a list row that shows one song with a lyrics excerpt in a CommonLyricsExpandInstLayout.
 * setData builds the excerpt from the song's promotion text, then passes the song, uploader
 * nickname, formatted sing count and rating to the layout along with a sing-click handler. It also
 * sets a duet badge, works out the event badge itself and wires a favourite toggle. A null song
 * leaves the row unchanged, and createView must run before setData.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonLyricsExpandInstLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNSong;

import app.core.ContentStack;

public class ListViewItemLyricsInstExpand extends CMListItemViewParent<ListViewItemLyricsInstExpand.ListViewItem_Lyrics_Data, FrameLayout>{

	public static class ListViewItem_Lyrics_Data extends JMStructure
	{
		public SNSong aSNSong = null;
		public ListViewItem_Lyrics_Data()
		{
			
		}
		public ListViewItem_Lyrics_Data(SNSong sSNSong)
		{
			this.aSNSong = sSNSong;
		}
	}
	/**
	 * Created in createView; setData writes to it without a null check.
	 */
	public CommonLyricsExpandInstLayout mLyricsLayout = null;

	public ListViewItemLyricsInstExpand()
	{
		
	}
	
	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		this.mLyricsLayout = new CommonLyricsExpandInstLayout(this.getMLActivity());
		this.getView().addView(this.mLyricsLayout);
	}

	@Override
	public void setData(ListViewItem_Lyrics_Data sListViewItem_Lyrics_Data)
	{
		if (sListViewItem_Lyrics_Data.aSNSong != null)
		{
			this.mLyricsLayout.showSwipe(false);

			final SNSong lTempSong = sListViewItem_Lyrics_Data.aSNSong;

			String lPromotionText = lTempSong.mPromotionText;
			// The <found> and </found> markers become an opening and closing font tag with a fixed
			// colour.
			lPromotionText = lPromotionText.replace("<found>", "<font color=0x5cb9e9>");
			lPromotionText = lPromotionText.replace("</found>", "</font>");
			// The excerpt starts at the last line that contains a font tag and adds each line
			// after it with a space. For example, "x", "y <font..>z</font>" and "w" give "y
			// <font..>z</font> w"; with no such line the excerpt is empty.
			String[] lPromotionTextArray = lPromotionText.split("\n");
			boolean is5m = false;
			String text = "";
			for (String str: lPromotionTextArray)
			{
				if(is5m){
					text = text + " " + str;
				}
				if (str.contains("<font")) {
					text = str;
					is5m = true;
				}
			}

			// The sing count goes through Tool_App.formatCount and the rating through
			// String.valueOf before display; the two boolean arguments are fixed at true and false
			// for every row.
			this.mLyricsLayout.setData(sListViewItem_Lyrics_Data.aSNSong.mSongUUID.mUUID, true, sListViewItem_Lyrics_Data.aSNSong.mSearchResultText, lTempSong.mSongName, lTempSong.mArtist.mArtistName, Tool_App.getSongImageUrl(lTempSong), sListViewItem_Lyrics_Data.aSNSong.mUser_Upload.mNickName, Tool_App.formatCount(lTempSong.mCount_Sing), String.valueOf(lTempSong.mRating), false, text, new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					Manager_Singing.openSingOption(ListViewItemLyricsInstExpand.this.getMLContent(), lTempSong, null);
				}
			});
			this.mLyricsLayout.setBadge(lTempSong.mDuetNumber);
			// The event badge shows only when the promotion has a positive UUID and is running, so
			// a UUID of 0 with mIsPromotionIng true shows no event badge; mIsFree is passed in
			// both cases.
			if( lTempSong.mPromotion.mPromotionUUID > 0 && lTempSong.mPromotion.mIsPromotionIng){
				this.mLyricsLayout.setEventadge(true, lTempSong.mIsFree);
			}else{
				this.mLyricsLayout.setEventadge(false, lTempSong.mIsFree);
			}

			this.mLyricsLayout.setFavoriteClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					// An existing favourite goes straight to setSongFavorite; otherwise the
					// favourite screen opens to pick where to add it.
					if(Manager_User.isFavoriteSong(lTempSong.mSongUUID.mUUID))
					{
						Manager_User.setSongFavorite(lTempSong.mSongUUID.mUUID, 0L, true);
					}
					else
					{
						ContentStack.openContent(new SingMyKaraokeFavoriteMain(true, lTempSong.mSongUUID.mUUID));
					}
				}
			});
		}
	}

	@Override
	public Class<ListViewItem_Lyrics_Data> getDataClass()
	{
		return ListViewItem_Lyrics_Data.class;
	}
}
