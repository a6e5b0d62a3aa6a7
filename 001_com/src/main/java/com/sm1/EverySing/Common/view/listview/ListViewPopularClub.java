/*
 * Shows a row of six overlapping club cards on a light background inside the shared horizontal
 * scroll layout. The constructor inflates and tints the layout; setData then adds the cards, each
 * one margin step further right, and clearAllViews empties the row. Because setData only appends,
 * clearAllViews must come before filling the row again, or the new cards stack over the old ones.
 */
package com.sm1.EverySing.Common.view.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.sm1.EverySing.Common.view.CommonPopularClubView;
import com.sm1.EverySing.R;

public class ListViewPopularClub extends FrameLayout{

    // Data
    private Context mContext = null;

    // UI
    private RelativeLayout mRelativeLayout = null;
    private View mRootLayout = null;


    public ListViewPopularClub(final Context context) {
        this(context, null);
    }

    public ListViewPopularClub(final Context context, final AttributeSet attrs){
        this(context, attrs, -1);
    }

    public ListViewPopularClub(final Context context, final AttributeSet attrs, final int defStyle){
        this(context, attrs, defStyle, -1);
    }

    public ListViewPopularClub(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;

        initView();
    }

    public void initView(){
        // Forces wrap-content width and height on this frame.
        setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        ));

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, so the root gets params generated for this frame before the
        // next line adds it.
        mRootLayout = inflater.inflate(R.layout.listview_horizontal_scroll_layout, this, false);
        addView(mRootLayout);

        mRelativeLayout = (RelativeLayout) mRootLayout.findViewById(R.id.listview_horizontal_scroll_layout_relaytivelayout);
        mRelativeLayout.setBackgroundColor(Color.parseColor("#f1f4f9"));
    }

    public void setData(){
        addScrollItem();
    }

    public void clearAllViews(){
        mRelativeLayout.removeAllViews();
    }

    private void addScrollItem(){

        // The count is fixed and no data is passed in, so each card is a new CommonPopularClubView
        // left as constructed.
        int itemCount = 6;

        for(int i = 0 ; i < itemCount ; i++){
            CommonPopularClubView popularClub = new CommonPopularClubView(mContext);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            // The pixel unit leaves the dimension unchanged, so margin is its pixel size cut to
            // int. With 50 px, card 4 starts at 200 px.
            int margin = (int)TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimension(R.dimen.h_scroll_layout_left_margin),
                    metrics
            );
            param.leftMargin = margin*i;
            popularClub.setLayoutParams(param);
            // Cards added later come later in the drawing order, so they cover earlier ones where
            // they overlap.
            mRelativeLayout.addView(popularClub);
        }
    }





}
