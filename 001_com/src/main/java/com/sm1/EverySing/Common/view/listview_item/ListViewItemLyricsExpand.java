/*
 * Builds a list row that shows one song with a lyrics excerpt in a CommonLyricsExpandLayout.
 * setData builds the excerpt from the song's promotion text, passes the song fields and a
 * sing-click handler to the layout, sets the badges and wires a favourite toggle. A null song
 * leaves the row as it was. createView must run first, since setData writes into the layout that
 * createView creates.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonLyricsExpandLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNSong;

import app.core.ContentStack;

public class ListViewItemLyricsExpand extends CMListItemViewParent<ListViewItemLyricsExpand.ListViewItem_Lyrics_Data, FrameLayout>{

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
	 * Created by createView; setData uses it without a null check.
	 */
	public CommonLyricsExpandLayout mLtricsLayout = null;

	public ListViewItemLyricsExpand()
	{
		
	}
	
	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		this.mLtricsLayout = new CommonLyricsExpandLayout(this.getMLActivity());
		this.getView().addView(this.mLtricsLayout);
	}

	@Override
	public void setData(ListViewItem_Lyrics_Data sListViewItem_Lyrics_Data)
	{
		if (sListViewItem_Lyrics_Data.aSNSong != null)
		{
			this.mLtricsLayout.showSwipe(false);

			final SNSong lTempSong = sListViewItem_Lyrics_Data.aSNSong;

			String lPromotionText = lTempSong.mPromotionText;
			// The <found> and </found> markers are turned into an opening and closing font tag
			// with a fixed colour.
			lPromotionText = lPromotionText.replace("<found>", "<font color=0x5cb9e9>");
			lPromotionText = lPromotionText.replace("</found>", "</font>");
			// The last line that contains a font tag starts the excerpt, and each line after it is
			// added with a space in between. For example, the lines "a", "b <font..>x</font>" and
			// "c" give "b <font..>x</font> c"; if no line matches, the excerpt stays empty.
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

			// The sing click hands this song to Manager_Singing.openSingOption with the row's
			// content at the moment of the click.
			this.mLtricsLayout.setData(sListViewItem_Lyrics_Data.aSNSong.mSongUUID.mUUID, sListViewItem_Lyrics_Data.aSNSong.mSearchResultText, lTempSong.mSongName, lTempSong.mArtist.mArtistName, Tool_App.getSongImageUrl(lTempSong), text, new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					Manager_Singing.openSingOption(ListViewItemLyricsExpand.this.getMLContent(), lTempSong, null);
				}
			});
			// The promotion, duet and free values are passed on unchanged; the layout decides
			// which badges appear.
			this.mLtricsLayout.setBadge(lTempSong.mPromotion.mPromotionUUID, lTempSong.mPromotion.mIsPromotionIng, lTempSong.mDuetNumber, lTempSong.mIsFree);
			this.mLtricsLayout.setUGCBadge(lTempSong.mIsUserUpload);
			this.mLtricsLayout.setHighLightBadge(lTempSong.mHighlight.mHighlightUUID);

			this.mLtricsLayout.setFavoriteClickListener(new View.OnClickListener() {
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
