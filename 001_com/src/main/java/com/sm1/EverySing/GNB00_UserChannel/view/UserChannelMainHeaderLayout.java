/*
 * Header for a channel seen by another user: it reuses the parent's inflated layout and data
 * binding, hides the camera and setting controls, and adds follow, block and donate states. After
 * the parent fills in the profile, setData applies the follow and block state. Click listeners are
 * only passed through to the parent's protected views, so the caller decides what each button
 * does.
 */
package com.sm1.EverySing.GNB00_UserChannel.view;

import android.content.Context;
import android.view.View;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNBadge;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPostingBadgeCount;

public class UserChannelMainHeaderLayout extends UserChannelMainHeaderLayoutParent
{
    public UserChannelMainHeaderLayout(Context context)
    {
        super(context);
    }

    /**
     * Runs from the parent constructor; super.initView must come first because it binds the views
     * that are hidden here.
     */
    @Override
    protected void initView()
    {
        super.initView();

        mIvBackgroundCamera.setVisibility(View.GONE);
        mIvUserImgCamera.setVisibility(View.GONE);
        mIvSetting.setVisibility(View.GONE);
    }

    public void setFollowState(boolean isFollow)
    {
        mFollowLayout.setSelected(isFollow);

        // The followed state reuses the same language-pack entry that the parent uses for its
        // following title.
        if(isFollow)
        {
            mFollowTextView.setText(LSA2.My.Channel6.get());
            mFollowLayout.setBackgroundResource(R.drawable.btn_fan_sel);
        }
        else
        {
            mFollowTextView.setText(LSA2.Detail.UserChannel4.get());
            mFollowLayout.setBackgroundResource(R.drawable.btn_fan_nor);
        }
    }

    public void setDonationLayout(boolean isDonation)
    {
        // The donate button appears only when the country preference is set and isDonation is
        // false; in every other case it stays hidden.
        if(Manager_Pref.CZZ_Is_Tambourine_Country.get()) {
            if(isDonation) {
                mDonateLayout.setVisibility(View.GONE);
            }else {
                mDonateLayout.setVisibility(View.VISIBLE);
            }
        }else {
            mDonateLayout.setVisibility(View.GONE);
        }

    }

    public void setBlockState(boolean isBlock)
    {
        mBlockImageView.setSelected(isBlock);
    }

    /**
     * The parent fills in the profile first, then the follow and block state are applied on top of
     * it.
     */
    public void setData(SNUser user, String user_comment, int iFollowerCount, int iFollowingCount, int iCount_Contest_Posting, JMVector<SNUserPostingBadgeCount> vCount_Contest_Posting, JMVector<SNBadge> vBadge, boolean isBlock, boolean isFollow)
    {
        super.setData(user, user_comment, iFollowerCount, iFollowingCount, iCount_Contest_Posting, vCount_Contest_Posting, vBadge);
        setFollowState(isFollow);
        setBlockState(isBlock);
    }

    public void setOnFollowClickListener(View.OnClickListener onClickListener)
    {
        mFollowLayout.setOnClickListener(onClickListener);
    }

    public void setOnBlockClickListener(View.OnClickListener onClickListener)
    {
        mBlockImageView.setOnClickListener(onClickListener);
    }

    public void setDonateClickListener(View.OnClickListener onClickListener) {
        mDonateLayout.setOnClickListener(onClickListener);
    }


    /**
     * Measured height of the cover image; this is 0 until the view has been measured in a layout
     * pass.
     */
    public int getViewHeight()
    {
        return  mBackgroundImg.getMeasuredHeight();
    }
}
