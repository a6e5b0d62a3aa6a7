/*
 * One badge tile. The constructor inflates the tile and finds its image and label; bind fills both
 * and sets the tile's click listener in a single call.
 */
package app.my.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class UserBadgeItemView extends FrameLayout {

    public View rootView = null;
    public ImageView badgeImage = null;
    public TextView badgeText = null;

    public UserBadgeItemView(Context context){
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.user_badge_main_item_layout, this, false);
        addView(rootView);

        badgeImage = (ImageView) rootView.findViewById(R.id.user_badge_main_item_imageview);
        badgeText = (TextView) rootView.findViewById(R.id.user_badge_main_item_textview);
    }

    public void bind(String imgUrl, String title, OnClickListener listener) {
        // A null or empty URL shows the default badge drawable; otherwise the image loads as a
        // square whose side is the badge dimen, cut to whole pixels.
        if(imgUrl != null && imgUrl.length() > 0){
            int drawingSize = (int)getContext().getResources().getDimension(R.dimen.user_badge_main_item_layout_img_width_height);
            Manager_Glide.getInstance().loadUrlSized(badgeImage, imgUrl, drawingSize, drawingSize);
        }else{
            badgeImage.setImageResource(R.drawable.img_default_my_badge);
        }

        // A null title leaves the label's current text unchanged.
        if(title != null){
            badgeText.setText(title);
        }

        // The listener goes on the whole tile root, not just the image, and replaces any listener
        // set by an earlier bind.
        rootView.setOnClickListener(listener);
    }

}
