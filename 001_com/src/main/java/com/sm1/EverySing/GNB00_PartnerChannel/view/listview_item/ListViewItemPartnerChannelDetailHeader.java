/*
 * Builds the header of a partner channel posting detail: a thumbnail inside a loading frame,
 * followed by a song information view. createView sizes the thumbnail from the display width and
 * the posting's duet version. setData then fills in the song and artist, wires the sing and open
 * click listeners, starts the loading indicator and posts a ThumbnailLoader to fetch the image.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonLoadingFrameLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.posting.listener.PostingOpenClickListener;
import app.posting.listener.PostingSingClickListener;
import app.posting.listener.ThumbnailLoader;
import app.core.duet.VideoSizeRatio;
import app.posting.view2.PostingSongView;

public class ListViewItemPartnerChannelDetailHeader extends CMListItemViewParent
{
	public SNUserPosting aUserPosting = null;

	public CommonLoadingFrameLayout mLoadingFrameLayout = null;
	public ImageView thumbnailImage = null;

	public PostingSongView songInfoView = null;

	public ListViewItemPartnerChannelDetailHeader() {}

	/**
	 * createView reads mUserRecorded.mDuetVersion from this posting, so only this constructor
	 * gives an item that can build its view.
	 */
	public ListViewItemPartnerChannelDetailHeader(SNUserPosting _userPosting) {
		aUserPosting = _userPosting;
	}
	@Override
	public void createView()
	{
		setView(new LinearLayout(getMLActivity()));
		((LinearLayout)getView()).setOrientation(LinearLayout.VERTICAL);
		
		final int displayWidth = Tool_App.getDisplayWidth();
		// Thumbnail height follows the duet-host ratio for the display width and the recording's
		// duet version, so the image keeps the same proportions as the video.
		final int imageHeight = VideoSizeRatio.VIDEO_SIZE_DUET_HOST.scaledWidth(displayWidth, aUserPosting.mUserRecorded.mDuetVersion);

		// 썸네일
		mLoadingFrameLayout = new CommonLoadingFrameLayout(getMLActivity());
		thumbnailImage = new ImageView(getMLActivity());
		LinearLayout.LayoutParams thumbnailLP = new LinearLayout.LayoutParams(displayWidth, imageHeight);
		mLoadingFrameLayout.addView(thumbnailImage, thumbnailLP);

		((LinearLayout) getView()).addView(mLoadingFrameLayout);

		// 곡정보 레이아웃.
		songInfoView = new PostingSongView(getMLActivity(), true, true);
		((LinearLayout) getView()).addView(songInfoView);
	}

	/*
	DATA
	 */
	public static class ListViewItem_PostingHeader_Data extends JMStructure
	{
		public SNUserPosting aUserPosting = null;

		public ListViewItem_PostingHeader_Data() {}

		public ListViewItem_PostingHeader_Data(SNUserPosting _userPosting) {
			aUserPosting = _userPosting;
		}
	}
	
	@Override
	public Class<ListViewItem_PostingHeader_Data> getDataClass()
	{
		return ListViewItem_PostingHeader_Data.class;
	}

	@Override
	public void setData(Object structure) {
		ListViewItem_PostingHeader_Data data = (ListViewItem_PostingHeader_Data) structure;

		// A null structure or posting leaves the view untouched, so the loading indicator is not
		// started.
		if(data != null && data.aUserPosting != null) {
			songInfoView.setSongAndArtist(data.aUserPosting.mSong.mSongName, data.aUserPosting.mSong.mArtist.mArtistName);
			songInfoView.setRecordText(LSA2.My.Channel11.get());
			songInfoView.setOnClickRecordImageView(new PostingSingClickListener(ListViewItemPartnerChannelDetailHeader.this, data));

			thumbnailImage.setOnClickListener(new PostingOpenClickListener(ListViewItemPartnerChannelDetailHeader.this, data));

			// The indicator is started before the loader is posted, which lets ThumbnailLoader
			// find it already running when the image arrives.
			mLoadingFrameLayout.startLoading();
			JMProject_AndroidApp.post(new ThumbnailLoader(ListViewItemPartnerChannelDetailHeader.this, data));
		}
	}
}
