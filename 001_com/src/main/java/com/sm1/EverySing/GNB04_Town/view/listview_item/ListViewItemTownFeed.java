/*
 * Binds one town feed posting onto a CommonPostListFeed wrapped in a FrameLayout for a list row.
 * createView builds the widget once, and setData fills it for each item. setData attaches the
 * image click listener, sets the star and event badges, chooses how time and public state show
 * from the item type, and then picks a layout from the posting's duet type. getDataClass tells the
 * list that setData receives a ListViewItem_TownFeed_Data, which carries the posting plus optional
 * presenters and listeners. createView must run before setData, since setData writes only through
 * postListFeed.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import app.town.listener.FeedFirstDuetClick;
import app.town.listener.FeedFirstDuetPromoClick;
import app.town.listener.FeedPostingUserClick;
import app.town.listener.FeedSecondDuetClick;
import app.town.listener.TownFeedItemClickListener;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonPostListFeed;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.FanDuPresenter;
import com.sm1.EverySing.GNB00_PartnerChannel.presenter.PromotionPresenter;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_SingUserType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_StarStatus;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNPromotion;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class ListViewItemTownFeed extends CMListItemViewParent {
	/**
	 * Feed and JoinDuet change how time and public state show in setData; NoPartner has no branch
	 * there, so it is handled like a null type.
	 */
	public enum ItemType {
		JoinDuet, Feed, NoPartner,
	}

	/**
	 * Holds one row's input. setData reads aFeedList and aType itself and hands the whole object
	 * to the click listeners that take it, so the presenters and listeners travel with it.
	 */
	public static class ListViewItem_TownFeed_Data extends JMStructure {
		public SNUserPosting aFeedList = null;
		public PromotionPresenter aPromotionPresenter = null;
		public FanDuPresenter aFanduPresenter = null;
		public ItemType aType = null;
		public View.OnClickListener aItemListener = null;
		public View.OnClickListener aUserListener = null;

		public ListViewItem_TownFeed_Data() {
		}

		public ListViewItem_TownFeed_Data( SNUserPosting aFeedList, ItemType aType ) {
			this.aFeedList = aFeedList;
			this.aType = aType;
		}

		public ListViewItem_TownFeed_Data( SNUserPosting aFeedList, ItemType aType,
			View.OnClickListener pItemListener, View.OnClickListener pUserListener ) {
			this.aFeedList = aFeedList;
			this.aType = aType;
			this.aItemListener = pItemListener;
			this.aUserListener = pUserListener;
		}

		public ListViewItem_TownFeed_Data( SNUserPosting aFeedList, PromotionPresenter aPromotionPresenter ) {
			this.aFeedList = aFeedList;
			this.aPromotionPresenter = aPromotionPresenter;
		}

		public ListViewItem_TownFeed_Data( SNUserPosting aFeedList, FanDuPresenter aFanduPresenter, ItemType aType ) {
			this.aFeedList = aFeedList;
			this.aFanduPresenter = aFanduPresenter;
			this.aType = aType;
		}
	}

	public CommonPostListFeed postListFeed = null;

	public ListViewItemTownFeed() {
		super();
	}

	/**
	 * aIsPromotion is read only in createView, so it must be set here, before the view is built.
	 * Its false initializer runs before this body, so the value passed in stands.
	 */
	public ListViewItemTownFeed( boolean aIsPromotion ) {
		super();

		this.aIsPromotion = aIsPromotion;
	}

	public boolean aIsPromotion = false;

	@Override
	public void createView() {
		this.setView( new FrameLayout( this.getMLActivity() ) );

		this.postListFeed = new CommonPostListFeed( this.getMLActivity() );
		// Promotion rows get different padding. Setting aIsPromotion after createView leaves the
		// padding unchanged.
		if( this.aIsPromotion == true ) {
			this.postListFeed.setShowPadding( false, true );
		}
		( ( FrameLayout ) this.getView() ).addView( this.postListFeed );
	}

	@Override
	public Class<ListViewItem_TownFeed_Data> getDataClass() {
		return ( ListViewItem_TownFeed_Data.class );
	}

	@Override
	public void setData( Object pData ) {

		// The cast throws ClassCastException if pData is not the type returned by getDataClass.
		final ListViewItem_TownFeed_Data data = (ListViewItem_TownFeed_Data) pData;
		final SNUserPosting aFeedList = data.aFeedList;

		this.postListFeed.setImageViewClickListener( new TownFeedItemClickListener( this, data, aFeedList ) );

		E_UserPosting_StarStatus aStarStatus = aFeedList.mUserPosting_StarStatus;

		// Only ApplyNow and None change the badge; any other star status leaves the badge as it
		// was.
		if( aStarStatus == E_UserPosting_StarStatus.ApplyNow ) {
			postListFeed.setFanduoBadgeData( true );
		} else if( aStarStatus == E_UserPosting_StarStatus.None ) {
			postListFeed.setFanduoBadgeData( false );
		}

		// mPromotion must be non-null. The event badge shows only for a promotion with a positive
		// UUID that is still running. For example, UUID 0 hides it, and so does UUID 12 with
		// mIsPromotionIng false.
		SNPromotion aPromotion = aFeedList.mPromotion;
		//이벤트 없음
		if( aPromotion.mPromotionUUID <= 0 || aPromotion.mIsPromotionIng == false ) {
			postListFeed.setEventBadgeData( false );
		}
		//이벤트 있음
		else {
			postListFeed.setEventBadgeData( true );
		}

		// A null aType skips the time and public setup entirely, keeping whatever state the widget
		// already had.
		if( data.aType != null ) {
			// For Feed rows, a FantasticDuo posting shows only the public state, and any other
			// singer type shows both time and public state.
			if( data.aType == ItemType.Feed ) {
				//공개
				if( aFeedList.mSingUserType == E_SingUserType.FantasticDuo ) {
					postListFeed.setOnlyPublic();
				} else {
					postListFeed.setTimePublicVisible();
				}

			} else if( data.aType == ItemType.JoinDuet ) {
				postListFeed.setTimePublicGone();
			}
		}

		// The Part branch reads mList_Duets.get( 0 ) and get( 1 ), so it needs at least two entries.
		// The Duet branch shows a missing singer as an empty profile.
		if( aFeedList.mDuetType == E_DuetType.Duet ) {
			postListFeed.setFeedType( E_DuetType.Duet );

			// Duet and Solo rows print like and view counts with String.valueOf, so 1500 shows as
			// 1500, while the Part branch passes counts through formatCountShort.
			postListFeed.setSoloData( aFeedList.mS3Key_VideoThumbnail_Wide.mCloudFrontUrl,
				aFeedList.mSong.mSongName, String.valueOf( aFeedList.mCount_Like ), String
					.valueOf( aFeedList.mCount_View ), Tool_App.formatClockWrapped( aFeedList.mUserRecorded
					.mDurationInSec ) );

			SNUser pUser1 = aFeedList.mList_Duets.size() >= 1 ? aFeedList.mList_Duets.get( 0 ).mUser : null;
			postListFeed.setUser1Data( pUser1 );

			SNUser pUser2 = aFeedList.mList_Duets.size() >= 2 ? aFeedList.mList_Duets.get( 1 ).mUser : null;
			postListFeed.setUser2Data( pUser2 );

			postListFeed.setTimePublic( aFeedList.mDateTime_Posted, aFeedList.mIsPublish );
			// Both singers get their own listener here; the Part and Solo branches set only the
			// first user's listener.
			postListFeed.setUserImageNameClickListener( new FeedFirstDuetClick( this, aFeedList ) );
			postListFeed.setUser2ImageNameClickListener( new FeedSecondDuetClick( this, aFeedList ) );

		} else if( aFeedList.mDuetType == E_DuetType.Part ) {
			postListFeed.setFeedType( E_DuetType.Part );

			// Part rows add the duet count and format all three counts with formatCountShort.
			postListFeed.setData( aFeedList.mS3Key_VideoThumbnail_Wide.mCloudFrontUrl, aFeedList.mSong.mSongName,
				Tool_App.formatCountShort( aFeedList.mCount_Like ), Tool_App.formatCountShort( aFeedList.mCount_View ),
				Tool_App.formatCountShort( aFeedList.mCount_Duet ), Tool_App.formatClockWrapped( aFeedList.mUserRecorded
					.mDurationInSec ) );
			SNUser pUser = aFeedList.mList_Duets.get( 0 ).mUser;
			postListFeed.setUser1Data( pUser );

			// For the second entry only the part name, the part value and the song's part display
			// type are passed, with null and false for the user arguments.
			SNDuet pPartData = aFeedList.mList_Duets.get( 1 );
			postListFeed.setUser2PartData( null, false, Tool_App.getDuetPartName( pPartData ), pPartData.mPart,
				aFeedList.mSong.mSongPartDisplayType );

			postListFeed.setTimePublic( aFeedList.mDateTime_Posted, aFeedList.mIsPublish );

			// This click variant receives the row data as well as the posting.
			postListFeed.setUserImageNameClickListener( new FeedFirstDuetPromoClick( this, aFeedList, data ) );
		}
		else if( aFeedList.mDuetType == E_DuetType.Solo ) {
			// Solo is the last case; any other duet type leaves the feed type, thumbnail data,
			// users and user listeners as they were.
			postListFeed.setFeedType( E_DuetType.Solo );

			postListFeed.setSoloData( aFeedList.mS3Key_VideoThumbnail_Wide.mCloudFrontUrl,
				aFeedList.mSong.mSongName, String.valueOf( aFeedList.mCount_Like ), String
					.valueOf( aFeedList.mCount_View ), Tool_App.formatClockWrapped( aFeedList.mUserRecorded
					.mDurationInSec ) );

			// Solo rows take the singer from the posting's own mUser rather than from mList_Duets.
			postListFeed.setUser1Data( aFeedList.mUser );

			postListFeed.setTimePublic( aFeedList.mDateTime_Posted, aFeedList.mIsPublish );
			postListFeed.setUserImageNameClickListener( new FeedPostingUserClick( this, aFeedList ) );
		}

	}

}
