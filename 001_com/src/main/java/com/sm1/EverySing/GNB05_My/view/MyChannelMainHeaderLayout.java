/*
 * Specializes the shared user-channel header for the user's own channel. It hides the donate,
 * follow and block controls. It also lets callers attach click handlers to the cover image, the
 * settings icon and both camera icons. The cover image is loaded at the full display width and a
 * fixed height from a dimension resource, from either a URL or a drawable resource.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.view.View;

import com.sm1.EverySing.GNB00_UserChannel.view.UserChannelMainHeaderLayoutParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNUser;

public class MyChannelMainHeaderLayout extends UserChannelMainHeaderLayoutParent
{
    public MyChannelMainHeaderLayout(Context context)
    {
        super(context);
    }

    @Override
    protected void initView()
    {
        // The parent's setup runs first; the views hidden below are fields of the parent class.
        super.initView();

        mDonateLayout.setVisibility(GONE);
        mFollowLayout.setVisibility(GONE);
        mFollowTextView.setVisibility(GONE);
        mBlockImageView.setVisibility(GONE);
    }

    public void setCoverImageClickListener(View.OnClickListener pListener)
    {
        mBackgroundImg.setOnClickListener(pListener);
    }

    @Override
    public void setSettingClickListener(View.OnClickListener pListener)
    {
        mIvSetting.setOnClickListener(pListener);
    }
    @Override
    public void setIvBackgroundCameraClickListener(View.OnClickListener pListener)
    {
        mIvBackgroundCamera.setOnClickListener(pListener);
    }
    @Override
    public void setIvUserImgCamera(View.OnClickListener pListener)
    {
        mIvUserImgCamera.setOnClickListener(pListener);
    }

    public void setUserProfileImage(SNUser pUser)
    {
        mIvUserImg.setUserProfileImage(pUser);
    }

    @Override
    public void setChannelBackgroundImage(String tUrl)
    {
        // Width is the display width in pixels and height comes from a dimension resource, so the
        // image is requested to span the screen at the header's height.
        int tImgWidth = Tool_App.getDisplayWidth();
        int tImgHeight = (int)getContext().getResources().getDimension(R.dimen.mychannel_main_header_layout_background_imageview_height);
        Manager_Glide.getInstance().setImage(mBackgroundImg, tUrl, tImgWidth, tImgHeight);
    }

    /**
     * Sized the same way as the URL overload, but the image comes from a resource id through
     * loadResource.
     */
    public void setChannelBackgroundImage(int tResId)
    {
        int tImgWidth = Tool_App.getDisplayWidth();
        int tImgHeight = (int)getContext().getResources().getDimension(R.dimen.mychannel_main_header_layout_background_imageview_height);
        Manager_Glide.getInstance().loadResource(mBackgroundImg, tResId, tImgWidth, tImgHeight);
    }
}
