/*
 * Inflates the partner channel banner layout into this FrameLayout and keeps its background image
 * and title text as public fields for callers to fill in. The title starts hidden with GONE, so a
 * caller must make it visible again to show it.
 */
package app.membership.apply.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class PartnerChannelBannerView extends FrameLayout {

    public ImageView bannerImage = null;
    public TextView titleText = null;

    public PartnerChannelBannerView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added explicitly, so the views belong to this frame
        // before they are looked up.
        View v = inflater.inflate(R.layout.banner_partner_channel_main_layout, this, false);
        this.addView(v);

        bannerImage = (ImageView) v.findViewById(R.id.banner_partner_channel_background_imageview);
        titleText = (TextView)v.findViewById(R.id.banner_partner_channel_layout_title1_textview);
        titleText.setVisibility(View.GONE);
    }
}
