/*
 * Shows the details of one item purchase: thumbnail, name, price with a currency icon, purchase
 * date and validity period. The history entry comes in through the two-argument constructor.
 * on0Create builds the title bar, inflates the layout and looks up each view, and it fills the
 * views from the entry only when one is present. A limited item whose expiry time has passed is
 * shown with a dimmed background and a visible badge. The static finishOnBack flag decides whether
 * the back button finishes the activity or pops the content stack.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.LSA2.My;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.dbstr_enum.E_CurrencyType;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNItemPurchaseHistory;

public class ItemShopPurchaseHistoryDetail extends MLContent_Loading
{
    /**
     * Static, so every instance holds the value from the most recent two-argument constructor; the
     * no-argument constructor leaves it unchanged.
     */
    public static boolean		finishOnBack	= false;
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    public SNItemPurchaseHistory	aHistory			= null;
    public ImageView				thumbImage			= null;
    public ImageView				thumbBadge			= null;
    public TextView					itemName			= null;
    public TextView					infoTitle			= null;
    public TextView					purchaseCurrency	= null;
    public ImageView				currencyTypeIcon	= null;
    public TextView					priceText			= null;
    public TextView					purchaseDate		= null;
    public TextView					purchaseDateValue	= null;
    public TextView					expireLabel			= null;
    public TextView					expireDate			= null;
    public TextView					askText				= null;
    public LinearLayout				backLayout			= null;
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    public View						rootView			= null;

    /**
     * Leaves aHistory null, so on0Create inflates and attaches the layout but fills none of the
     * views.
     */
    public ItemShopPurchaseHistoryDetail()
    {
    }

    public ItemShopPurchaseHistoryDetail(SNItemPurchaseHistory aHistory, boolean finishOnBack)
    {
        this.aHistory = aHistory;
        ItemShopPurchaseHistoryDetail.finishOnBack = finishOnBack;
    }

    @Override
    public void on0Create()
    {
        super.on0Create();
        AnalyticsEvents.logScreenView("store_purchase_history_detail");
        TitleBarLayout2 titleBar = new TitleBarLayout2(getMLActivity());
        titleBar.setTitleText(My.Item_Shop43.get());
        // The back action depends on finishOnBack: when it is set the whole activity finishes,
        // otherwise only this content is popped off the stack.
        titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (finishOnBack) getMLActivity().finish();
                else ContentStack.popContent();
            }
        });
        titleBar.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
        setTitleBar(titleBar);
        //------------------------------------------------------------------------------------------------------------------------------------------------------
        LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.item_shop_purchase_history_detail_layout, getRoot(), false);
        backLayout = (LinearLayout) rootView.findViewById(R.id.item_shop_purchase_history_detail_back_linear);
        thumbImage = (ImageView) rootView.findViewById(R.id.item_shop_purchase_history_detail_thumb_imageview);
        thumbBadge = (ImageView) rootView.findViewById(R.id.item_shop_purchase_history_detail_thumb_badge_imageview);
        itemName = (TextView) rootView.findViewById(R.id.item_shop_purchase_history_detail_item_name_textview);
        infoTitle = (TextView) rootView.findViewById(R.id.item_shop_purchase_history_detail_info_title_textview);
        purchaseCurrency = (TextView) rootView.findViewById(R.id.item_shop_purchase_history_detail_purchase_currency_textview);
        currencyTypeIcon = (ImageView) rootView.findViewById(R.id.item_shop_purchase_history_detail_currency_type_imageview);
        priceText = (TextView) rootView.findViewById(R.id.item_shop_purchase_history_detail_price_textview);
        purchaseDate = (TextView) rootView.findViewById(R.id.item_shop_purchase_history_detail_purchase_date_textview);
        purchaseDateValue = (TextView) rootView.findViewById(R.id.item_shop_purchase_history_detail_purhcase_date_textview);
        expireLabel = (TextView) rootView.findViewById(R.id.item_shop_purchase_history_detail_expire_textview);
        expireDate = (TextView) rootView.findViewById(R.id.item_shop_purchase_history_detail_expire_date_textview);
        askText = (TextView) rootView.findViewById(R.id.item_shop_purchase_history_detail_ask_textview);
        getRoot().addView(rootView);
        //------------------------------------------------------------------------------------------------------------------------------------------------------
        if(aHistory != null)
        {
            // One dimension serves as both width and height, so the thumbnail is requested as a
            // square of that size.
            int size = (int) getMLActivity().getResources().getDimension(R.dimen.item_shop_purchase_history_detail_thumb_height);
            Manager_Glide.getInstance().loadUrlSized(thumbImage, aHistory.mItem.mS3Key_Thumbnail.mCloudFrontUrl, size, size);
            // The badge starts hidden and is shown further down only for a limited item that has
            // already expired.
            thumbBadge.setVisibility(View.GONE);
            itemName.setText(aHistory.mItem.mItemName);
            infoTitle.setText(My.Item_Shop44.get());
            purchaseCurrency.setText(My.Item_Shop46.get());
            // Coin gets the star icon and Point gets the point icon; any other currency type
            // leaves the icon as the layout defines it.
            if(aHistory.mCurrencyType == E_CurrencyType.Coin)
                currencyTypeIcon.setImageResource(R.drawable.ic_star_02);
            else if(aHistory.mCurrencyType == E_CurrencyType.Point)
                currencyTypeIcon.setImageResource(R.drawable.ic_point_02);
            priceText.setText(Tool_App.formatWithThousandsSeparators(aHistory.mCurrencyAmount));
            purchaseDate.setText(My.Item_Shop47.get());
            purchaseDateValue.setText(Tool_App.formatYearMonthDay(aHistory.mDateTime_Purchased));
            expireLabel.setText(My.Item_Shop48.get());
            // The current time, compared in milliseconds against the expiry time below.
            JMDate now = new JMDate();
            String dueDesc = "";
            // Unlimited items show a fixed text and keep the layout's background and the hidden
            // badge.
            if(aHistory.mIsUnlimited) dueDesc = My.Item_Shop37.get();
            else
            {
                // The validity period is the formatted purchase date and expiry date joined by
                // "~".
                dueDesc = Tool_App.formatYearMonthDay(aHistory.mDateTime_Purchased) + "~" + Tool_App.formatYearMonthDay(aHistory.mDateTime_Expire);
                // The comparison is strictly less than: with now at 1000 ms and expiry at 1000 ms
                // the item counts as expired, so it gets the dimmed background and the badge.
                if(now.getTime() < aHistory.mDateTime_Expire.getTime()) backLayout.setBackgroundResource(R.drawable.itemshop_bg_02);
                else
                {
                    backLayout.setBackgroundResource(R.drawable.itemshop_bg_02_dim);
                    thumbBadge.setVisibility(View.VISIBLE);
                }
            }
            expireDate.setText(dueDesc);
            // Html.fromHtml renders any markup in the localized inquiry text instead of showing
            // the tags literally.
            askText.setText(Html.fromHtml(LSA2.My.Item_Shop49.get()));
        }
        //------------------------------------------------------------------------------------------------------------------------------------------------------
    }

}
