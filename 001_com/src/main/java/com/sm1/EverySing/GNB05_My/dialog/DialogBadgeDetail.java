/*
 * Dialog that shows one badge's image, title and count above a progress bar. The bar measures how
 * far a value has come between two badge levels. The constructor turns the raw value into a bar
 * position relative to the lower level and places the info bubble along the bar. bindBadgeInfo
 * then fills the image and texts and returns the dialog for chaining before show.
 */
package com.sm1.EverySing.GNB05_My.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class DialogBadgeDetail  extends Dialog__Parent<DialogBadgeDetail> {

    /**
     * Defaults to a 0..100 range with zero progress, so the bar is empty and the bubble sits at
     * the left edge.
     */
    public DialogBadgeDetail(MLContent parent)
    {
        this( parent, false, 0, 0, 100 );
    }

    public View contentView = null;

    public ImageView closeImageView = null;

    public ImageView badgeImageView = null;
    public TextView titleTextView = null;
    public TextView countTextView = null;

    public TextView minTextView = null;
    public TextView maxTextView = null;

    public ProgressBar progressBar = null;
    public LinearLayout infoLinear = null;

    public int progressMax = 0;
    public int progressValue = 0;

    /**
     * progress and both levels are absolute values. The bar shows progress minus min_badgeLevel
     * out of max_badgeLevel minus min_badgeLevel.
     */
    public DialogBadgeDetail(MLContent parent, boolean noTitle, long progress, int min_badgeLevel, int max_badgeLevel)
    {
        super( parent, new MLContent() );


        // The long progress is narrowed to int before the lower level is subtracted.
        this.progressValue = (int) progress;
        this.progressMax = max_badgeLevel - min_badgeLevel;

        this.progressValue -= min_badgeLevel;

        // Equal levels would make every division below divide by zero, so 100 is used as the range
        // instead. For example, progress 40 with both levels at 0 shows 40 percent.
        if( this.progressMax == 0 )
        {
            this.progressMax = 100;
        }


        LayoutInflater inflater = (LayoutInflater) this.getMLActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate( R.layout.my_channel_badge_progress, getRoot(), false );


        progressBar = contentView.findViewById(R.id.my_channel_badge_progressbar);


        infoLinear = contentView.findViewById(R.id.my_channel_badge_info_linear);

        closeImageView = contentView.findViewById( R.id.my_channel_badge_close_imageview );

        badgeImageView = contentView.findViewById( R.id.my_channel_badge_imageview );

        titleTextView = contentView.findViewById( R.id.my_channel_badge_title_textview );

        countTextView = contentView.findViewById( R.id.my_channel_badge_count_textview );

        minTextView = contentView.findViewById( R.id.my_channel_badge_min_textview );
        maxTextView = contentView.findViewById( R.id.my_channel_badge_max_textview );


        if( noTitle == true )
        {
            titleTextView.setVisibility(View.GONE);
        }

        progressBar.setMax(progressMax);
        // Values past the upper level are capped so the bar and the bubble stop at the right end.
        if( progressValue > progressMax )
        {
            progressValue = progressMax;
        }
        progressBar.setProgress(progressValue);


        float ratio= (float) progressValue / (float) progressMax;

        int frameWidth = (int) getMLActivity().getResources().getDimension( R.dimen.my_channel_badge_progressbar_width );

        // Multiplying before dividing keeps integer precision. With a 300 px frame, min 500, max
        // 1000 and progress 650, the value is 150 of 500, giving 300*150/500 = 90 px.
        int ratio_int = frameWidth * progressValue / progressMax;
        LinearLayout.LayoutParams params;

        // Past halfway, the bubble is right-aligned with a right margin equal to the unfilled
        // width, so its right edge meets the fill point, and it gets the layer2 background.
        // Otherwise its left edge is placed at the fill point. For example, progress 900 with the
        // same levels gives value 400 and ratio 0.8, so the right margin is 300 - 240 = 60 px.
        if( ratio > 0.5f )
        {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            infoLinear.setBackground(  Tool_App.getCompatDrawable( getMLActivity() , R.drawable.layer2 ) );
            params.gravity = Gravity.RIGHT;
            params.rightMargin = (int) (frameWidth - (frameWidth * ratio));
            infoLinear.setLayoutParams(params);
        }
        else
        {
            params= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ratio_int;
            infoLinear.setLayoutParams(params);

        }



        // Added only after the bubble's layout params are set.
        getRoot().addView(contentView);


        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBadgeDetail.this.dismiss();
            }
        });
    }

    /**
     * A null or empty URL falls back to the default badge image. A non-null title shows the title
     * again even if noTitle hid it. A null Count leaves the count text as it was.
     */
    public DialogBadgeDetail bindBadgeInfo( String badgeImage_url, String title, String Count )
    {
        if( badgeImage_url != null && badgeImage_url.length() > 0 ) {

            int imgSize = (int) getMLActivity().getResources().getDimension( R.dimen.my_channel_badge_progress_img_width_height );

            // Requested as a square whose side comes from the progress image dimension.
            Manager_Glide.getInstance().loadUrlSized( badgeImageView, badgeImage_url, imgSize, imgSize );
        }
        else
        {
            badgeImageView.setImageResource(R.drawable.img_default_my_badge);
        }


        if( title != null )
        {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        else
        {
            titleTextView.setVisibility(View.GONE);
        }


        if( Count != null )
        {
            countTextView.setText( Count );
        }


        return this;
    }

    /**
     * After the base show, both roots are asked to lay out again, and outside taps no longer
     * dismiss the dialog.
     */
    @Override
    public DialogBadgeDetail show() {
        DialogBadgeDetail show = super.show();

        show.getRoot().requestLayout();
        show.getRoot().forceLayout();
        show.getDialogRoot().requestLayout();
        show.getDialogRoot().forceLayout();
        show.getDialog().setCanceledOnTouchOutside(false);
        return show;
    }
}
