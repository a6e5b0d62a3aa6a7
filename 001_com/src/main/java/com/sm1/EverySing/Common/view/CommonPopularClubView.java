/*
 * Shows one club entry: the item layout is inflated once, then setData fills the emblem, name,
 * member count and a level icon from an SNClub. The level icon is resolved by resource name each
 * time setData runs. A 25-entry table of drawable ids is built in club tier 1 to 5, step 1 to 5
 * order and indexed with the club's level.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.SNClub;

public class CommonPopularClubView extends FrameLayout
{

    private Context mContext = null;
    private View mRootLayout = null;

    private CommonEmblemCircleImageView mIvClubImg = null;
    private ImageView mIvClubLevel = null;
    private TextView mTvClubName = null;
    private TextView mTvClubMember = null;

    public CommonPopularClubView( Context context )
    {
        super( context );
        mContext = context;
        initView( );
    }

    public CommonPopularClubView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        mContext = context;
        initView( );
    }

    public CommonPopularClubView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
        mContext = context;
        initView( );
    }

    public CommonPopularClubView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
    {
        super( context, attrs, defStyleAttr, defStyleRes );
        mContext = context;
        initView( );
    }

    /**
     * Sets WRAP_CONTENT layout params on this frame before inflating; the child views are looked
     * up on the inflated root before it is added.
     */
    public void initView( )
    {
        setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        LayoutInflater factory = (LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        mRootLayout = factory.inflate( R.layout.listview_item_popular_club_layout, this, false );
        mIvClubLevel = mRootLayout.findViewById( R.id.listview_item_popular_club_level_imageview );
        mIvClubImg = mRootLayout.findViewById( R.id.listview_item_popular_club_img_imageview );
        mTvClubName = mRootLayout.findViewById( R.id.listview_item_popular_club_clubname_textview );
        mTvClubMember = mRootLayout.findViewById( R.id.listview_item_popular_club_clubmember_textview );
        addView( mRootLayout );
    }

    public void setData( SNClub club )
    {
        // A null club leaves every child view unchanged.
        if( club != null )
        {
            mIvClubImg.setClubEmblemImage( club );
            // A null name keeps the previous text.
            if( club.mClubName != null )
            {
                mTvClubName.setText( club.mClubName );
            }
            // The member count is shown as the plain decimal form of mClubMemberNumber, with no
            // grouping or abbreviation.
            String member = String.valueOf( club.mClubMemberNumber );
            if( member != null )
            {
                mTvClubMember.setText( member );
            }

            // 클럽 레벨 아이콘 리소스 (ic_level_club1_01 ~ ic_level_club5_05)
            int x = 0;
            // The table fills row by row, with i as the tier and j as the step, so x runs 0 to 24.
            // Example: i=2, j=3 writes arr[13] with the id of ic_level_club3_04.
            int arr[] = new int[ 25 ];

            for( int i = 0; i < 5; i++ )
            {
                String name = "ic_level_club" + String.valueOf( i + 1 ) + "_0";
                for( int j = 0; j < 5; j++ )
                {
                    Resources resources = getContext().getResources();
                    arr[ x++ ] = resources.getIdentifier( name + String.valueOf( j + 1 ), "drawable", getContext().getPackageName() );
                }
            }

            // Levels are one-based. Level 1 shows arr[0] (ic_level_club1_01) and level 7 shows
            // arr[6] (ic_level_club2_02). Level 0 leaves the icon as it was, and valid levels run
            // 1 to 25.
            int position = club.mClubLevel;
            if( position != 0 )
            {
                mIvClubLevel.setImageResource( arr[ position - 1 ] );
            }
        }
    }
}
