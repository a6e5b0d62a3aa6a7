/*
 * Builds one row of a blocked-user list. It inflates the row into itself, exposes the image,
 * badge, name, club and two buttons as public fields for the caller to fill, and toggles which
 * button shows.
 */
package app.my.widget;

import android.content.Context;
import android.graphics.Color;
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

public class BlockUserItemView extends FrameLayout {

    // ui
    public View rootView = null;
    public CommonUserCircleImageView userImage = null;
    public ImageView vipBadge = null;
    public TextView userName = null;
    public TextView clubName = null;
    public CommonType1Btn1TextView unblockButton = null;
    public CommonType2Btn2TextView blockButton = null;

    public BlockUserItemView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without attaching and then added by addView; the white background covers the
        // whole row view.
        rootView = inflater.inflate(R.layout.setting_block_user_layout, this, false);
        rootView.setBackgroundColor(Color.WHITE);
        addView(rootView);

        userImage = (CommonUserCircleImageView)rootView.findViewById(R.id.listview_item_user_layout_userImg_imageview);
        vipBadge = (ImageView)rootView.findViewById(R.id.listview_item_user_layout_uservipbadge_imageview);
        // Looked up as a ColorTranslateTextView but kept in a plain TextView field, so callers see
        // only TextView methods without a cast.
        userName = (ColorTranslateTextView)rootView.findViewById(R.id.listview_item_user_layout_username_textview);
        clubName = (TextView)rootView.findViewById(R.id.listview_item_user_layout_club_textview);
        unblockButton = (CommonType1Btn1TextView)rootView.findViewById(R.id.listview_item_user_layout_unblock_textview);
        blockButton = (CommonType2Btn2TextView)rootView.findViewById(R.id.listview_item_user_layout_block_textview);

        // Both button labels are set once here; setBlockButton later changes only their
        // visibility.
        unblockButton.setText(LSA2.My.Setting70.get());
        blockButton.setText(LSA2.Detail.UserChannel14.get());
    }

    /**
     * Shows exactly one of the two buttons. True shows unblock and hides block with GONE, so it
     * takes no space; false does the reverse.
     */
    public void setBlockButton(boolean isBlockUser){
        if(isBlockUser){
            unblockButton.setVisibility(VISIBLE);
            blockButton.setVisibility(GONE);
        }else{
            unblockButton.setVisibility(GONE);
            blockButton.setVisibility(VISIBLE);
        }
    }

}
