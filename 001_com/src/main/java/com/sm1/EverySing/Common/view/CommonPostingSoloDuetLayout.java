/*
 * Fills a posting list item built by the parent's createView from the solo/duet layout resource,
 * adding a rank badge and a second, right-hand user. Every constructor calls createView, so
 * mTvFanduRank is looked up only after the parent has inflated mRootLayout. setType decides
 * whether the right-hand views show at all, and setRightUserData fills them with the user's image,
 * VIP badge, nickname, club name and click handlers. Calling setType after setRightUserData sets
 * the sub text back to VISIBLE even when the club name was empty.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everysing.server.structure.SNUser;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CommonPostingSoloDuetLayout extends CommonPostingParentLayout
{
	/**
	 * Assigned in createView only when the parent produced mRootLayout; otherwise it stays null.
	 */
	public TextView mTvFanduRank = null;

	public boolean mIsSoloPosting = true;
	
	public CommonPostingSoloDuetLayout( Context context )
	{
		super(context);
		createView();
	}
	
	public CommonPostingSoloDuetLayout( Context context, AttributeSet attrs, int defStyle )
	{
		super(context, attrs, defStyle);
		createView();
	}

	public CommonPostingSoloDuetLayout( Context context, AttributeSet attrs )
	{
		super(context, attrs);
		createView();
	}

	public CommonPostingSoloDuetLayout( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		createView();
	}
	
	public void createView()
	{
		super.createView( R.layout.listview_item_posting_total_solo_duet_layout );

		if ( mRootLayout != null ){
			mTvFanduRank = (TextView) mRootLayout.findViewById( R.id.listview_item_posting_layout_badge_winner_textview );	
		}
	}
	
	public void setFanduRank(int fanduRank)
	{
		// fanduRank is zero-based and the badge shows fanduRank+1, so only displayed ranks below 7
		// appear. For example, fanduRank 2 passes 3 to formatCountShort and shows the badge, while
		// fanduRank 6 gives 7 and hides it. Negative ranks also pass this test.
		if ( (fanduRank+1) < 7 )
		{
			mTvFanduRank.setVisibility( View.VISIBLE );
			mTvFanduRank.setText( Tool_App.formatCountShort((fanduRank+1)) );
		}
		else
		{
			mTvFanduRank.setVisibility( View.GONE );
		}
		
	}

	public void setRightUserData( SNUser data )
	{
		// The badge is cleared first, so it is visible only when the VIP check below passes for
		// this data.
		mRightVIPBadge.setVisibility( View.GONE );
		// Only users whose status is O1_Joined have their own data shown. A null user or any other
		// status gets the default image, the Dialog19 text as nickname and no click listeners.
		if ( data != null && data.mUserStatusType == E_UserStatusType.O1_Joined )
		{
			if ( data.mS3Key_Image != null && data.mS3Key_Image.mCloudFrontUrl != null )
			{
				// When an image URL exists, the default-profile flag still takes precedence and
				// the bundled drawable is used.
				if ( data.mIsDefaultProfileImg )
				{
					mRightImageView.setImageResource( R.drawable.thumb_default_proflie_01 );
					
				}
				else
				{
					// The dimension resources are truncated to ints and passed to Glide as the
					// target size for the circle-cropped thumbnail.
					int imageWidth = (int)getContext().getResources().getDimension( R.dimen.listview_item_posting_profile_layout_profile_imageview_width );
					int imageheight = (int)getContext().getResources().getDimension( R.dimen.listview_item_posting_profile_layout_profile_imageview_height );
					Manager_Glide.getInstance().loadProfileThumb( mRightImageView, data.mS3Key_Image.mCloudFrontUrl, imageWidth, imageheight, new CropCircleTransformation(mContext));
				}
			}
			else
			{
				mRightImageView.setImageResource( R.drawable.thumb_default_proflie_01 );
			}
			
			//[VIP 유저 VIP BandgeView 보이도록 처리]
			if( Manager_User.isVipUser( data ) )
				mRightVIPBadge.setVisibility( View.VISIBLE );			
			
			// A null nickname makes the view INVISIBLE, which keeps its space. This method never
			// sets it back to VISIBLE; setType(false) does.
			if ( data.mNickName != null )
				mRightNicknameTextView.setText( data.mNickName );
			else
				mRightNicknameTextView.setVisibility( View.INVISIBLE );
			
			if ( data.mClub.mClubName != null && data.mClub.mClubName.length() > 0 )
			{
				mRightSubTextView.setVisibility( View.VISIBLE );
				mRightSubTextView.setText( data.mClub.mClubName );
			}
			else
				mRightSubTextView.setVisibility( View.GONE );
			
			// One listener, keyed by this user's UUID, is shared by the image, nickname and sub
			// text, so a click on any of them reports the same user.
			OnProfileClickListener oncli = new OnProfileClickListener( data.mUserUUID );
			mRightImageView.setOnClickListener( oncli );
			mRightNicknameTextView.setOnClickListener( oncli );
			mRightSubTextView.setOnClickListener( oncli );
		}
		else
		{
			mRightImageView.setImageResource( R.drawable.thumb_default_proflie_01 );
			mRightSubTextView.setVisibility( View.GONE );
			mRightNicknameTextView.setText( LSA2.Common.Dialog19.get() );
			// The listeners are cleared so that no click handler for an earlier user stays
			// attached.
			mRightImageView.setOnClickListener( null );
			mRightNicknameTextView.setOnClickListener( null );
			mRightSubTextView.setOnClickListener( null );
		}
	}
	
	public void setType(boolean isSoloPosting)
	{
		mIsSoloPosting = isSoloPosting;
		
		// The duet icon and text are hidden in both modes.
		mDuetImageView.setVisibility(View.GONE);
		mDuetTextView.setVisibility(View.GONE);
		
		if ( mIsSoloPosting )
		{
			// Solo mode hides every right-hand view, including the VIP badge.
			mRightImageView.setVisibility(View.GONE);
			mRightVIPBadge.setVisibility(View.GONE);
			mRightNicknameTextView.setVisibility(View.GONE);
			mRightSubTextView.setVisibility(View.GONE);
		}
		else
		{
			// Duet mode leaves the VIP badge alone, because setRightUserData decides its
			// visibility.
			mRightImageView.setVisibility(View.VISIBLE);
			mRightNicknameTextView.setVisibility(View.VISIBLE);
			mRightSubTextView.setVisibility(View.VISIBLE);
		}
	}
}
