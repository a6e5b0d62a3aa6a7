/*
 * Renders one entry of an item purchase history list. Every constructor inflates the same row
 * layout and caches its child views, then setData fills them from the caller's values. setData
 * skips a null string, a zero resource id or price, and a null listener, so those parts keep what
 * an earlier call set when the view is reused. The expired flag and the use-type flag together
 * choose the text colours and the badge shown.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemCategory;

/**
 * 아이템 구매카전리 리스트 뷰 레이아웃
 */
public class ItemShopHistoryItemLayout extends FrameLayout {

    private View mRootLayout = null;
    private ImageView mIvThumbnail = null;
    private TextView mTvItemName = null;
    private TextView mTvItemPurchaseText = null;
    private TextView mTvItemPurchaseDate = null;
    private ImageView mIvPurchaseIcon = null;
    private ImageView mIvBadge = null;
    private TextView mTvPrice = null;

    public ItemShopHistoryItemLayout(Context context) {
        super(context);
        initView();
    }

    public ItemShopHistoryItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemShopHistoryItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ItemShopHistoryItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so this frame supplies the layout params, then added
        // explicitly at the end.
        mRootLayout = inflater.inflate(R.layout.item_shop_history_item_layout, this, false);

        mIvThumbnail = (ImageView) mRootLayout.findViewById(R.id.item_shop_history_item_layout_thumbnail_imageview);
        mTvItemName = (TextView) mRootLayout.findViewById(R.id.item_shop_history_item_layout_item_name_textview);
        mTvItemPurchaseText = (TextView) mRootLayout.findViewById(R.id.item_shop_history_item_layout_expiration_textview);
        mTvItemPurchaseDate = (TextView) mRootLayout.findViewById(R.id.item_shop_history_item_layout_expiration_date_textview);
        mIvBadge = (ImageView) mRootLayout.findViewById(R.id.item_shop_history_item_layout_badge_imageview);
        mIvPurchaseIcon = (ImageView) mRootLayout.findViewById(R.id.item_shop_history_item_layout_price_icon_imageview);
        mTvPrice = (TextView) mRootLayout.findViewById(R.id.item_shop_history_item_layout_price_textview);

        // The label text is set once here; setData only changes its colour.
        mTvItemPurchaseText.setText(LSA2.My.Item_Shop47.get());

        addView(mRootLayout);
    }

    public void setData(E_ItemCategory itemCategory, String thumbnailUrl, String productInfo, String purchaseDate, boolean isExpired, boolean useItemType, int priceTypeResID, int price, OnClickListener onclickListener) {
        // A null URL leaves the thumbnail untouched even for the VIP category. For a non-null URL,
        // VIP shows a bundled image and never loads the URL.
        if (thumbnailUrl != null) {
            if (itemCategory == E_ItemCategory.VIPTicket) {
                mIvThumbnail.setImageResource(R.drawable.thumb_vip);
            } else {
                // Other categories load the URL through Glide at the thumbnail size taken from
                // dimension resources, cast down to whole pixels.
                int height = (int) getContext().getResources().getDimension(R.dimen.item_shop_history_item_layout_thum_height);
                int width = (int) getContext().getResources().getDimension(R.dimen.item_shop_history_item_layout_thum_width);
                Manager_Glide.getInstance().setImage(mIvThumbnail, thumbnailUrl, width, height);
            }
        }

        if (productInfo != null) {
            mTvItemName.setText(productInfo);
        }

        if (purchaseDate != null) {
            mTvItemPurchaseDate.setText(purchaseDate);
        }

        // There are three cases. Expired uses the blue colour pair and hides the badge. Active
        // with useItemType shows the use badge and leaves the text colours as they were. Otherwise
        // the plain colour pair and the expiration badge are shown. INVISIBLE keeps the badge's
        // space in the layout.
        if (isExpired) {
            mTvItemPurchaseText.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_fm41_blue));
            mTvItemPurchaseDate.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_fm42_blue));
            mIvBadge.setVisibility(View.INVISIBLE);
        } else {
            if (useItemType) {
                mIvBadge.setImageResource(R.drawable.badge_use);
                mIvBadge.setVisibility(View.VISIBLE);
            } else {
                mTvItemPurchaseText.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_fm41));
                mTvItemPurchaseDate.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_fm42));
                mIvBadge.setImageResource(R.drawable.badge_expiration);
                mIvBadge.setVisibility(View.VISIBLE);
            }
        }

        if (priceTypeResID != 0) {
            mIvPurchaseIcon.setImageResource(priceTypeResID);
        }

        // A price of 0 leaves the previous text; other values are formatted by
        // Tool_App.getThousandString.
        if (price != 0) {
            mTvPrice.setText(Tool_App.getThousandString(price));
        }

        // The listener goes on the inflated root, not on this frame.
        if (onclickListener != null) {
            mRootLayout.setOnClickListener(onclickListener);
        }
    }
}
