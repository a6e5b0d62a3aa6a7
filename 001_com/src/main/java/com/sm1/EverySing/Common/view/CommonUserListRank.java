/*
 * A ranking row for one user. createView inflates the layout, caches the VIP badge drawable the
 * layout starts with and sets the fixed follower caption. setData fills the image, badge, rank,
 * nickname, club and follower count from an SNUser and a rank string. The rank is shown as given,
 * and only the exact string "01" gets the highlight color. A listener set through
 * setUserImgClickListener is attached to the inflated root.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.SNUser;

public class CommonUserListRank extends FrameLayout
{
    protected Context mContext = null;

    private View mRootLayout = null;

    private CommonUserCircleImageView mIvUserImg = null; // 유저 사진
    private TextView mTvUserRank = null;              // 순위
    private TextView mTvUserName = null;              // 사용자 닉네임
    private TextView mTvUserClub = null;              // 사용자 클럽명
    private TextView mTvFollowerText = null;          // everysing_Star 2
    private TextView mUserFollowerCount = null;       // 팔로워 수
    private ImageView mIvUserVIP = null;                      // 뱃지 이미지

    private boolean mIsVIP = false;

    private Drawable mVipBadgeDrawable = null;        // VIP badge image from the layout

    public CommonUserListRank( Context context )
    {
        super( context );
        mContext = context;
        createView( );
    }

    public CommonUserListRank( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        mContext = context;
        createView( );
    }

    public CommonUserListRank( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        mContext = context;
        createView( );
    }

    public CommonUserListRank( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
    {
        super( context, attrs, defStyleAttr, defStyleRes );
        mContext = context;
        createView( );
    }

    private void createView( )
    {
        LayoutInflater factory = (LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        mRootLayout = factory.inflate( R.layout.common_user_list_rank, this, false );
        addView( mRootLayout );

        mIvUserImg = mRootLayout.findViewById( R.id.listview_item_popular_singer_detail_layout_userImg_imageview );
        mIvUserVIP = mRootLayout.findViewById( R.id.listview_item_popular_singer_detail_layout_uservipbadge_imageview );
        // Taken before setData can replace the image, so VIP users get the layout's original badge
        // back after an official badge was shown.
        mVipBadgeDrawable = mIvUserVIP.getDrawable( );

        mTvUserRank = mRootLayout.findViewById( R.id.listview_item_popular_singer_detail_layout_rank_textview );
        mTvUserName = mRootLayout.findViewById( R.id.listview_item_popular_singer_detail_layout_username_textview );
        mTvUserClub = mRootLayout.findViewById( R.id.listview_item_popular_singer_detail_layout_userclub_textview );

        mTvFollowerText = mRootLayout.findViewById( R.id.listview_item_popular_singer_detail_layout_follower_text_textview );
        mUserFollowerCount = mRootLayout.findViewById( R.id.listview_item_popular_singer_detail_layout_follower_textview );

        mTvFollowerText.setText( LSA2.Home.everysing_Star2.get( ) );

    }

    public void setData( SNUser user, String rank )
    {
        // A null user leaves every child view unchanged.
        if( user != null )
        {
            mIvUserImg.setUserProfileImage( user );

            // Non-VIP users get INVISIBLE rather than GONE, so the badge keeps its space in the
            // row. An Admin star type then overrides either result with the official badge.
            if( Manager_User.isVipUser(user) == true )
            {
                mIvUserVIP.setVisibility( View.VISIBLE );
                mIvUserVIP.setImageDrawable( mVipBadgeDrawable );
            }
            else
            {
                mIvUserVIP.setVisibility( View.INVISIBLE );
            }

            if( user.mUserStarType == E_UserStarType.Admin)
            {
                mIvUserVIP.setVisibility( View.VISIBLE );
                mIvUserVIP.setImageResource( R.drawable.badge_official_01 );
            }

            if( rank != null )
            {
                mTvUserRank.setText( rank );

                // Only the literal "01" is highlighted, so "1" or "001" gets the default color.
                // Both branches set a color, so binding the row again does not keep a highlight
                // from an earlier call.
                if( rank.equals( "01" ) )
                {
                    mTvUserRank.setTextColor( Tool_App.getColor( getContext( ), R.color.font_common_fc30_lank ) );
                }
                else
                {
                    mTvUserRank.setTextColor( Tool_App.getColor( getContext( ), R.color.font_common_fc30_default ) );
                }
            }

            if( user.mNickName != null )
            {
                mTvUserName.setText( user.mNickName );
            }

            // The club name shows only when it is non-null and the club id is non-zero; user.mClub
            // itself must be non-null here.
            if( user.mClub.mClubName != null && user.mClub.mClubUUID != 0 )
            {
                mTvUserClub.setVisibility( View.VISIBLE );
                mTvUserClub.setText( user.mClub.mClubName );
            }
            else
            {
                mTvUserClub.setVisibility( View.GONE );
            }

            String userFollowerCount = Tool_App.countConvertToString( user.mCount_Follower );

            // A null result leaves the previously shown count in place.
            if( userFollowerCount != null )
            {
                mUserFollowerCount.setText( userFollowerCount );
            }
        }
    }

    /**
     * The listener goes on the inflated root, so a tap anywhere on the row content fires it, not
     * only a tap on the image.
     */
    public void setUserImgClickListener( OnClickListener onClickListener )
    {
        mRootLayout.setOnClickListener( onClickListener );
    }
}
