/*
 * Shows one singer entry. initView inflates the item layout and caches the VIP badge drawable that
 * the layout starts with, so setData can put it back after an official badge has replaced it.
 * setData fills the profile image, nickname, follower count, a VIP or official badge and a follow
 * marker from an SNUser and a follow flag. Clicks set through setOnClickListener go to the
 * inflated root.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.SNUser;

public class CommonPopularSingerView extends FrameLayout
{
    private Context mContext;

    private View mRootLayout = null;
    private CommonUserCircleImageView mSingerImage = null;
    private TextView mSingerName = null;
    private TextView mFollowingMemberCount = null;
    private ImageView mFollowingIcon = null;
    private ImageView mIvVIP = null;
    /**
     * Badge image read from the layout at inflation. VIP users get it back even after an earlier
     * call set the official badge image.
     */
    private Drawable mVipBadge = null;

    public CommonPopularSingerView( Context context )
    {
        super( context );
        mContext = context;
        initView( );
    }

    public CommonPopularSingerView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        mContext = context;
        initView( );
    }

    public CommonPopularSingerView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
        mContext = context;
        initView( );
    }

    public CommonPopularSingerView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
    {
        super( context, attrs, defStyleAttr, defStyleRes );
        mContext = context;
        initView( );
    }

    public void initView( )
    {
        setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        LayoutInflater factory = (LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        mRootLayout = factory.inflate( R.layout.listview_item_popular_singer_layout, this, false );
        addView( mRootLayout );
        mSingerImage = mRootLayout.findViewById( R.id.listview_item_popular_singer_imageview );
        mSingerName = mRootLayout.findViewById( R.id.listview_item_popular_singername_textview );
        mFollowingMemberCount = mRootLayout.findViewById( R.id.listview_item_popular_singerfollownumber_textview );
        mFollowingIcon = mRootLayout.findViewById( R.id.listview_item_popular_singer_follow_imageview );
        mIvVIP = mRootLayout.findViewById( R.id.listview_item_popular_singer_vip_imageview );
        // Read before any setData call, so it holds the layout's original badge image.
        mVipBadge = mIvVIP.getDrawable( );
    }

    public void setData( SNUser user, boolean isFollow )
    {
        // Image and name are bound first. A null user then returns before the count, badge and
        // follow marker are touched, leaving them as they were.
        if( user != null )
        {
            mSingerImage.setUserProfileImage( user );
            if( user.mNickName != null )
            {
                mSingerName.setText( user.mNickName );
            }
        }

        if( user == null )
        {
            return;
        }

        // Negative follower counts are skipped and keep the previous text; zero and above are
        // formatted by Tool_App.countConvertToString.
        if( user.mCount_Follower > -1 )
        {
            mFollowingMemberCount.setText( Tool_App.countConvertToString( user.mCount_Follower ) );
        }

        // Order matters: the VIP check sets visibility first, and then an Admin star type
        // overrides it with the official badge. An Admin user who is also VIP therefore shows the
        // official badge.
        if( Manager_User.isVipUser(user) == true )
        {
            mIvVIP.setVisibility( View.VISIBLE );
            mIvVIP.setImageDrawable( mVipBadge );
        }
        else
        {
            mIvVIP.setVisibility( View.GONE );
        }
        
        if( user.mUserStarType == E_UserStarType.Admin)
        {
            mIvVIP.setVisibility( View.VISIBLE );
            mIvVIP.setImageResource( R.drawable.badge_official_01 );
        }

        // Both branches set the same follow image; only visibility depends on isFollow.
        if( isFollow == true )
        {
            mFollowingIcon.setVisibility( View.VISIBLE );
            mFollowingIcon.setImageResource( R.drawable.ic_follow );
        }
        else
        {
            mFollowingIcon.setVisibility( View.GONE );
            mFollowingIcon.setImageResource( R.drawable.ic_follow );
        }
    }

    /**
     * The listener is attached to the inflated child, not to this frame. mRootLayout is already
     * set because every constructor runs initView.
     */
    @Override
    public void setOnClickListener( View.OnClickListener l )
    {
        mRootLayout.setOnClickListener( l );
    }
}
