/*
 * Shows one item's details and buys it. on0Create sets the title bar and inflates the layout. It
 * also stacks a 4-column thumbnail grid and a hidden sprite preview in the same frame, then starts
 * loading and asks the presenter for the item with an ItemDetailLoadCallback bound to this screen.
 * reloadPage repeats that request. A purchase runs from showPurchaseDialog to purchaseItem, which
 * sends JMM_Item_Purchase_Insert with the screen's price and currencyType fields and routes the
 * result through PurchaseInsertResultListener to ItemPurchaseCallback. Back either finishes the
 * activity or pops the content, depending on the static finishOnBack.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonType1Btn3TextView;
import com.sm1.EverySing.Common.view.CommonType2Btn1TextView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLGridListView;
import com.sm1.EverySing.GNB05_My.presenter.ItemShopPresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemDetailThumbnail;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_CurrencyType;
import com.cyrerio.everysing.server.message.JMM_Item_Purchase_Insert;
import com.cyrerio.everysing.server.structure.SNItem;

import app.network.callback.LoadingCallback;
import app.my.listener.ItemDetailLoadCallback;
import app.my.listener.ItemPurchaseCallback;
import app.my.widget.SpriteGridLayout;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class ItemShopItemDetail extends MLContent_Loading {
    public View contentView = null;

    public ImageView thumbnailImageView = null;

    public TextView nameTextView       = null;
    public TextView priceTextView      = null;
    public TextView myCoinTextView     = null;
    public CommonType1Btn3TextView purchaseTextView = null;
    public CommonType2Btn1TextView completePurchaseTextView = null;

    public FrameLayout thumbnailsLayout    = null;
    public TextView    infoTitleTextView   = null;
    public TextView    infoSubtitleTextView = null;
    public TextView    infoContentTextView = null;
    public TextView    infoContent2TextView = null;
    public MLGridListView thumbnailGridList = null;
    public SpriteGridLayout previewView = null;

    public ItemShopPresenter presenter = null;

    /**
     * UUID of the item loaded and bought. It stays 0 when the no-argument constructor is used.
     */
    public long aItemUUID = 0L;
    /**
     * Picks which screen name is logged and, when true, hides the thumbnail and preview area.
     */
    public boolean aIsVIP = false;
    /**
     * Sent as the purchase currency. Nothing in this class assigns it, so purchaseItem sends
     * whatever value it holds at call time, null by default.
     */
    public E_CurrencyType currencyType = null;
    /**
     * Sent as the purchase price. Like currencyType, it is read at the moment purchaseItem runs
     * and is 0 unless set elsewhere.
     */
    public int price = 0;

    /**
     * Static, so every instance shares it, and the last three-argument constructor call decides
     * the back behaviour for all of them.
     */
    public static boolean finishOnBack = false;

    public SNItem item = null;

    /**
     * Leaves aItemUUID at 0 and aIsVIP false, and does not touch the shared finishOnBack.
     */
    public ItemShopItemDetail() {
    }

    public ItemShopItemDetail(long aItemUUID, boolean aIsVIP, boolean finishOnBack) {
        ItemShopItemDetail.finishOnBack = finishOnBack;
        this.aItemUUID = aItemUUID;
        this.aIsVIP = aIsVIP;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        if (this.aIsVIP) {
            AnalyticsEvents.logScreenView("store_vip_ticket_purchase_option");
        } else {
            AnalyticsEvents.logScreenView("store_score_purchase_option");
        }

        // 타이틀 설정
        {
            TitleBarLayout2 titleBarLayout = new TitleBarLayout2(getMLActivity());

            {
                String title = LSA2.My.Item_Shop14.get();
                titleBarLayout.setTitleText(title);
            }

            // Back finishes the activity when the shared flag is set, and otherwise pops this
            // content.
            titleBarLayout.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finishOnBack) {
                        getMLActivity().finish();
                    } else {
                        ContentStack.popContent();
                    }
                }
            });
            titleBarLayout.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
            setTitleBar(titleBarLayout);
        }

        // 뷰 생성
        {
            LayoutInflater layoutInflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = layoutInflater.inflate(R.layout.item_shop_item_detail_main_layout, getRoot(), false);
            {
                thumbnailImageView = contentView.findViewById(R.id.item_shop_item_detail_thumbnail_imageview);
                nameTextView = contentView.findViewById(R.id.item_shop_item_detail_name_textview);
                priceTextView = contentView.findViewById(R.id.item_purchase_coin_textview);
                myCoinTextView = contentView.findViewById(R.id.item_purchase_my_coin_textview);
                purchaseTextView = contentView.findViewById(R.id.item_shop_item_detail_purchase_textview);
                completePurchaseTextView = contentView.findViewById(R.id.item_shop_item_detail_complete_purchase_textview);
                thumbnailsLayout = contentView.findViewById(R.id.item_shop_item_detail_item_thumbnails_layout);
                infoTitleTextView = contentView.findViewById(R.id.item_shop_item_detail_info_title_textview);
                infoSubtitleTextView = contentView.findViewById(R.id.item_shop_item_detail_info_subtitle_textview);
                infoContentTextView = contentView.findViewById(R.id.item_shop_item_detail_info_content_textview);
                infoContent2TextView = contentView.findViewById(R.id.item_shop_item_detail_info_content2_textview);
            }
            getRoot().addView(contentView);

            // One set of insets shared by the grid and by the preview's gridBounds, so both lay
            // out inside the same padding. Left and right use the same dimension, and every value
            // is cut to an int before being stored as a float.
            RectF sided = new RectF(
                    (int)getMLActivity().getResources().getDimension(R.dimen.item_shop_item_detail_item_thumbnails_layout_left_right_padding),
                    (int)getMLActivity().getResources().getDimension(R.dimen.item_shop_item_detail_item_thumbnails_layout_top_padding),
                    (int)getMLActivity().getResources().getDimension(R.dimen.item_shop_item_detail_item_thumbnails_layout_left_right_padding),
                    (int)getMLActivity().getResources().getDimension(R.dimen.item_shop_item_detail_item_thumbnails_layout_bottom_padding));

            // Four columns with the grid-gap dimension. The preview below uses columns = 4 and the
            // same gap for spacingX, so preview cells line up with the thumbnails.
            thumbnailGridList = new MLGridListView(getMLContent(), E_ListviewType.NORMAL, E_ListviewRefreshStyle.DEFAULT, 4, getMLActivity().getResources().getDimension(R.dimen.item_shop_item_detail_item_thumbnail_grid_gap_padding), sided);
            {
                ListViewItemDetailThumbnail thumbnailItem = new ListViewItemDetailThumbnail();
                thumbnailGridList.addCMListItem(thumbnailItem);
            }
            thumbnailsLayout.addView(thumbnailGridList.getView());

            // The preview is added to thumbnailsLayout after the grid with MATCH_PARENT, so when
            // shown it covers the grid completely.
            previewView = new SpriteGridLayout(getMLActivity());
            {
                int spacingY = (int)getMLActivity().getResources().getDimension(R.dimen.listview_item_item_thumbnail_imageview_bottom_margin);
                int spacingX = (int)getMLActivity().getResources().getDimension(R.dimen.item_shop_item_detail_item_thumbnail_grid_gap_padding);
                int width = (int)getMLActivity().getResources().getDimension(R.dimen.listview_item_item_thumbnail_imageview_width_height);
                int height = (int)getMLActivity().getResources().getDimension(R.dimen.listview_item_item_thumbnail_imageview_width_height);


                int cellWidth = (int)getMLActivity().getResources().getDimension(R.dimen.item_shop_item_detail_preview_item_width_height);
                int cellHeight = (int)getMLActivity().getResources().getDimension(R.dimen.item_shop_item_detail_preview_item_width_height);
                previewView.gridBounds = sided;
                previewView.columns = 4;
                previewView.spacingY = spacingY;
                previewView.spacingX = spacingX;
                previewView.marginX = width;
                previewView.marginY = height;
                previewView.cellWidth = cellWidth;
                previewView.cellHeight = cellHeight;
                previewView.setVisibility(View.GONE);
                // Tapping the preview clears its sprite and hides it again, which shows the grid
                // underneath.
                previewView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewView.clearSprite();
                        previewView.setVisibility(View.GONE);
                    }
                });
            }
            thumbnailsLayout.addView(previewView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        // 값 할당
        {
            // The presenter is created only after all views exist, because the load started at the
            // end of this method works with this screen.
            presenter = new ItemShopPresenter(this);
            if (this.aIsVIP) {
                // Hiding thumbnailsLayout also hides the preview, because the preview is its
                // child.
                thumbnailsLayout.setVisibility(View.GONE);
            }
            infoTitleTextView.setText(LSA2.My.Item_Shop14.get());
            purchaseTextView.setText(LSA2.My.Item_Shop17.get());
            completePurchaseTextView.setText(LSA2.My.Item_Shop54.get());
        }

        // Loading starts before the request, and the callback is given this screen so the result
        // can reach it.
        startLoading();

        presenter.loadItemInfo(aItemUUID, new ItemDetailLoadCallback(this));
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
        previewView.clearSprite();
    }

    @Override
    public void onRefreshContents(int localRefreshType, Object... args) {
        super.onRefreshContents(localRefreshType, args);

    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        startLoading();
        presenter.loadItemInfo(aItemUUID, new ItemDetailLoadCallback(this));
    }

    /**
     * 스토어 구매 확인 다이얼로그
     */
    public final void showPurchaseDialog(final long itemUUID) {
        {
            final DialogBasic dialog = new DialogBasic(getMLContent());

            String titleText = LSA2.My.Point3.get();
            dialog.titleView.setText(titleText);
            dialog.setContentHtml(LSA2.My.Item_Shop22.get());

            {
                String buttonText = LSA2.My.Item_Shop23.get();
                dialog.submitButton.setText(buttonText);
                dialog.submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes and the confirmation toast appears straight after the
                        // request starts, without waiting for the purchase result.
                        purchaseItem(ItemShopItemDetail.this, itemUUID);
                        dialog.dismiss();
                        JMProject_AndroidApp.toast(LSA2.My.Item_Shop24.get());
                    }
                });
            }

            {
                String buttonText = LSA2.Common.Dialog7.get();
                dialog.cancelButton.setText(buttonText);
                dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            dialog.show();
        }
    }

    /**
     * Static, and works only through the given screen. It shows loading first, then reads
     * presenter, price and currencyType from the screen. With no network it reports
     * NETWORK_DISABLE through the callback and sends nothing.
     */
    public static void purchaseItem(ItemShopItemDetail content, long itemUUID) {
        content.startLoading();
        ItemShopPresenter presenter = content.presenter;
        int price = content.price;
        E_CurrencyType currencyType = content.currencyType;
        LoadingCallback callback = new ItemPurchaseCallback(content, itemUUID);
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            JMM_Item_Purchase_Insert purchaseInsert = new JMM_Item_Purchase_Insert();
            // The outgoing request is also kept on the presenter as purchaseRequest.
            presenter.purchaseRequest = purchaseInsert;
            purchaseInsert.Call_ItemUUID = itemUUID;
            purchaseInsert.Call_CurrencyType = currencyType;
            purchaseInsert.Call_Price = price;
            Tool_App.createRequest(purchaseInsert).setResultListener(new ItemShopPresenter.PurchaseInsertResultListener(presenter, callback)).start();
        }
    }

    /**
     * Only opens the confirmation dialog; the purchase itself is sent only when its submit button
     * is tapped.
     */
    public static void confirmPurchase(ItemShopItemDetail content, long itemUUID) {
        content.showPurchaseDialog(itemUUID);
    }
}
