/*
 * Adapts the shared user-channel header for the viewer's own channel. After the base class builds
 * its views, it hides the donate, follow and block-state parts, and it loads the cover image at
 * screen width and a fixed dimen height. The other methods pass the caller's click listeners to
 * the cover, cover camera, profile camera and settings views kept by the base class.
 */
package app.my.widget;

import android.content.Context;
import android.view.View;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNUser;
import userchannel.header.UserChannelHeaderBase;

public class MyChannelHeaderView extends UserChannelHeaderBase {

    public MyChannelHeaderView(Context context) {
        super(context);
    }

    @Override
    public void initViews(){
        // The base init runs first so these inherited views exist before they are hidden.
        super.initViews();
        donateLayout.setVisibility(GONE);
        followLayout.setVisibility(GONE);
        followText.setVisibility(GONE);
        blockStateImage.setVisibility(GONE);
    }

    @Override
    public void setChannelBackgroundImage(String imageUrl) {
        // Both background overloads size the load to the full display width by the header height
        // dimen; the int cast drops any fraction of a pixel.
        int drawingWidth = Tool_App.getDisplayWidth();
        int drawingHeight = (int)getContext().getResources().getDimension(R.dimen.mychannel_main_header_layout_background_imageview_height);
        Manager_Glide.getInstance().loadUrlSized(backgroundImage, imageUrl, drawingWidth, drawingHeight);
    }

    public void setCoverImageClickListener(View.OnClickListener listener) {
        backgroundImage.setOnClickListener(listener);
    }


    @Override
    public void setIvBackgroundCameraClickListener(View.OnClickListener listener) {
        backgroundCameraImage.setOnClickListener(listener);
    }

    @Override
    public void setIvUserImgCamera(View.OnClickListener listener) {
        userImageCamera.setOnClickListener(listener);
    }

    @Override
    public void setSettingClickListener(View.OnClickListener listener) {
        settingImage.setOnClickListener(listener);
    }

    public void setUserProfileImage(SNUser user) {
        userImage.setUserProfileImage(user);
    }

    public void setChannelBackgroundImage(int resource) {
        int drawingWidth = Tool_App.getDisplayWidth();
        int drawingHeight = (int)getContext().getResources().getDimension(R.dimen.mychannel_main_header_layout_background_imageview_height);
        Manager_Glide.getInstance().loadResource(backgroundImage, resource, drawingWidth, drawingHeight);
    }
}
