/*
 * Drives a gift-sending panel that shows an item's image, name and price, lets the user pick a
 * quantity with up and down arrows, and tells whether the held coins cover the total. setItemDate
 * loads an item and resets the quantity to 1. Each arrow click then changes mCount, setCount
 * refreshes the count text and arrow states, and setInfoText recomputes the coin line from the
 * stored coins and price. The caller reads the chosen quantity and the typed message back through
 * getItemCount and getMessage.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonEditText;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class PostingSendGiftLayout extends FrameLayout
{
    /**
     * Upper bound for the quantity: setCount disables the up arrow once mCount reaches it and
     * disables the down arrow at 0, so arrow clicks keep the count within 0 to 10.
     */
    private final static int ITEM_COUNT_MAX = 10;

    private ImageView mImageView = null;
    private TextView mItemNameTextView = null;
    private TextView mPriceTextView = null;
    private ImageView mDownImageView = null;
    private ImageView mUpImageView = null;
    private TextView mCountTextView = null;
    private TextView m1stInfoTextView = null;
    private TextView m2ndInfoTextView = null;
    private CommonEditText mEditText = null;

    /**
     * Starts at 1, and setItemDate resets it to 1 for each new item.
     */
    private int mCount = 1;
    /**
     * Set by setItemDate and read by setInfoText; both stay 0 until an item is loaded.
     */
    private int mCurrentCoin = 0;
    private int mItemPrice = 0;

    public PostingSendGiftLayout(Context context)
    {
        super(context);

        initView();
    }

    public PostingSendGiftLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initView();
    }

    private void initView()
    {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.posting_send_gift_layout, this, false);
        addView(rootView);

        this.mImageView = rootView.findViewById(R.id.posting_send_gift_item_layout_item_imageview);
        this.mItemNameTextView = rootView.findViewById(R.id.posting_send_gift_item_layout_item_name_textview);
        this.mPriceTextView = rootView.findViewById(R.id.posting_send_gift_item_layout_item_price_textview);
        this.mDownImageView = rootView.findViewById(R.id.posting_send_gift_item_layout_down_imageview);
        // mUpDownClickListener is set by a field initializer, which runs before the constructor
        // body calls initView, so it is not null when attached here.
        this.mDownImageView.setOnClickListener(this.mUpDownClickListener);
        this.mUpImageView = rootView.findViewById(R.id.posting_send_gift_item_layout_up_imageview);
        this.mUpImageView.setOnClickListener(this.mUpDownClickListener);
        this.mCountTextView = rootView.findViewById(R.id.posting_send_gift_item_layout_count_textview);
        this.m1stInfoTextView = rootView.findViewById(R.id.posting_send_gift_item_layout_1st_info_textview);
        this.m2ndInfoTextView = rootView.findViewById(R.id.posting_send_gift_item_layout_2nd_info_textview);
        this.mEditText = rootView.findViewById(R.id.posting_send_gift_item_layout_edittext);
        this.mEditText.setHint(LSA2.Detail.Posting32.get());

        // Shows the starting count of 1 and leaves both arrows clickable, since 1 is below the
        // maximum and above 0.
        this.setCount();
    }

    /**
     * Enables or greys out both arrows together; disabled arrows are unclickable and drawn at 30%
     * opacity.
     */
    private void setEnableUpDownBtn(boolean enable)
    {
        if (enable)
        {
            mUpImageView.setClickable(true);
            mUpImageView.setAlpha(1);

            mDownImageView.setClickable(true);
            mDownImageView.setAlpha(1);
        }
        else
        {
            mUpImageView.setClickable(false);
            mUpImageView.setAlpha(0.3f);

            mDownImageView.setClickable(false);
            mDownImageView.setAlpha(0.3f);
        }
    }

    private void setCount()
    {
        this.mCountTextView.setText(LSA2.Detail.Posting28.get(this.mCount));

        // Each branch flips an arrow only when its clickable state differs. For example, going
        // from 10 to 9 re-enables the up arrow, while going from 5 to 4 changes nothing.
        if (this.mCount >= ITEM_COUNT_MAX)
        {
            if (mUpImageView.isClickable())
            {
                mUpImageView.setClickable(false);
                mUpImageView.setAlpha(0.3f);
            }
        }
        else
        {
            if (!mUpImageView.isClickable())
            {
                mUpImageView.setClickable(true);
                mUpImageView.setAlpha(1);
            }
        }

        // The down arrow locks at 0, so the lowest reachable count is 0, not 1.
        if (this.mCount <= 0)
        {
            if (mDownImageView.isClickable())
            {
                mDownImageView.setClickable(false);
                mDownImageView.setAlpha(0.3f);
            }
        }
        else
        {
            if (!mDownImageView.isClickable())
            {
                mDownImageView.setClickable(true);
                mDownImageView.setAlpha(1);
            }
        }
    }

    public void setItemDate(int currentCoin, String url, String name, int price, int sendingCoin)
    {
        int squareSize = (int) getContext().getResources().getDimension(R.dimen.posting_send_gift_item_layout_item_imageview_width_height);
        Manager_Glide.getInstance().setImage(mImageView, url, squareSize, squareSize);
        mItemNameTextView.setText(name);
        mPriceTextView.setText(Tool_App.getThousandString(price));

        // The comparison is strictly greater: with 100 coins and a price of 100, both arrows are
        // disabled and the count stays at 1.
        this.setEnableUpDownBtn(currentCoin > price);

        this.mCurrentCoin = currentCoin;
        this.mItemPrice = price;
        this.mCount = 1;
        // Sets the count text directly instead of calling setCount, so the arrow states chosen
        // just above are kept.
        this.mCountTextView.setText(LSA2.Detail.Posting28.get(this.mCount));
        // Runs after the coins and price are stored, because setInfoText reads them.
        this.setInfoText();

        // The localized string for the sending coin amount is rendered as HTML.
        this.m2ndInfoTextView.setText(Html.fromHtml(LSA2.Detail.Posting31.get(sendingCoin)));
    }

    /**
     * Compares the coins against the total price. Example: price 100, count 2, coins 250 gives
     * Posting29(200). Price 100, count 2, coins 80 gives Posting30(120), the shortfall.
     */
    public void setInfoText()
    {
        if (this.mCurrentCoin >= this.mItemPrice * mCount)
            this.m1stInfoTextView.setText(LSA2.Detail.Posting29.get(mItemPrice * mCount));
        else
            this.m1stInfoTextView.setText(LSA2.Detail.Posting30.get(mItemPrice * mCount - mCurrentCoin));
    }

    public int getItemCount()
    {
        return this.mCount;
    }

    public String getMessage()
    {
        return this.mEditText.getText().toString();
    }

    private View.OnClickListener mUpDownClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // The source view is matched by reference; a click from any other view leaves the
            // count as it is but still refreshes both texts.
            if (v == mUpImageView)
                mCount++;
            else if (v == mDownImageView)
                mCount--;

            setCount();
            setInfoText();
        }
    };
}
