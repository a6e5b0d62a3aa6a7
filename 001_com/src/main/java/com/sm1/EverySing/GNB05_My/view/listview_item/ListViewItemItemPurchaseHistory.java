/*
 * Binds one item-purchase history row. createView places a ShopHistoryItemView in a FrameLayout.
 * setData reads the SNItemPurchaseHistory from ListViewItem_PurchaseHistory_Data and fills in the
 * thumbnail, name, purchase date, currency icon and price. It then attaches a click listener bound
 * to this row and that history entry. sOptionFlag is static, so the row constructor and the data
 * constructor both write one value shared by every instance, and whichever ran last wins.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.dbstr_enum.E_CurrencyType;
import com.cyrerio.everysing.server.structure.SNItemPurchaseHistory;

import app.my.widget.ShopHistoryItemView;
import app.my.listener2.PurchaseHistoryClickListener;

// 아이템 구입 내역

public class ListViewItemItemPurchaseHistory extends CMListItemViewParent
{
    public ShopHistoryItemView contentView = null;
    /**
     * Set from the history on each setData call; only Coin and Point change currencyIconRes.
     */
    public E_CurrencyType currencyType = null;
    /**
     * Zero means no icon resource chosen, and setData skips setImageResource while it is zero.
     */
    public int currencyIconRes = 0;
    public static boolean sOptionFlag;

    //------------------------------------------------------------------------------------------------------------------
    public ListViewItemItemPurchaseHistory()
    {
    }

    @Override
    public void createView()
    {

        setView(new FrameLayout(getMLActivity()));

        contentView = new ShopHistoryItemView(getMLActivity());

        ((FrameLayout) getView()).addView(contentView);

    }

    @Override
    public Class<ListViewItem_PurchaseHistory_Data> getDataClass()
    {
        return ListViewItem_PurchaseHistory_Data.class;

    }

    @Override
    public void setData(Object data)
    {
        // setData expects non-null data, history, item and thumbnail key; a null in any of them
        // throws NullPointerException on the lines below.
        SNItemPurchaseHistory history = ((ListViewItem_PurchaseHistory_Data)data).aHistory;
        currencyType = history.mCurrencyType;
        if(currencyType == E_CurrencyType.Coin)
        {
            currencyIconRes = R.drawable.ic_star_02;
        }else if(currencyType == E_CurrencyType.Point)
        {
            currencyIconRes = R.drawable.ic_point_02;
        }
        String productImage = history.mItem.mS3Key_Thumbnail.mCloudFrontUrl;
        String productName = history.mItem.mItemName;
        // A localized label, a space, then the purchase date formatted as year, month and day.
        String purchaseData = LSA2.My.Item_Shop47.get() +" "+Tool_App.formatYearMonthDay(history.mDateTime_Purchased);
        int productPrice = history.mCurrencyAmount;

        PurchaseHistoryClickListener productListener = new PurchaseHistoryClickListener(this,history);

        if (productImage != null)
        {
            // Height and width come from separate dimension resources, so the thumbnail box need
            // not be square; loadUrlSized receives width before height.
            int aHeight = (int) contentView.getContext().getResources().getDimension(R.dimen.item_shop_history_item_layout_thum_height);
            int aWidth = (int) contentView.getContext().getResources().getDimension(R.dimen.item_shop_history_item_layout_thum_width);
            Manager_Glide.getInstance().loadUrlSized(contentView.thumbnailView, productImage, aWidth, aHeight);
        }
        if (productName != null)
        {
            contentView.nameText.setText(productName);
        }
        if (purchaseData != null)
        {
            contentView.expirationDateText.setText(purchaseData);
        }
        // The colors and badge visibility are set on every bind rather than once in createView, so
        // each bind puts them back to these values.
        contentView.expirationText.setTextColor(Tool_App.getColor(contentView.getContext(), R.color.font_common_fm41_blue));
        contentView.expirationDateText.setTextColor(Tool_App.getColor(contentView.getContext(), R.color.font_common_fm42_blue));
        contentView.badgeView.setVisibility(View.INVISIBLE);
        if (currencyIconRes != 0)
        {
            contentView.priceIconView.setImageResource(currencyIconRes);
        }
        // A price of 0 leaves priceText untouched; any other amount, for example 1500, is passed
        // through Tool_App.formatNumber for display.
        if (productPrice != 0)
        {
            contentView.priceText.setText(Tool_App.formatNumber(productPrice));
        }
        contentView.rootView.setOnClickListener(productListener);

    }

    //------------------------------------------------------------------------------------------------------------------
    public static class ListViewItem_PurchaseHistory_Data extends JMStructure
    {
        public SNItemPurchaseHistory aHistory = null;
        /**
         * Building data also overwrites the static sOptionFlag, so creating a batch of entries
         * leaves the flag at the value given to the last one.
         */
        public ListViewItem_PurchaseHistory_Data(SNItemPurchaseHistory historyData,boolean flag)
        {
            aHistory = historyData;
            sOptionFlag = flag;
        }

        public ListViewItem_PurchaseHistory_Data()
        {
            ;
        }
    }

    public ListViewItemItemPurchaseHistory(boolean flag)
    {
        sOptionFlag = flag;
    }

}
