/*
 * Builds one row of a settings block list: a user's photo, badge, nickname and club name, plus an
 * unblock button and a block button. setBlockButton decides which of the two buttons shows.
 * setData fills the user part and wires up to three click handlers: one for the whole row and one
 * for each button. The VIP badge drawable is read from the layout once in initView and kept,
 * because the admin case replaces the badge image and a later VIP user must get the original image
 * back.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.ColorTranslateTextView;
import com.sm1.EverySing.Common.view.CommonType1Btn1TextView;
import com.sm1.EverySing.Common.view.CommonType2Btn2TextView;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.SNUser;

public class SettingBlockUserLayout extends FrameLayout
{
    private View mRootLayout = null;


    //유저
    private CommonUserCircleImageView mIvUserImg = null;
    private ImageView mIvUserVIPBadge = null;
    /**
     * The badge image as inflated from the layout. It is restored for VIP users after an admin
     * user may have swapped in the official badge.
     */
    private Drawable mVipBadgeDrawable = null;
    private TextView mTvUserName = null;
    private TextView mTvUserClubName = null;
    private CommonType1Btn1TextView mTvUnBlockUser = null;
    private CommonType2Btn2TextView mTvBlockUser = null;

    public SettingBlockUserLayout(Context pContext)
    {
        super(pContext);

        initView();
    }

    private void initView()
    {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = mLayoutInflater.inflate(R.layout.setting_block_user_layout, this, false);
        mRootLayout.setBackgroundColor(0xFFFFFFFF);
        addView(mRootLayout);


        //유저
        mIvUserImg = (CommonUserCircleImageView) mRootLayout.findViewById(R.id.listview_item_user_layout_userImg_imageview);
        mIvUserVIPBadge = (ImageView) mRootLayout.findViewById(R.id.listview_item_user_layout_uservipbadge_imageview);
        mVipBadgeDrawable = mIvUserVIPBadge.getDrawable();
        // Cast to ColorTranslateTextView, so the layout must hold that type at this id; the field
        // stores it as a plain TextView.
        mTvUserName = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_user_layout_username_textview);
        mTvUserClubName = (TextView) mRootLayout.findViewById(R.id.listview_item_user_layout_club_textview);

        //btn
        mTvUnBlockUser = (CommonType1Btn1TextView) mRootLayout.findViewById(R.id.listview_item_user_layout_unblock_textview);
        mTvBlockUser = (CommonType2Btn2TextView) mRootLayout.findViewById(R.id.listview_item_user_layout_block_textview);
        // The button captions come from localized strings and are set once here; setData does not
        // change them.
        mTvUnBlockUser.setText(LSA2.My.Setting70.get());
        mTvBlockUser.setText(LSA2.Detail.UserChannel14.get());// 차단하기
    }

    /**
     * A null user leaves photo, badge, name, club and row click as they were, but non-null button
     * listeners are still attached. A null listener keeps whatever listener that button already
     * had.
     */
    public void setData(SNUser pSNUser, OnClickListener pUserClickListener, OnClickListener pUnBlockBtnClickListener, OnClickListener pBlockBtnClickListener)
    {
        if (pSNUser != null)
        {
            mIvUserImg.setUserProfileImage(pSNUser);
            mRootLayout.setOnClickListener(pUserClickListener);

            // Each branch sets visibility, so a reused row never keeps the last user's badge.
            // INVISIBLE still reserves the badge's space in the layout.
            if (Manager_User.isVipUser(pSNUser))
            {
                mIvUserVIPBadge.setImageDrawable(mVipBadgeDrawable);
                mIvUserVIPBadge.setVisibility(View.VISIBLE);
            }
            else
            {
                mIvUserVIPBadge.setVisibility(View.INVISIBLE);
            }

            // Checked after the VIP test, so an admin always ends up with the official badge
            // shown, whether or not they are VIP.
            if (pSNUser.mUserStarType == E_UserStarType.Admin)
            {
                mIvUserVIPBadge.setVisibility(View.VISIBLE);
                mIvUserVIPBadge.setImageResource(R.drawable.badge_official_01);
            }

            // A null nickname shows an empty name rather than leaving the previous user's name.
            if (pSNUser.mNickName != null)
            {
                mTvUserName.setText(pSNUser.mNickName);
            }
            else
            {
                mTvUserName.setText("");
            }

            // The club name shows only when the club, its name and a positive club UUID are all
            // present; for example, UUID 0 hides it. GONE frees its space.
            if (pSNUser.mClub != null && pSNUser.mClub.mClubName !=null && pSNUser.mClub.mClubUUID > 0)
            {
                mTvUserClubName.setVisibility(View.VISIBLE);
                mTvUserClubName.setText(pSNUser.mClub.mClubName);
            }
            else
            {
                mTvUserClubName.setVisibility(View.GONE);
            }
        }

        if(pUnBlockBtnClickListener != null)
        {
            mTvUnBlockUser.setOnClickListener(pUnBlockBtnClickListener);
        }
        if(pBlockBtnClickListener != null)
        {
            mTvBlockUser.setOnClickListener(pBlockBtnClickListener);
        }
    }

    /**
     * true shows only the unblock button and false shows only the block button. The other button
     * is set GONE, so it takes no space.
     */
    public void setBlockButton(boolean isBlock)
    {
        if (isBlock == true)
        {
            mTvUnBlockUser.setVisibility(VISIBLE);
            mTvBlockUser.setVisibility(GONE);
        }
        else
        {
            mTvUnBlockUser.setVisibility(GONE);
            mTvBlockUser.setVisibility(VISIBLE);
        }
    }
}
