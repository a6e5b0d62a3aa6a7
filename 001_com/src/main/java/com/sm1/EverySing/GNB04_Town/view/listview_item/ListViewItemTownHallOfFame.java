/*
 * Fills a hall-of-fame list row. createView wraps one TownHallOfFameItemView in a FrameLayout, and
 * setData copies an SNUserPostingFame into it. setData sets the period label from the fame period
 * type, then the feed layout and users from the fame type, and finally the click listener and
 * badges. createView must run before setData, which writes only through hallOfFameView.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import android.widget.FrameLayout;

import app.town.feed.TownHallOfFameItemView;
import app.town.listener.HallOfFamePostingClick;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_FamePeriodType;
import com.cyrerio.everysing.server.dbstr_enum.E_FameType;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserPostingFame;

public class ListViewItemTownHallOfFame extends CMListItemViewParent {

	public static class ListViewItem_HallOfFame_Data extends JMStructure {
		public SNUserPostingFame aFame = null;

		public ListViewItem_HallOfFame_Data() {
		}

		public ListViewItem_HallOfFame_Data( SNUserPostingFame aFame ) {
			this.aFame = aFame;
		}
	}

	public TownHallOfFameItemView hallOfFameView = null;

	@Override
	public void createView() {
		this.setView( new FrameLayout( this.getMLActivity() ) );

		this.hallOfFameView = new TownHallOfFameItemView( this.getMLActivity() );
		( ( FrameLayout ) this.getView() ).addView( this.hallOfFameView );
	}

	@Override
	public Class<ListViewItem_HallOfFame_Data> getDataClass() {
		return ListViewItem_HallOfFame_Data.class;
	}

	@Override
	public void setData( Object pData ) {
		ListViewItem_HallOfFame_Data data = (ListViewItem_HallOfFame_Data) pData;
		SNUserPostingFame aFame = data.aFame;
		// aFame and its mUserPosting must be non-null, because the listener and badges at the end
		// always read the posting.
		SNUserPosting aFeedList = aFame.mUserPosting;

		//기간 정보 설정
		if( aFame.mFamePeriodType == E_FamePeriodType.Half_First ) {
			// Each of the four known period types is passed through unchanged with the title; any
			// other period type leaves the period info unset.
			this.hallOfFameView.setPeriodInfo( E_FamePeriodType.Half_First, aFame.mFameTitle );
		} else if( aFame.mFamePeriodType == E_FamePeriodType.Half_Second ) {
			this.hallOfFameView.setPeriodInfo( E_FamePeriodType.Half_Second, aFame.mFameTitle );
		} else if( aFame.mFamePeriodType == E_FamePeriodType.Year ) {
			this.hallOfFameView.setPeriodInfo( E_FamePeriodType.Year, aFame.mFameTitle );
		} else if( aFame.mFamePeriodType == E_FamePeriodType.Promotion ) {
			this.hallOfFameView.setPeriodInfo( E_FamePeriodType.Promotion, aFame.mFameTitle );
		}

		//피드 포스팅 정보 설정
		if( aFame.mFameType == E_FameType.BestDuet ) {
			// A BestDuet fame uses the duet layout, with like and view counts formatted by
			// formatCountShort.
			this.hallOfFameView.setFeedType( E_DuetType.Duet );

			this.hallOfFameView
				.setSoloData( aFeedList.mS3Key_VideoThumbnail_Wide.mCloudFrontUrl, aFeedList.mSong.mSongName,
					Tool_App.formatCountShort( aFeedList.mCount_Like ),
					Tool_App.formatCountShort( aFeedList.mCount_View ),
					Tool_App.formatClockWrapped( aFeedList.mUserRecorded.mDurationInSec ) );

			//User1, User2 데이터 설정
			//데이터가 한 유저일 때의 대비(2명의 유저가 필요한 곡에 1명인 경우)
			if( aFeedList.mList_Duets == null || aFeedList.mList_Duets.isEmpty() == true ) {
				// A null or empty duet list clears both users. A list of one sets user 1 and
				// clears only user 2, so a duet with a single singer still renders.
				this.hallOfFameView.setUser1Data( null );
				this.hallOfFameView.setUser2Data( null );
			} else {
				SNUser pUser1 = aFeedList.mList_Duets.get( 0 ).mUser;
				this.hallOfFameView.setUser1Data( pUser1 );

				if( aFeedList.mList_Duets.size() >= 2 ) {
					SNUser pUser2 = aFeedList.mList_Duets.get( 1 ).mUser;
					this.hallOfFameView.setUser2Data( pUser2 );
				} else {
					this.hallOfFameView.setUser2Data( null );
				}

			}
		} else if( aFame.mFameType == E_FameType.BestSolo ) {
			// BestSolo uses the solo layout with the posting's own mUser. A fame type that is
			// neither leaves the feed type and user data unset, yet the listener and badges below
			// are still applied.
			this.hallOfFameView.setFeedType( E_DuetType.Solo );

			this.hallOfFameView
				.setSoloData( aFeedList.mS3Key_VideoThumbnail_Wide.mCloudFrontUrl, aFeedList.mSong.mSongName,
					Tool_App.formatCountShort( aFeedList.mCount_Like ),
					Tool_App.formatCountShort( aFeedList.mCount_View ),
					Tool_App.formatClockWrapped( aFeedList.mUserRecorded.mDurationInSec ) );
			this.hallOfFameView.setUser1Data( aFeedList.mUser );
		}

		this.hallOfFameView.setOnClickListener( new HallOfFamePostingClick( this, aFeedList ) );
		this.hallOfFameView.setBadges( aFeedList.mBadgeList );

	}

}
