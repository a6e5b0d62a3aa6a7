/*
 * A list row that shows one user posting inside a FrameLayout that holds a
 * CommonPostListSingWithStar. createView builds the frame and its child, and setData then fills
 * that child with the posting's wide thumbnail URL, song name, formatted like, view and duet
 * counts and recorded duration, and adds badges. createView has to run before setData, because
 * setData writes into the child that createView creates.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonPostListSingWithStar;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_StarStatus;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class ListViewItemSingwithStarDetail extends CMListItemViewParent<ListViewItemSingwithStarDetail.ListViewItem_SingwithStarDetail_Data, FrameLayout>
{
	/**
	 * Wraps one posting for the row. The posting may be null, and in that case setData writes
	 * nothing.
	 */
	public static class ListViewItem_SingwithStarDetail_Data extends JMStructure
	{
		public SNUserPosting aUserPosting;

		public ListViewItem_SingwithStarDetail_Data()
		{
		}

		public ListViewItem_SingwithStarDetail_Data(SNUserPosting szUserPosting)
		{
			aUserPosting = szUserPosting;
		}
	}

	private CommonPostListSingWithStar	mPostListSingWithStar	= null;

	public ListViewItemSingwithStarDetail()
	{
		super();
	}

	@Override
	public Class<ListViewItem_SingwithStarDetail_Data> getDataClass()
	{
		return ListViewItem_SingwithStarDetail_Data.class;
	}

	@Override
	public void createView()
	{
		setView(new FrameLayout(getMLActivity()));

		mPostListSingWithStar = new CommonPostListSingWithStar(getMLActivity());
		getView().addView(mPostListSingWithStar);
	}

	@Override
	public void setData(ListViewItem_SingwithStarDetail_Data data)
	{
		final SNUserPosting aUserPosting = data.aUserPosting;
		// With a null posting nothing is passed to the child, so it keeps whatever it already
		// shows.
		if (aUserPosting != null)
		{
			mPostListSingWithStar.setData(//
					aUserPosting.mS3Key_VideoThumbnail_Wide.mCloudFrontUrl, //
					aUserPosting.mSong.mSongName, //
					Tool_App.countConvertToString(aUserPosting.mCount_Like), //
					Tool_App.countConvertToString(aUserPosting.mCount_View), //
					Tool_App.countConvertToString(aUserPosting.mCount_Duet), //
					Tool_App.getPostingDuration(aUserPosting.mUserRecorded.mDurationInSec));

			// Only the ApplyNow status sets the badge. Other statuses make no badge call here, so
			// nothing is cleared.
			if (aUserPosting.mUserPosting_StarStatus == E_UserPosting_StarStatus.ApplyNow)
			{
				mPostListSingWithStar.setFanduoBadgeData();
			}

			// Both conditions must hold. For example, promotion UUID 0 with the running flag true
			// shows no event badge, and so does UUID 7 with the flag false.
			if (aUserPosting.mPromotion.mPromotionUUID > 0 && aUserPosting.mPromotion.mIsPromotionIng)
			{
				mPostListSingWithStar.setEventBadgeData();
			}
		}
	}
}
