/*
 * A list row that shows one posting as a small card and opens a preview dialog when tapped.
 * createView builds the view tree once and looks up each child view. setData then fills those
 * views from a ListViewItem_Posting_Data, so setData must never run before createView. The tap
 * handler reads the posting that setData last stored in aPosting. It logs an analytics event and
 * shows the preview. When the duet flag is set, setData also shows the duet count and a part name
 * taken from the posting's second duet entry; otherwise those parts are hidden.
 */
package com.sm1.EverySing.GNB00_Singing.view.listview_item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_Posting.dialog.DialogPostingPreview;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_User;
import app.analytics.AnalyticsEvents;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class ListViewItemBestDuetSmallPosting extends CMListItemViewParent
{
	/**
	 * Row data holder. aIsDuet starts as true, so a row built with the no-argument constructor is
	 * drawn in duet mode.
	 */
	public static class ListViewItem_Posting_Data extends JMStructure
	{
		public SNUserPosting	aUserPosting	= null;
		public boolean			aIsDuet			= true;

		public ListViewItem_Posting_Data()
		{
		}

		public ListViewItem_Posting_Data(boolean aIsDuet, SNUserPosting aUserPosting)
		{
			this.aIsDuet = aIsDuet;
			this.aUserPosting = aUserPosting;
		}
	}

	public ImageView			thumbnailView				= null;
	public CommonUserCircleImageView		profileImageView			= null;
	public View				premiumBadgeView			= null;
	public TextView			nicknameView				= null;
	public TextView			clubView					= null;
	public TextView			likeCountView				= null;
	public View				duetOrGiftDividerView		= null;
	public View				duetOrGiftLayout			= null;
	public ImageView			duetOrGiftIconView			= null;
	public TextView			duetCountView				= null;
	public TextView			partTextView				= null;
	public TextView			timeView					= null;
	public LinearLayout		partLayout					= null;
	
	/**
	 * Written only by setData, after its null checks pass, and read by the tap handler. A call
	 * with null data leaves the previous posting in place.
	 */
	public SNUserPosting aPosting = null;
	
	@Override
	public void createView()
	{
		// The inflated layout is wrapped in a FrameLayout. Inflating with getView() as parent and
		// attachToRoot false resolves the layout params without attaching, so the root is then
		// added by hand.
		FrameLayout tView = new FrameLayout(getMLActivity());
		this.setView(tView);
		
		LayoutInflater tInflater = (LayoutInflater)getMLActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE );
		View root = tInflater.inflate( R.layout.best_users_layout_small_posting_layout, (ViewGroup)getView(), false );
		tView.addView(root);
		root.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A tap does nothing until setData has stored a posting.
				if( aPosting != null )
				{
					// Logs the song UUID, posting UUID and author UUID as strings before the
					// preview opens; a null song or user here would throw before the dialog is
					// shown.
					AnalyticsEvents.logTop20ItemEvent(
						"sing_option_top20_list_item", 
						String.valueOf(aPosting.mSong.mSongUUID.mUUID),
						String.valueOf(aPosting.mUserPostingUUID.mUUID),
						String.valueOf(aPosting.mUser.mUserUUID));
					new DialogPostingPreview( getMLContent(), aPosting ).show();
				}
			}
		});

		// 콘텐츠 영역
		thumbnailView = (ImageView)root.findViewById( R.id.best_user_layout_small_posting_layout_tumbnail_imageview );
		// setData dereferences these fields with no null checks, so every id must exist in the
		// inflated layout.
		profileImageView = (CommonUserCircleImageView)root.findViewById( R.id.best_user_layout_small_posting_layout_profile_imageview );
		premiumBadgeView = root.findViewById( R.id.best_user_layout_small_posting_layout_profile_premium_badge );
		nicknameView = (TextView)root.findViewById( R.id.best_user_layout_small_posting_layout_nickname_textview );
		clubView = (TextView)root.findViewById( R.id.best_user_layout_small_posting_layout_club_textview );
		likeCountView = (TextView)root.findViewById( R.id.best_user_layout_small_posting_layout_count_layout_like_textview );
		duetOrGiftDividerView = root.findViewById( R.id.best_user_layout_small_posting_layout_count_layout_duet_or_gift_divider );
		duetOrGiftLayout = root.findViewById( R.id.best_user_layout_small_posting_layout_count_layout_duet_or_gift_layout );
		duetOrGiftIconView = (ImageView)root.findViewById( R.id.best_user_layout_small_posting_layout_count_layout_duet_or_gift_imageview );
		duetCountView = (TextView)root.findViewById( R.id.best_user_layout_small_posting_layout_count_layout_duet_textview );
		partTextView = (TextView)root.findViewById( R.id.best_user_layout_small_posting_layout_part_layout_textview );
		timeView = (TextView)root.findViewById( R.id.listview_item_posting_layout_time_textview );
		partLayout = (LinearLayout)root.findViewById( R.id.best_user_layout_small_posting_layout_part_layout );
	}

	@Override
	public Class<ListViewItem_Posting_Data> getDataClass()
	{
		// Tells the list framework which data type this row accepts in setData.
		return ListViewItem_Posting_Data.class;
	}

	@Override
	public void setData(Object pData)
	{
		// A foreign object type throws ClassCastException here; null passes the cast and is caught
		// by the check below.
		final ListViewItem_Posting_Data data = (ListViewItem_Posting_Data) pData;

		// 프리미엄 표시는 무조건 여기서 지웠다가 필요한 경우 다시 표시해준다.
		premiumBadgeView.setVisibility( View.GONE );

		// Returning early leaves every view except the badge showing whatever it showed before.
		if( data == null || data.aUserPosting == null ) return;
		
		this.aPosting = data.aUserPosting;
		
		// getDimension returns pixels as a float, truncated here; the same value is used for width
		// and height, so the thumbnail request is square.
		int tImageSize = (int)getMLActivity().getResources().getDimension( R.dimen.best_user_layout_small_posting_layout_tumbnail_imageview_width_height );
		Manager_Glide.getInstance().loadUrlSized(thumbnailView, data.aUserPosting.mS3Key_VideoThumbnail.mCloudFrontUrl, tImageSize, tImageSize);
		profileImageView.setUserProfileImage(data.aUserPosting.mUser);
		
		if(Manager_User.isVipUser(data.aUserPosting.mUser))
		{
			premiumBadgeView.setVisibility( View.VISIBLE );
		}

		nicknameView.setText( data.aUserPosting.mUser.mNickName );
		
		// The club line is shown only when the club exists and its name is non-empty. Otherwise it
		// is set to GONE so that text from an earlier binding does not remain.
		if(data.aUserPosting.mUser.mClub != null && data.aUserPosting.mUser.mClub.mClubName != null && !data.aUserPosting.mUser.mClub.mClubName.isEmpty())
		{
			clubView.setText( data.aUserPosting.mUser.mClub.mClubName );
			clubView.setVisibility( View.VISIBLE );
		}
		else
		{
			clubView.setVisibility( View.GONE );
		}
		
		likeCountView.setText( Tool_App.formatCountShort( data.aUserPosting.mCount_Like ) );

		if( data.aIsDuet )
		{
			this.duetOrGiftIconView.setImageResource( R.drawable.ic_duet );
			duetCountView.setText(Tool_App.formatCountShort(data.aUserPosting.mCount_Duet ));

			String tDuetPartName = null;
			// The part name comes from index 1, so the list needs at least two entries. For
			// example, a list of size 1 leaves tDuetPartName null and the text is cleared. A
			// second entry without a part name falls back to the localized string
			// LSA2.My.Record5_1.
			if( data.aUserPosting != null && data.aUserPosting.mList_Duets != null && data.aUserPosting.mList_Duets.size() > 1 && data.aUserPosting.mList_Duets.get(1) != null )
			{
				if( data.aUserPosting.mList_Duets.get(1).mPartName != null && !data.aUserPosting.mList_Duets.get(1).mPartName.isEmpty() )
				{
					tDuetPartName = Tool_App.getDuetPartName(data.aUserPosting.mList_Duets.get(1));
				}
				else
				{
					tDuetPartName = LSA2.My.Record5_1.get();
				}
			}
			// With no part name found, partTextView is cleared.
			if( tDuetPartName != null && tDuetPartName.isEmpty() == false )
			{
				partTextView.setText( tDuetPartName );
			}
			else
			{
				partTextView.setText( "" );
			}
			
			// Both branches set every duet-related visibility explicitly, so a row bound first as
			// a duet and then as a non-duet shows the right parts.
			partLayout.setVisibility( View.VISIBLE );
			duetOrGiftDividerView.setVisibility( View.VISIBLE );
			duetOrGiftLayout.setVisibility( View.VISIBLE );
		}
		else
		{
			duetOrGiftDividerView.setVisibility( View.GONE );
			duetOrGiftLayout.setVisibility( View.GONE );
			partLayout.setVisibility( View.GONE );
		}

		// mUserRecorded and the duration in seconds are read on every path that reaches here, duet
		// or not.
		timeView.setText(Tool_App.formatClockWrapped( data.aUserPosting.mUserRecorded.mDurationInSec ));
	}
}
