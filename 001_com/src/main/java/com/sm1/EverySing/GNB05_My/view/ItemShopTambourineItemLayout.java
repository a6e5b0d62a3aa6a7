/*
 * Draws one tambourine pack row: background image, bold amount, optional bonus, price, a buy
 * button and, on the final row only, two footer notes. The constructors chain down to the
 * three-argument one, which inflates the layout once. setData reads its item info at once, so the
 * info must not be null, and it sets the buy click listener on every call.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNTambourineItemInfo;

import java.text.DecimalFormat;

/**
 * 아이템 샵 탬버린 리스트 아이템 뷰
 */
public class ItemShopTambourineItemLayout extends FrameLayout {

    private ImageView mIvItemBg;
    private TextView mTvProductName;
    private TextView mTvBonus;
    private View mTvBuyBtn;
    private TextView mTvPrice;
    private TextView mTvBuyHistoryInfo;
    private TextView mTvSellerInfo;

    public ItemShopTambourineItemLayout(Context context) {
        this(context, null);
    }

    public ItemShopTambourineItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemShopTambourineItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.item_shop_tambourine_item_layout, this, false);

        mIvItemBg = (ImageView) rootView.findViewById(R.id.tambourine_item_img_iv);
        mTvProductName = (TextView) rootView.findViewById(R.id.tambourine_item_amount_tv);
        mTvBonus = (TextView) rootView.findViewById(R.id.tambourine_item_bonus_tv);
        mTvBuyBtn = rootView.findViewById(R.id.tambourine_item_buy_btn_tv);
        mTvPrice = (TextView) rootView.findViewById(R.id.tambourine_item_price_tv);
        mTvBuyHistoryInfo = (TextView) rootView.findViewById(R.id.tambourine_item_buy_history_info_tv);
        mTvSellerInfo = (TextView) rootView.findViewById(R.id.tambourine_item_seller_info_tv);

        // Inflated detached, then added so it fills this frame.
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(SNTambourineItemInfo sNTambourineItemInfo, boolean isLastBuyItem, OnClickListener listener) {
        Manager_Glide.getInstance().setImage(mIvItemBg, sNTambourineItemInfo.mCloudFrontUrl);

        // Formatted with grouping, for example 10000 becomes 10,000, and the whole string is made
        // bold.
        String tambourineProductName = new DecimalFormat("###,###").format(sNTambourineItemInfo.mTambourineAmount);
        SpannableStringBuilder ssb = new SpannableStringBuilder(tambourineProductName);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, tambourineProductName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvProductName.setText(ssb);

        // The bonus shows only when positive, so 1500 renders as +1,500. Zero or a negative value
        // removes the view from layout with GONE.
        if (sNTambourineItemInfo.mTambourineBonusAmount > 0) {
            mTvBonus.setVisibility(VISIBLE);
            String bonusText = String.format("+%s", new DecimalFormat("###,###").format(sNTambourineItemInfo.mTambourineBonusAmount));
            SpannableStringBuilder ssf = new SpannableStringBuilder(bonusText);
            ssf.setSpan(new StyleSpan(Typeface.BOLD), 0, ssf.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvBonus.setText(ssf);
        } else {
            mTvBonus.setVisibility(GONE);
        }

        // A null price string leaves the earlier price text in place.
        if (sNTambourineItemInfo.mPriceStr != null) {
            SpannableStringBuilder ssb2 = new SpannableStringBuilder(sNTambourineItemInfo.mPriceStr);
            ssb2.setSpan(new StyleSpan(Typeface.BOLD), 0, ssb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPrice.setText(ssb2);
        }

        // Only the buy button reacts to clicks, not the whole row.
        mTvBuyBtn.setOnClickListener(listener);

        // The final row shows the purchase note and a seller notice read from preferences and
        // parsed as HTML. Other rows hide both with GONE, so reused rows don't keep them.
        if (isLastBuyItem) {
            mTvBuyHistoryInfo.setVisibility(VISIBLE);
            mTvBuyHistoryInfo.setText(LSA2.Contest.Donate11.get());
            mTvSellerInfo.setVisibility(VISIBLE);
            mTvSellerInfo.setText(Html.fromHtml(Manager_Pref.CZZ_Copyright.get()));
        } else {
            mTvBuyHistoryInfo.setVisibility(GONE);
            mTvSellerInfo.setVisibility(GONE);
        }
    }
}
