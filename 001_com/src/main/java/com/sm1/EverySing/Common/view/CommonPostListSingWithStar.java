/*
 * A post-list item built on CommonPostListParentLayout with the sing-with-star layout. It adds two
 * badges that exclude each other: a fantastic badge and an event image. setFanduoBadgeData and
 * setEventBadgeData each show one of them and hide the other.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.lib.core.JMLanguage;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class CommonPostListSingWithStar extends CommonPostListParentLayout
{
    private ImageView mIvEventImg = null;
    private ImageView mIvFantastic2 = null;

    public CommonPostListSingWithStar( Context context )
    {
        super( context );
        createView( );
    }

    public CommonPostListSingWithStar( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        createView( );
    }

    public CommonPostListSingWithStar( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        createView( );
    }

    public CommonPostListSingWithStar( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
    {
        super( context, attrs, defStyleAttr, defStyleRes );
        createView( );
    }

    /**
     * The badge lookups read mRootLayout after super.createView, so they depend on that call
     * having filled it. If it is null, both badge fields stay null.
     */
    private void createView( )
    {
        super.createView( R.layout.common_postlist_singwithstar_layout );

        if( mRootLayout != null )
        {
            mIvEventImg = mRootLayout.findViewById( R.id.listview_item_singwithstar_datail_event_imageview );
            mIvFantastic2 = mRootLayout.findViewById( R.id.listview_item_singwithstar_datail_fantastic2_imageview );
        }
    }

    /**
     * Picks the Japanese fantastic image when the app language is Japanese and the default image
     * otherwise, then hides the event image.
     */
    public void setFanduoBadgeData( )
    {
        mIvFantastic2.setVisibility( View.VISIBLE );

        if( Tool_App.getLanguage( ) == JMLanguage.Japanese ) // fantastic 일어인 경우는 JP용 이미지 적용.
        {
            mIvFantastic2.setImageResource( R.drawable.badge_fantastic_jp );
        }
        else
        {
            mIvFantastic2.setImageResource( R.drawable.badge_fantastic );
        }

        mIvEventImg.setVisibility( View.GONE );
    }

    /**
     * Shows the event image as set in the layout and hides the fantastic badge.
     */
    public void setEventBadgeData( )
    {
        mIvFantastic2.setVisibility( View.GONE );

        mIvEventImg.setVisibility( View.VISIBLE );
    }
}
