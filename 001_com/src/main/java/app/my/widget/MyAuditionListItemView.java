/*
 * One row of the user's audition list. The constructor inflates the row and finds its thumbnail,
 * status badge, title and date; the setters fill them, loading the thumbnail by URL through
 * Manager_Glide.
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

public class MyAuditionListItemView extends FrameLayout {
    public ImageView thumbnail = null;
    public ImageView ingBadge = null;
    public TextView titleText = null;
    public TextView dateText = null;

    public MyAuditionListItemView(Context context){
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and added by addView, so this FrameLayout is the row's only
        // parent.
        View rootView = inflater.inflate(R.layout.listview_item_my_audition_layout, this, false);
        addView(rootView);

        thumbnail = (ImageView)rootView.findViewById(R.id.listview_item_my_audition_layout_imageview);
        ingBadge = (ImageView)rootView.findViewById(R.id.listview_item_my_audition_layout_ing_imageview);
        titleText = (TextView)rootView.findViewById(R.id.listview_item_my_audition_layout_title_textview);
        dateText = (TextView)rootView.findViewById(R.id.listview_item_my_audition_layout_date_textview);
    }


    public void setDateText(String text){
        dateText.setText(text);
    }

    public void setImageView(String imgUrl){
        Manager_Glide.getInstance().loadUrl(thumbnail, imgUrl);
    }

    /**
     * True sets the badge_ing drawable and false sets badge_event_end, so the badge always shows
     * one of the two and nothing here hides it.
     */
    public void setIngImageView(boolean isIng){
        if(isIng){
            ingBadge.setImageResource(R.drawable.badge_ing);
        }else{
            ingBadge.setImageResource(R.drawable.badge_event_end);
        }
    }
    public void setTitleText(String text){
        titleText.setText(text);
    }

}
