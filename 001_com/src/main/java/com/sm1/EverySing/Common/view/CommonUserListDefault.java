/*
 * A list row for one user: each constructor stores the context and inflates a fixed row layout
 * into this FrameLayout, then caches its avatar, badge and three text views in public fields.
 * Callers fill the row in one of two ways. setTexts shows or hides each text line depending on
 * whether its value is null. set2Lines(SNUser, String) hides the first subtitle and takes the
 * avatar, badge and name from the user object. setVIP, setUserImage, set2Lines() and
 * setSecondLineTextColor each change a single part of the row afterwards.
 */
package com.sm1.EverySing.Common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.SNUser;

public class CommonUserListDefault extends FrameLayout
{
    //------------------------------------------------------------------------//
    // Attbutes
    //------------------------------------------------------------------------//
    public Context mContext = null;
    /**
     * Root of the inflated row. It is the only child this FrameLayout adds, and every findViewById
     * in createView searches it.
     */
    public View mRootLayout = null;

    public CommonUserCircleImageView mIvUserImg = null;
    public ImageView mIvUserVIPBadge = null;
    public ColorTranslateTextView mTvUserName = null;
    public TextView mTvSubTitle1 = null;
    public TextView mTvSubTitle2 = null;

    //------------------------------------------------------------------------//
    // Constructors
    //------------------------------------------------------------------------//
    public CommonUserListDefault(Context pContext)
    {
        super(pContext);
        // mContext must be assigned before createView, because createView gets the LayoutInflater
        // from it.
        mContext = pContext;

        // createView runs in every constructor, so the setters can use the child fields right
        // after construction.
        createView();
    }

    public CommonUserListDefault(Context pContext, AttributeSet attrs)
    {
        super(pContext, attrs);
        mContext = pContext;

        createView();
    }

