/*
 * Banner view with a background image and an optional HTML title line; the title starts hidden and
 * setBanner fills both.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class PartnerChannelMainBanner extends FrameLayout
{
    private ImageView mBackgroundImageView = null;
    private TextView m1stTextView = null;

    public PartnerChannelMainBanner(Context context)
    {
        super(context);
        this.initView();
    }

    public PartnerChannelMainBanner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.initView();
    }

    private void initView()
    {
        Context context = this.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Added at once after inflating, and its child views are then looked up inside v.
        View v = inflater.inflate(R.layout.banner_partner_channel_main_layout, this, false);
        this.addView(v);
        this.mBackgroundImageView = v.findViewById(R.id.banner_partner_channel_background_imageview);

        this.m1stTextView = v.findViewById(R.id.banner_partner_channel_layout_title1_textview);
        this.m1stTextView.setVisibility(GONE);
    }

    /**
     * Loads the image through Manager_Glide. The title is parsed as HTML and shown only for
     * non-empty text. A null or empty text leaves the title as it was: hidden at first, or still
     * showing an earlier text.
     */
    public void setBanner(String pImgPath, String pText)
    {
        Manager_Glide.getInstance().setImage(this.mBackgroundImageView, pImgPath);
        if (pText != null && pText.isEmpty() == false)
        {
            this.m1stTextView.setText(Html.fromHtml(pText));
            this.m1stTextView.setVisibility(VISIBLE);

        }
    }
}
