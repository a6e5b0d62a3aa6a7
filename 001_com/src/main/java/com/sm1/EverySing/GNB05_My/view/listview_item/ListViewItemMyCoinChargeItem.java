/*
 * Shows one coin-purchase option as a list row: createView wraps a single CoinChargeItemView in a
 * FrameLayout, and setData fills that view, so it must run after createView. The row data carries
 * the coin item, the buy button's click listener and a flag for the last row. Only the last row
 * shows an extra footer text. Amounts get grouping separators, and every text set here is wrapped
 * in a bold span.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNCoinItemInfo;

import app.my.widget.CoinChargeItemView;

import java.text.DecimalFormat;

public class ListViewItemMyCoinChargeItem extends CMListItemViewParent {

    /**
     * Per-row input for setData; getDataClass reports this type, and setData casts its argument to
     * it.
     */
    public static class ListViewItem_MyStarItem_Data extends JMStructure {
        public SNCoinItemInfo aItemInfo = null;
        public boolean        isLastItem = false;
        public View.OnClickListener aListener = null;

        public ListViewItem_MyStarItem_Data(SNCoinItemInfo aItemInfo, boolean _isLastItem, View.OnClickListener aListener) {
            super();
            this.aItemInfo  = aItemInfo;
            this.isLastItem = _isLastItem;
            this.aListener = aListener;
        }
    }

    public CoinChargeItemView coinChargeView = null;

    @Override
    public void createView() {
        this.setView(new FrameLayout(this.getMLActivity()));

        this.coinChargeView = new CoinChargeItemView(this.getMLActivity());

        ((FrameLayout) this.getView()).addView(this.coinChargeView);
    }

    @Override
    public Class<ListViewItem_MyStarItem_Data> getDataClass() {
        return ListViewItem_MyStarItem_Data.class;
    }

    @Override
    public void setData(final Object _data) {
        ListViewItem_MyStarItem_Data data = (ListViewItem_MyStarItem_Data) _data;
        CoinChargeItemView view = this.coinChargeView;
        SNCoinItemInfo itemInfo = data.aItemInfo;

        //Data Setting
        if (itemInfo.mCloudFrontUrl != null) {
            Manager_Glide.getInstance().loadImage(view.itemImage, itemInfo.mCloudFrontUrl);
        }

        // The pattern inserts a grouping comma every three digits, so 12500 becomes 12,500; the
        // bold span covers the whole string.
        SpannableStringBuilder amountBuilder = new SpannableStringBuilder(new DecimalFormat("###,###").format(itemInfo.mCoinAmount));
        amountBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, amountBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.coinText.setText(amountBuilder);

        // A bonus of zero or less hides the label with INVISIBLE, so it still takes its space; a
        // bonus of 500 is shown as +500.
        if (itemInfo.mCoinBonusAmount > 0) {
            view.bonusText.setVisibility(View.VISIBLE);
            SpannableStringBuilder bonusBuilder = new SpannableStringBuilder(String.format("+%s",
                    new DecimalFormat("###,###").format(itemInfo.mCoinBonusAmount)));
            bonusBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, bonusBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.bonusText.setText(bonusBuilder);
        } else {
            view.bonusText.setVisibility(View.INVISIBLE);
        }

        if (itemInfo.mPriceStr != null) {
            SpannableStringBuilder priceBuilder = new SpannableStringBuilder(itemInfo.mPriceStr);
            priceBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.cashText.setText(priceBuilder);
        }

        // A null listener leaves the button with whatever listener it already had.
        if (data.aListener != null) {
            view.buyButton.setOnClickListener(data.aListener);
        }

        // Only the row flagged as last shows the footer text; other rows use GONE, so it takes no
        // space.
        if (data.isLastItem) {
            view.buyHistoryText.setVisibility(View.VISIBLE);
            view.buyHistoryText.setText(LSA2.Contest.Donate11.get());
        } else {
            view.buyHistoryText.setVisibility(View.GONE);
        }
    }
}
