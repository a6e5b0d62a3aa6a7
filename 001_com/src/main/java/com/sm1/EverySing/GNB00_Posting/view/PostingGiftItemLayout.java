/*
 * Renders one gift entry: an image loaded through Manager_Glide, a name and a price. Both
 * constructors inflate the view and cache its three children, and setItemData can be called
 * repeatedly to rebind the same view to another gift.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class PostingGiftItemLayout extends FrameLayout{

    private ImageView       mItemImageView = null;
    private TextView        mNameTextView = null;
    private TextView        mPriceTextView = null;


    public PostingGiftItemLayout(Context context) {
        super(context);
        initView();
    }

    /**
     * Lets the view be created from XML as well as from code; both paths inflate the same child
     * layout.
     */
    public PostingGiftItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.posting_gift_list_item_layout, this, false);

        addView(view);

        mItemImageView = (ImageView)view.findViewById(R.id.posting_gift_item_layout_item_imageview);
        mNameTextView = (TextView)view.findViewById(R.id.posting_gift_item_layout_item_name_textview);
        mPriceTextView = (TextView)view.findViewById(R.id.posting_gift_item_layout_item_price_textview);
    }

    public void setItemData(String srcUrl, String name, int price) {
        // getDimension returns pixels as a float and the cast truncates it, so the image is
        // requested as a square of that whole pixel size, for example 64.7 becoming 64 by 64.
        int size = (int)(getContext().getResources().getDimension(R.dimen.posting_gift_item_layout_item_imageview_width_height));
        Manager_Glide.getInstance().setImage(mItemImageView, srcUrl, size, size);
        mNameTextView.setText(name);
        mPriceTextView.setText(Tool_App.getThousandString(price));
    }
}
