/*
 * A user list row that slides sideways to reveal an action text, built on the parent row by
 * inflating its swipe layout in every constructor. createView wires a right-edge drag area into a
 * SwipeWrapperLayout and makes the swipe image its controller. It also registers a listener that
 * hands the row's swipe layout to the shared SwipeLayoutHolder whenever the row starts opening.
 * Through ISwipeOpener, callers can add further swipe listeners and open or close the row without
 * animation. setNoSwipe hides the swipe image, and setLeaderFrame shows or hides the leader image.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;

import app.analytics.SwipeLayoutHolder;
import com.daimajia.swipe.SwipeLayout;

public class CommonUserListSwipe extends CommonUserListParent implements ISwipeOpener
{
    //------------------------------------------------------------------------//
    // Attbutes
    //------------------------------------------------------------------------//
    public ImageView mSwipeImageView = null;
    public SwipeWrapperLayout mSwipeLayout = null;
    public TextView mSwipeLayoutTextView = null;
    public ImageView mIvUserLeader = null;

    //------------------------------------------------------------------------//
    // Constructors
    //------------------------------------------------------------------------//
    public CommonUserListSwipe(Context pContext)
    {
        super(pContext);
        createView();
    }

    public CommonUserListSwipe(Context pContext, AttributeSet attrs)
    {
        super(pContext, attrs);
        createView();
    }

    public CommonUserListSwipe(Context pContext, AttributeSet attrs, int defStyleAttr)
    {
        super(pContext, attrs, defStyleAttr);
        createView();
    }
    public CommonUserListSwipe(Context pContext, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(pContext, attrs, defStyleAttr, defStyleRes);
        createView();
    }

    //------------------------------------------------------------------------//
    // Create
    //------------------------------------------------------------------------//
    public void createView()
    {
        super.createView(R.layout.common_user_list_swipe);

        if(mRootLayout != null)
        {
            // Create Swipe TextView
            mSwipeLayoutTextView = (TextView)mRootLayout.findViewById(R.id.common_user_list_swipe_layout_textview);
            // The action text is set once here from the localized strings; only its click listener
            // is set later, through setSwipeLayoutTextClickListener.
            mSwipeLayoutTextView.setText(LSA2.Town.Club117.get());
            // Leader frame image
            mIvUserLeader = (ImageView)mRootLayout.findViewById(R.id.listview_item_user_layout_userImg_leader_imageview);
            // Create Swipe ImageView
            mSwipeImageView = (ImageView)mRootLayout.findViewById(R.id.listitem_swipe_imageview);
            mSwipeImageView.setVisibility(View.VISIBLE);
            // bringToFront moves the image above its siblings, so it is drawn over them and is hit
            // first by touches.
            mSwipeImageView.bringToFront();
            mSwipeImageView.setOnTouchListener(new OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    // Returning false consumes nothing, so each event still goes on to the image's
                    // own touch handling.
                    return false;
                }
            });

            // Swipe Layout Create
            mSwipeLayout = (SwipeWrapperLayout)mRootLayout.findViewById(R.id.common_user_list_swipe_layout_swipewrapperlayout);

            // Add Swipe
            mSwipeLayout.addDrag(SwipeLayout.DragEdge.Right, mRootLayout.findViewById(R.id.common_user_list_swipe_layout));
            // mSwipeLayout must be assigned before the setSwipeListener call below, because
            // setSwipeListener silently skips registration while the field is null.
            mSwipeLayout.setSwipeController(mSwipeImageView);

            // Hand this layout over when it starts opening
            setSwipeListener(new SwipeLayout.SwipeListener()
            {
                // Only onStartOpen does anything; the other callbacks are empty bodies required by
                // the interface.
                @Override
                public void onStartOpen(SwipeLayout arg0)
                {
                    // Every row that starts opening registers its own SwipeWrapperLayout with the
                    // shared SwipeLayoutHolder instance.
                    SwipeLayoutHolder.getInstance().setSwipeLayout(mSwipeLayout);
                }

                @Override
                public void onStartClose(SwipeLayout arg0) { }
                @Override
                public void onHandRelease(SwipeLayout arg0, float arg1, float arg2) { }
                @Override
                public void onUpdate(SwipeLayout arg0, int arg1, int arg2) { }
                @Override
                public void onOpen(SwipeLayout arg0) { }

                @Override
                public void onClose(SwipeLayout arg0) { }
            });
        }
    }

    //------------------------------------------------------------------------//
    // Functions
    //------------------------------------------------------------------------//
    /**
     * Change Layout to Leader User Frame
     */
    public void setLeaderFrame(boolean pNeedShow)
    {
        if(pNeedShow)
        {
            // VISIBLE and GONE are the only states used, so a hidden leader image also takes no
            // space.
            mIvUserLeader.setVisibility(View.VISIBLE);
        }
        else
        {
            mIvUserLeader.setVisibility(View.GONE);
        }
    }

    //------------------------------------------------------------------------//
    // Swipe Functions
    //------------------------------------------------------------------------//
    /**
     * Set Swipe Visibilty Disable
     */
    public void setNoSwipe()
    {
        // Only the swipe image is hidden; the drag edge stays registered, and showSwipe can still
        // open the row from code.
        mSwipeImageView.setVisibility(View.GONE);
    }

    public void setSwipeLayoutTextClickListener(OnClickListener pSwipeTextListener)
    {
        mSwipeLayoutTextView.setOnClickListener(pSwipeTextListener);
    }

    /**
     * Set Swipe Listener
     * @param pSwipeListener
     */
    @Override
    public void setSwipeListener(SwipeLayout.SwipeListener pSwipeListener)
    {
        if(mSwipeLayout != null)
        {
            // Listeners are added, not replaced, so each call adds another one alongside the
            // holder listener from createView. A call made before createView has set mSwipeLayout
            // does nothing.
            mSwipeLayout.addSwipeListener(pSwipeListener);
        }
    }

    /**
     * Show Swipe, when Open List
     * @param pNeedShow
     */
    @Override
    public void showSwipe(boolean pNeedShow)
    {
        if(mSwipeLayout != null)
        {
            // Both branches pass false, so the row snaps straight to the open or closed position
            // with no animation.
            if(pNeedShow == true)
            {
                // Swipe Open, false = animation off
                mSwipeLayout.open(false);
            }
            else
            {
                // Swipe Close, false = animation off
                mSwipeLayout.close(false);
            }
        }
    }
}
