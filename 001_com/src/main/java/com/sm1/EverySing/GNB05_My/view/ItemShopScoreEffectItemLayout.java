/*
 * Fills one tile of the score effect shop list: an item image, name, coin and point prices, and a
 * rank badge. Each constructor inflates the tile layout and caches its views. setItemType picks
 * which price rows are visible and setData sets the content; the two are independent, so callers
 * set both. Null strings passed to setData leave the earlier text in place.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemPriceType;

/**
 * 스코어 이펙트
 */
public class ItemShopScoreEffectItemLayout extends FrameLayout {

    private View mRootLayout = null;
    private ImageView mItemImg = null;
    private ImageView mIvHotBadge = null;
    private TextView mTvItemName = null;
    private TextView mTvCoin = null;
    private TextView mTvPoint = null;
    private LinearLayout mLLCoinLayout = null;
    private LinearLayout mLLPointLayout = null;

    public ItemShopScoreEffectItemLayout(Context context) {
        super(context);
        initView();
    }

    public ItemShopScoreEffectItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemShopScoreEffectItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ItemShopScoreEffectItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching so this frame provides the layout params, then added once the
        // views are cached.
        mRootLayout = inflater.inflate(R.layout.item_shop_score_effect_item_layout, this, false);

        mItemImg = (ImageView) mRootLayout.findViewById(R.id.item_shop_score_effect_item_img);
        mIvHotBadge = (ImageView) mRootLayout.findViewById(R.id.item_shop_score_effect_item_badge_imageview);
        mTvItemName = (TextView) mRootLayout.findViewById(R.id.item_shop_score_effect_item_name_textview);
        mTvCoin = (TextView) mRootLayout.findViewById(R.id.item_shop_score_effect_item_coin_textview);
        mTvPoint = (TextView) mRootLayout.findViewById(R.id.item_shop_score_effect_item_point_textview);
        mLLCoinLayout = (LinearLayout) mRootLayout.findViewById(R.id.item_shop_score_effect_coin_linear);
        mLLPointLayout = (LinearLayout) mRootLayout.findViewById(R.id.item_shop_score_effect_point_linear);

        addView(mRootLayout);
    }

    /**
     * 아이템 구매 타입 설정
     */
    public void setItemType(E_ItemPriceType priceType) {
        // All shows both rows, while Coin and Point show only their own row and remove the other
        // from layout with GONE. Any other value leaves visibility as it was.
        if (priceType == E_ItemPriceType.All) {
            mLLCoinLayout.setVisibility(View.VISIBLE);
            mLLPointLayout.setVisibility(View.VISIBLE);
        } else if (priceType == E_ItemPriceType.Coin) {
            mLLCoinLayout.setVisibility(View.VISIBLE);
            mLLPointLayout.setVisibility(View.GONE);
        } else if (priceType == E_ItemPriceType.Point) {
            mLLCoinLayout.setVisibility(View.GONE);
            mLLPointLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setData(String productImgUrl, int hotOrder, String productInfo, String coinInfo, String pointInfo) {
        if (productImgUrl != null) {
            // Both sizes read the same dimension, so the image is requested square.
            int height = (int) getContext().getResources().getDimension(R.dimen.item_shop_score_effect_item_img_width_height);
            int width = (int) getContext().getResources().getDimension(R.dimen.item_shop_score_effect_item_img_width_height);
            Manager_Glide.getInstance().setImage(mItemImg, productImgUrl, width, height);
        }

        if (productInfo != null) {
            mTvItemName.setText(productInfo);
        }

        if (coinInfo != null) {
            mTvCoin.setText(coinInfo);
        }

        if (pointInfo != null) {
            mTvPoint.setText(pointInfo);
        }

        // Made visible first so a reused tile hidden by an earlier call can show a badge again.
        mIvHotBadge.setVisibility(View.VISIBLE);
        // hotOrder 0, 1 and 2 pick the first, second and third badge. Any other value, including
        // negatives, hides the badge and frees its space; for example, hotOrder 3 gives no badge.
        if (hotOrder == 0) {
            mIvHotBadge.setImageResource(R.drawable.badge_hot_1);
        } else if (hotOrder == 1) {
            mIvHotBadge.setImageResource(R.drawable.badge_hot_2);
        } else if (hotOrder == 2) {
            mIvHotBadge.setImageResource(R.drawable.badge_hot_3);
        } else {
            mIvHotBadge.setVisibility(View.GONE);
        }

    }
}
