/*
 * Base for user list rows that inflate a layout chosen by the caller. The constructors only store
 * the context, and every view field stays null until createView(int) is called with a layout
 * containing the shared ids, so that call must come before any setter. setData and setImageText
 * fill the name, comment line, avatar and badge from an SNUser. setData and
 * setUserProfileClickListener attach a click handler to the row's linear layout, and setJoinDate
 * reuses the comment line for other text.
 */
package com.sm1.EverySing.Common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.SNUser;

public class CommonUserListParent extends FrameLayout
{
    //------------------------------------------------------------------------//
    // Attbutes
    //------------------------------------------------------------------------//
    public Context mContext = null;
    public View mRootLayout = null;
    public CommonUserCircleImageView mIvUserImg = null;
    public ImageView mIvUserVIPBadge = null;
    public LinearLayout mLinearLayout = null;
    public ColorTranslateTextView mTvUserName = null;
    public TextView mTvUserComment = null;

    //------------------------------------------------------------------------//
    // Constructors
    //------------------------------------------------------------------------//
    public CommonUserListParent(Context pContext)
    {
        super(pContext);
        // No view is created here; subclasses are expected to call createView(int) afterwards.
        mContext = pContext;
    }
    public CommonUserListParent(Context pContext, AttributeSet attrs)
    {
        super(pContext, attrs);
        mContext = pContext;
    }
    public CommonUserListParent(Context pContext, AttributeSet attrs, int defStyleAttr)
    {
        super(pContext, attrs, defStyleAttr);
        mContext = pContext;
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonUserListParent(Context pContext, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(pContext, attrs, defStyleAttr, defStyleRes);
        mContext = pContext;
    }

    //------------------------------------------------------------------------//
    // Create
    //------------------------------------------------------------------------//
    public void createView(int pLayoutID)
    {
        LayoutInflater lInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout id comes from the subclass. inflate with attachToRoot false returns that
        // layout's root, which is then added as this frame's only child.
        mRootLayout = lInflater.inflate(pLayoutID, this, false);
        addView(mRootLayout);

        // Each lookup assumes the chosen layout defines the id; if it does not, the field is left
        // null.
        mLinearLayout = (LinearLayout)mRootLayout.findViewById(R.id.listview_item_user_layout_linearlayout);
        mIvUserImg = (CommonUserCircleImageView)mRootLayout.findViewById(R.id.listview_item_user_layout_userImg_imageview);
        mIvUserVIPBadge = (ImageView)mRootLayout.findViewById(R.id.listview_item_user_layout_uservipbadge_imageview);
        mTvUserName = (ColorTranslateTextView)mRootLayout.findViewById(R.id.listview_item_user_layout_username_textview);
        mTvUserComment = (TextView)mRootLayout.findViewById(R.id.listview_item_user_layout_usercomment_textview);
    }

    //------------------------------------------------------------------------//
    // Functions
    //------------------------------------------------------------------------//
    /**
     * Set 1Line Data
     * @param pNickName
     * @param pUserData
     * @param pUserListener
     */
    public void setData(String pNickName, SNUser pUserData, View.OnClickListener pUserListener)
    {
        // A null listener leaves a handler set by an earlier call in place instead of clearing it.
        if(pUserListener != null)
        {
            mLinearLayout.setOnClickListener(pUserListener);
        }

        // setImageText writes the plain nickname first, so the highlight step below, when
        // pNickName is non-null, works on the name view after it and is not overwritten by it.
        setImageText(pUserData);

        if(pNickName != null)
        {
            Tool_App.setTranslateHighlights(mTvUserName, pNickName);
        }
    }

    /**
     * pUser must not be null, since its fields are read without a check.
     */
    public void setImageText(SNUser pUser)
    {
        // The nickname is parsed as HTML, so markup in it becomes styling and entities are
        // decoded.
        mTvUserName.setText(Html.fromHtml(pUser.mNickName));
        if(pUser.mClub != null)
        {
            // The comment line shows the club name only when a club exists and its name has
            // non-whitespace text; a name made only of spaces hides the line. The untrimmed name
            // is what gets displayed.
            if(pUser.mClub.mClubName != null && pUser.mClub.mClubName.trim().length() > 0)
            {
                mTvUserComment.setVisibility(View.VISIBLE);
                mTvUserComment.setText(pUser.mClub.mClubName);
            }
            else
            {
                mTvUserComment.setVisibility(View.GONE);
            }
        }
        else
        {
            mTvUserComment.setVisibility(View.GONE);
        }

        mIvUserImg.setUserProfileImage(pUser);

        // Admin is checked before VIP, so an admin who is also VIP shows the official badge.
        if(pUser.mUserStarType == E_UserStarType.Admin)
        {
            mIvUserVIPBadge.setVisibility(VISIBLE);
            mIvUserVIPBadge.setImageResource(R.drawable.badge_official_01);
        }
        else if (Manager_User.isVipUser(pUser))
        {
            mIvUserVIPBadge.setVisibility(VISIBLE);
            mIvUserVIPBadge.setImageResource(R.drawable.badge_premium_profile);
        }
        else
        {
            mIvUserVIPBadge.setVisibility(GONE);
        }
    }

    public void setJoinDate(String pJoinDate)
    {
        // Forces the comment line visible even if setImageText hid it. A later setImageText call
        // replaces this text or hides the line again, depending on the club.
        mTvUserComment.setVisibility(View.VISIBLE);
        mTvUserComment.setText(pJoinDate);
    }

    public void setUserProfileClickListener(View.OnClickListener pUserListener)
    {
        if(pUserListener != null)
        {
            mLinearLayout.setOnClickListener(pUserListener);
        }
    }
}
