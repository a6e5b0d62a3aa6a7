/*
 * Builds one alarm list row from an inflated layout that holds an image, an HTML body text and a
 * time label. Every constructor stores the context and inflates at once, so setImage, setString
 * and setTime can be called right after construction.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class CommonAlarmItemLayout extends FrameLayout {
    private Context mContext = null;
    private View mRootLayout = null;

    private ImageView mImageView = null;
    private TextView mTextView = null;
    private TextView mTimeTextView = null;

    public CommonAlarmItemLayout(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CommonAlarmItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CommonAlarmItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public CommonAlarmItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater lnflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the parent's layout params are applied but nothing is attached
        // yet. The explicit addView then makes the row layout this FrameLayout's only child.
        mRootLayout = lnflater.inflate(R.layout.listview_item_alarm_layout, this, false);
        addView(mRootLayout);

        mImageView = (ImageView)mRootLayout.findViewById(R.id.listview_item_alarm_imageview);
        mTextView = (TextView)mRootLayout.findViewById(R.id.listview_item_alarm_1st_textview);
        mTimeTextView = (TextView)mRootLayout.findViewById(R.id.listview_item_alarm_time_textview);
    }

    public void setImage(String imgURL){
        // A null or empty URL shows the bundled placeholder drawable instead of starting a Glide
        // load.
        if (null == imgURL || 0 >= imgURL.length()){
            mImageView.setImageResource(R.drawable.img_default_town_honor_duet);
        }else{
            // The dimension is resolved to pixels and used as both the width and the height of the
            // requested image.
            int nPixel = (int) getContext().getResources().getDimension(R.dimen.listview_item_alarm_imageview_width_height);
            Manager_Glide.getInstance().setImage(mImageView , imgURL, nPixel , nPixel);
        }

    }

    /**
     * A null body leaves the previous text in place. Any other body is parsed as HTML, so its tags
     * are rendered rather than shown.
     */
    public void setString(String body){
        if (null != body)
            mTextView.setText(Html.fromHtml(body));
    }

    /**
     * The cutoff is 604800000 ms = 7 × 24 × 60 × 60 × 1000, one week before now. A null dateTime
     * throws NullPointerException.
     */
    public void setTime(JMDate dateTime){

        //일주일 지난 시간은 날짜를 표시 한다.
        if (dateTime.getTime() < JMDate.getCurrentTime() - 604800000L){
            mTimeTextView.setText(dateTime.toStringForDate());
        }else{
            mTimeTextView.setText(dateTime.formatBefore());
        }
    }

}
