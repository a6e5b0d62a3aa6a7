/*
 * Renders one coin product row for a charge screen. Construction inflates my_coin_charge once and
 * caches its child views. setData then fills them from an SNCoinItemInfo: it bolds the coin count,
 * bonus and price, wires the buy button to the caller's listener and toggles a purchase-history
 * note. setData overwrites some views only when its inputs are non-null, so a reused instance
 * keeps its old image, price or click listener when the new item leaves those inputs null.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.app.Service;
import android.content.Context;
import android.graphics.Typeface;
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
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNCoinItemInfo;

import java.text.DecimalFormat;

public class MyCoinChargeLayout extends FrameLayout {

    private ImageView mIvItemBg;
    private View mRootLayout = null;
    private TextView mTvProductName = null;
    private TextView mTvBonus = null;
    private View mllBuyBtn = null;
    private TextView mTvPrice = null;

    private TextView mTvBuyHistoryInfo = null;

    public MyCoinChargeLayout(Context context) {
        this(context, null);
    }

    public MyCoinChargeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain here, so initView runs once per instance and every cached view field
     * is set before setData can be called.
     */
    public MyCoinChargeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        // Passing this as root with attachToRoot false lets the inflater build FrameLayout params,
        // but the view is attached only by the addView call below.
        mRootLayout = inflater.inflate(R.layout.my_coin_charge, this, false);

        mIvItemBg = (ImageView) mRootLayout.findViewById(R.id.coin_item_img_iv);
        mTvProductName = (TextView) mRootLayout.findViewById(R.id.my_coin_charge_coin_tv);
        mTvBonus = (TextView) mRootLayout.findViewById(R.id.my_coin_charge_coin_bonus_tv);
        mllBuyBtn = mRootLayout.findViewById(R.id.my_coin_charge_coin_buy_btn_ll);
        mTvPrice = (TextView) mRootLayout.findViewById(R.id.my_coin_charge_coin_cash_tv);
        mTvBuyHistoryInfo = (TextView) mRootLayout.findViewById(R.id.coin_item_buy_history_info_tv);

        // The explicit MATCH_PARENT params replace those generated from the layout file's root, so
        // the row fills this container.
        addView(mRootLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setData(SNCoinItemInfo data, boolean isBuyHistory, final View.OnClickListener listener) {
        if (data.mCloudFrontUrl != null) {
            Manager_Glide.getInstance().setImage(mIvItemBg, data.mCloudFrontUrl);
        }

        // The grouping pattern turns 1234567 coins into "1,234,567" where the default locale uses
        // a comma separator; the bold span then covers the whole string.
        String productNameStr = new DecimalFormat("###,###").format(data.mCoinAmount);
        SpannableStringBuilder buffer = new SpannableStringBuilder(productNameStr);
        buffer.setSpan(new StyleSpan(Typeface.BOLD), 0, buffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvProductName.setText(buffer);

        // A zero or negative bonus hides the label with INVISIBLE, which keeps its space so the
        // surrounding row does not shift.
        if (data.mCoinBonusAmount > 0) {
            mTvBonus.setVisibility(VISIBLE);
            // For example, a bonus of 1500 becomes "+1,500".
            SpannableStringBuilder bufferBonus = new SpannableStringBuilder(String.format("+%s", new DecimalFormat("###,###").format(data.mCoinBonusAmount)));
            bufferBonus.setSpan(new StyleSpan(Typeface.BOLD), 0, bufferBonus.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvBonus.setText(bufferBonus);
        } else {
            mTvBonus.setVisibility(INVISIBLE);
        }

        if (data.mPriceStr != null) {
            SpannableStringBuilder buffer3 = new SpannableStringBuilder(data.mPriceStr);
            buffer3.setSpan(new StyleSpan(Typeface.BOLD), 0, buffer3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPrice.setText(buffer3);
        }

        if (listener != null) {
            mllBuyBtn.setOnClickListener(listener);
        }

        // Unlike the bonus, the history note uses GONE, so rows without it reserve no space for
        // it.
        if (isBuyHistory) {
            mTvBuyHistoryInfo.setVisibility(VISIBLE);
            mTvBuyHistoryInfo.setText(LSA2.Contest.Donate11.get());
        } else {
            mTvBuyHistoryInfo.setVisibility(GONE);
        }

    }
}
