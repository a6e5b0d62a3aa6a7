/*
 * Extends the common user list row with a gift image and a gift count; both constructors build it
 * from the gift row layout, and setGift fills it.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonUserListParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class UserListPostingGift extends CommonUserListParent
{
    private TextView mGiftCountTextView = null;
    private ImageView mGiftImageView = null;

    public UserListPostingGift(Context context)
    {
        super(context);

        createView();
    }

    public UserListPostingGift(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        createView();
    }

    public void createView()
    {
        super.createView(R.layout.posting_user_list_gift_layout);

        // The gift views are looked up only when mRootLayout is non-null after the parent's
        // createView; otherwise both fields stay null.
        if (this.mRootLayout != null)
        {
            this.mGiftCountTextView = (TextView) this.mRootLayout.findViewById(R.id.listview_item_user_layout_gift_item_textview);
            this.mGiftImageView = (ImageView) this.mRootLayout.findViewById(R.id.listview_item_user_layout_gift_item_imageview);
        }
    }

    public void setGift(String url, int count)
    {
        Manager_Glide.getInstance().setImage(this.mGiftImageView, url);
        // The count is shown as plain digits, so 1200 becomes "1200" with no thousands separator.
        this.mGiftCountTextView.setText(String.valueOf(count));
    }
}
