/*
 * Header row for the gift list, showing a localized label, the user's current coin balance and a
 * charge control. The two label texts are set once at inflation from LSA2.Detail entries. The
 * caller supplies the balance and the charge click handler later through setCurrentCoin and
 * setOnChargeClickListener.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class PostingGiftListSubTitleLayout extends FrameLayout{

    private TextView mMyStarTextView = null;
    private TextView mStarCountTextView = null;
    private TextView mChargeTextView = null;

    public PostingGiftListSubTitleLayout(Context context) {
        super(context);
        initView();
    }

    public PostingGiftListSubTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.posting_gift_items_list_sub_title_layout, this, false);

        addView(view);

        mMyStarTextView = (TextView)view.findViewById(R.id.posting_gift_items_list_sub_title_layout_mystar_textview);
        mMyStarTextView.setText(LSA2.Detail.Posting27.get());
        mStarCountTextView = (TextView)view.findViewById(R.id.posting_gift_items_list_sub_title_layout_star_count_textview);

        mChargeTextView = (TextView)view.findViewById(R.id.posting_gift_items_list_sub_title_layout_charge_textview);
        mChargeTextView.setText(LSA2.Detail.Posting25.get());
    }

    /**
     * Only the balance text changes; the labels fixed in initView stay as they were.
     */
    public void setCurrentCoin(int coins) {
        mStarCountTextView.setText(Tool_App.getThousandString(coins));
    }

    /**
     * The listener goes straight onto the charge text view, so passing null removes any earlier
     * handler.
     */
    public void setOnChargeClickListener(View.OnClickListener listener) {
        mChargeTextView.setOnClickListener(listener);
    }
}
