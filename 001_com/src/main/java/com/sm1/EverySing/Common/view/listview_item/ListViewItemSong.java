/*
 * Builds a song list row without a rank, using a CommonSongNorankLayout. setData always hides the
 * swipe control. When the data carries a song, it also fills in the name, artist and image, wires
 * the sing click and the favourite toggle, and sets the badges. Data made with the
 * keyword-and-index constructor has a null aSNSong, so binding it only hides the swipe.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonSongNorankLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNSong;

import app.core.ContentStack;

public class ListViewItemSong extends CMListItemViewParent<ListViewItemSong.ListViewItem_SongAlbum_Data, FrameLayout>
{
	public static class ListViewItem_SongAlbum_Data extends JMStructure
	{
		/**
		 * Set only by the keyword constructor; setData never reads it or aIndex.
		 */
		public String aSearchedWord = null;
		public int aIndex = -1;
		public SNSong aSNSong = null;

		public ListViewItem_SongAlbum_Data()
		{
		}

		public ListViewItem_SongAlbum_Data(String sKeyword, int sIndex)
		{
			this.aSearchedWord = sKeyword;
			this.aIndex = sIndex;
		}

		public ListViewItem_SongAlbum_Data(SNSong sSNSong)
		{
			this.aSNSong = sSNSong;
		}
	}

	public CommonSongNorankLayout mSongNorankLayout = null;

	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		this.mSongNorankLayout = new CommonSongNorankLayout(this.getMLActivity());
		this.getView().addView(this.mSongNorankLayout);
	}

	@Override
	public void setData(final ListViewItem_SongAlbum_Data data)
	{
		// Runs before the null check, so even data without a song hides the swipe.
		this.mSongNorankLayout.showSwipe(false);

		SNSong lSNSong = data.aSNSong;
		if (lSNSong != null)
		{
			// Passes null where the lyrics rows pass search-result text.
			this.mSongNorankLayout.setData(data.aSNSong.mSongUUID.mUUID, null, lSNSong.mSongName, lSNSong.mArtist.mArtistName, Tool_App.getSongImageUrl(lSNSong), new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Reads data.aSNSong when the click happens, through the final parameter that
					// the listener captures.
					Manager_Singing.openSingOption(ListViewItemSong.this.getMLContent(), data.aSNSong, null);
				}
			});
			this.mSongNorankLayout.setFavoriteClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					// An existing favourite goes straight to setSongFavorite; otherwise the
					// favourite screen opens to pick where to add it.
					if(Manager_User.isFavoriteSong(data.aSNSong.mSongUUID.mUUID))
					{
						Manager_User.setSongFavorite(data.aSNSong.mSongUUID.mUUID, 0L, true);
					}
					else
					{
						ContentStack.openContent(new SingMyKaraokeFavoriteMain(true, data.aSNSong.mSongUUID.mUUID));
					}
				}
			});

			// Badge inputs come straight from the song; the layout chooses which badges to show.
			this.mSongNorankLayout.setBadge(lSNSong.mPromotion.mPromotionUUID, lSNSong.mPromotion.mIsPromotionIng, lSNSong.mDuetNumber, lSNSong.mIsFree);
			this.mSongNorankLayout.setHighLightBadge(data.aSNSong.mHighlight.mHighlightUUID);
			this.mSongNorankLayout.setUGCBadge(data.aSNSong.mIsUserUpload);
		}
	}

	@Override
	public Class<ListViewItem_SongAlbum_Data> getDataClass()
	{
		return ListViewItem_SongAlbum_Data.class;
	}


}
