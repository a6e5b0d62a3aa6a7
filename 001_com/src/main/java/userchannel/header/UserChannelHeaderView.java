/*
 * Specializes the channel header with follow, block and donate controls, and hides the cover
 * camera, profile camera and setting icon after the base lookup. bindUser runs the base bind and
 * then applies follow and block state, while the donate row is shown or hidden separately through
 * setDonationLayout.
 */
package userchannel.header;

import android.content.Context;
import android.view.View;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNBadge;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPostingBadgeCount;

public class UserChannelHeaderView extends UserChannelHeaderBase {

    public UserChannelHeaderView(Context aContext) {
        super(aContext);
    }

    @Override
    public void initViews() {
        // The base constructor calls this override, so the super call must come first to fill the
        // fields being hidden.
        super.initViews();

        this.backgroundCameraImage.setVisibility(View.GONE);
        this.userImageCamera.setVisibility(View.GONE);
        this.settingImage.setVisibility(View.GONE);
    }

    public void bindUser(SNUser sFollowerData, String sMentText, int nFollowerCount, int nFollowingCount, int nViewCount,
                         JMVector<SNUserPostingBadgeCount> sCountData,
                         JMVector<SNBadge> sSortedBadges, boolean isBlocked, boolean isFollowing) {

        super.bind(sFollowerData, sMentText, nFollowerCount, nFollowingCount, sSortedBadges);

        // Follow and block state are applied after bind, which does not touch those controls.
        this.setFollowState(isFollowing);
        this.setBlockState(isBlocked);
    }

    public int getViewHeight() {
        // Measured height of the cover image, which is 0 until layout has measured the view.
        return backgroundImage.getMeasuredHeight();
    }

    public void setBlockState(boolean isBlock) {
        // Block state is shown only through the icon's selected flag.
        this.blockStateImage.setSelected(isBlock);
    }

    public void setDonateClickListener(OnClickListener onClickListener) {
        donateLayout.setOnClickListener(onClickListener);
    }

    public void setDonationLayout(boolean isDonationHidden) {
        // Donate shows only when the stored country flag is true and isDonationHidden is false;
        // every other combination hides it.
        if (Manager_Pref.CZZ_Is_Tambourine_Country.get()) {
            if (isDonationHidden) {
                donateLayout.setVisibility(View.GONE);
            } else {
                donateLayout.setVisibility(View.VISIBLE);
            }
        } else {
            donateLayout.setVisibility(View.GONE);
        }
    }

    public void setFollowState(boolean bUse) {
        // Selected flag, text and background change together; true shows the following label with
        // the selected background.
        this.followLayout.setSelected(bUse);
        if (bUse) {
            this.followText.setText(LSA2.My.Channel6.get());
            this.followLayout.setBackgroundResource(R.drawable.btn_fan_sel);
        } else {
            this.followText.setText(LSA2.Detail.UserChannel4.get());
            this.followLayout.setBackgroundResource(R.drawable.btn_fan_nor);
        }
    }

    public void setOnBlockClickListener(OnClickListener aListener) {
        this.blockStateImage.setOnClickListener(aListener);
    }

    public void setOnFollowClickListener(OnClickListener aListener) {
        this.followLayout.setOnClickListener(aListener);
    }
}