    public CommonUserListDefault(Context pContext, AttributeSet attrs, int defStyleAttr)
    {
        super(pContext, attrs, defStyleAttr);
        mContext = pContext;

        createView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonUserListDefault(Context pContext, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(pContext, attrs, defStyleAttr, defStyleRes);
        mContext = pContext;

        createView();
    }

    //------------------------------------------------------------------------//
    // Create
    //------------------------------------------------------------------------//
    public void createView()
    {
        LayoutInflater lInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot false, inflate returns the layout's own root and only uses this frame
        // to build its layout params. The root is then attached by the explicit addView on the
        // next line.
        mRootLayout = lInflater.inflate(R.layout.common_user_list_deault_layout, this, false);
        addView(mRootLayout);

        mIvUserImg = (CommonUserCircleImageView)mRootLayout.findViewById(R.id.listview_item_user_layout_userImg_imageview);
        mIvUserVIPBadge = (ImageView)mRootLayout.findViewById(R.id.listview_item_user_layout_uservipbadge_imageview);
        mTvUserName = (ColorTranslateTextView)mRootLayout.findViewById(R.id.listview_item_user_layout_username_textview);
        mTvSubTitle1 = (TextView)mRootLayout.findViewById(R.id.listview_item_user_layout_subtitle1_textview);
        mTvSubTitle2 = (TextView)mRootLayout.findViewById(R.id.listview_item_user_layout_subtitle2_textview);
    }

    //------------------------------------------------------------------------//
    // Functions
    //------------------------------------------------------------------------//
    /**
     * Change Layout to 2 lines
     */
    public void set2Lines()
    {
        // Only the first subtitle is hidden; the name and second subtitle keep their visibility. A
        // later setTexts call with a non-null pSubTitle1 shows it again.
        mTvSubTitle1.setVisibility(View.GONE);
    }

    /**
     * Set Text color of Second TextView
     * @param pNeedChange
     */
    public void setSecondLineTextColor(boolean pNeedChange)
    {
        // The style goes to mTvSubTitle1, the line directly under the name. Passing false changes
        // nothing, so any size and color set earlier stay in place.
        if(pNeedChange == true)
        {
            // Set Text Size, Color
            mTvSubTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_common_ft10));
            mTvSubTitle1.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_ft10));
        }
    }

    /**
     * Set Texts
     * @param pUserName
     * @param pSubTitle1
     * @param pSubTitle2
     */
    public void setTexts(String pUserName, String pSubTitle1, String pSubTitle2)
    {
        // All three texts follow the same rule. A non-null value is set and shown, while null
        // hides the view with GONE so the row collapses. An empty string still counts as non-null
        // and keeps the view visible.
        if(pUserName != null)
        {
            mTvUserName.setText(pUserName);
            mTvUserName.setVisibility(View.VISIBLE);
        }
        else
        {
            mTvUserName.setVisibility(View.GONE);
        }

        if(pSubTitle1 != null)
        {
            // Only the first subtitle is parsed as HTML, so markup in it renders as styling; the
            // name and second subtitle are shown as plain text.
            mTvSubTitle1.setText(Html.fromHtml(pSubTitle1));
            mTvSubTitle1.setVisibility(View.VISIBLE);
        }
        else
        {
            mTvSubTitle1.setVisibility(View.GONE);
        }

        if(pSubTitle2 != null)
        {
            mTvSubTitle2.setText(pSubTitle2);
            mTvSubTitle2.setVisibility(View.VISIBLE);
        }
        else
        {
            mTvSubTitle2.setVisibility(View.GONE);
        }
    }

    /**
     * Set Texts with Spanned
     * @param pUserName
     * @param pSubTitle1
     * @param pSubTitle2
     */
    public void setTexts(String pUserName, Spanned pSubTitle1, String pSubTitle2)
    {
        // Same null-to-GONE rules as the String overload, except that the first subtitle arrives
        // already styled and is set unchanged, without HTML parsing.
        if(pUserName != null)
        {
            mTvUserName.setText(pUserName);
            mTvUserName.setVisibility(View.VISIBLE);
        }
        else
        {
            mTvUserName.setVisibility(View.GONE);
        }

        if(pSubTitle1 != null)
        {
            mTvSubTitle1.setText(pSubTitle1);
            mTvSubTitle1.setVisibility(View.VISIBLE);
        }
        else
        {
            mTvSubTitle1.setVisibility(View.GONE);
        }

        if(pSubTitle2 != null)
        {
            mTvSubTitle2.setText(pSubTitle2);
            mTvSubTitle2.setVisibility(View.VISIBLE);
        }
        else
        {
            mTvSubTitle2.setVisibility(View.GONE);
        }
    }

    /**
     * Set User Image
     * @param pUrl
     */
    public void setUserImage(String pUrl)
    {
        // A null URL leaves whatever image the view already shows.
        if(pUrl != null)
        {
            mIvUserImg.setUserProfileImage(pUrl);
        }
    }

    /**
     * Set VIP
     * @param pIsVIP
     */
    public void setVIP(Boolean pIsVIP)
    {
        // pIsVIP is a boxed Boolean that is unboxed here, so a null argument throws a
        // NullPointerException instead of hiding the badge.
        if(pIsVIP)
        {
            mIvUserVIPBadge.setVisibility(View.VISIBLE);
        }
        else
        {
            mIvUserVIPBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Set User Context
     * @param pUser
     * @param pContext
     */
    public void set2Lines(SNUser pUser, String pContext)
    {
        // Hides the first subtitle just as set2Lines() does, then fills the avatar, badge and name
        // from pUser and the second subtitle from pContext.
        mTvSubTitle1.setVisibility(GONE);

        if(pUser != null)
        {
            // Create User Image
            mIvUserImg.setUserProfileImage(pUser);

            // Admin is checked first, so an admin who is also VIP gets the official badge. Other
            // users get the premium badge only when isVipUser is true; otherwise the badge is
            // hidden.
            if (pUser.mUserStarType == E_UserStarType.Admin)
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

            String lUserName = pUser.mNickName;
            // A null nickname, or a null pUser, leaves the name view's earlier text as it was. The
            // badge, in contrast, is always put into a definite state on both branches.
            if(lUserName != null)
            {
                mTvUserName.setText(lUserName);
            }
        }
        else
        {
            mIvUserVIPBadge.setVisibility(GONE);
        }

        // The second subtitle's visibility is not touched here, so it stays hidden if an earlier
        // setTexts call passed null for it.
        if(pContext != null)
        {
            mTvSubTitle2.setText(pContext);
        }
    }
}
