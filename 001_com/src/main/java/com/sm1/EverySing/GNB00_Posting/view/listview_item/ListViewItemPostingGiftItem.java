/*
 * Renders one purchasable gift in a posting's gift list and runs its purchase. Tapping the item
 * opens a DialogBasic2 holding a PostingSendGiftLayout where the user picks a count. Confirming
 * checks the cost against the coins carried in ListViewItem_GiftData, then sends a
 * JMM_UserPosting_Gift request while a loading dialog shows. The server reply sets the hosting
 * activity's result: RESULT_OK with the gift UUID, image URL and count as extras, or
 * RESULT_CANCELED. The activity is finished in both cases. createView must run before setData,
 * because setData writes into the layout that createView builds.
 */
package com.sm1.EverySing.GNB00_Posting.view.listview_item;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic2;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_Posting.view.PostingGiftItemLayout;
import com.sm1.EverySing.GNB00_Posting.view.PostingSendGiftLayout;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Gift;
import com.cyrerio.everysing.server.structure.SNItemGift;

public class ListViewItemPostingGiftItem extends CMListItemViewParent<ListViewItemPostingGiftItem.ListViewItem_GiftData, FrameLayout>
{
    /**
     * Intent extra keys under which a successful purchase reports the gift's item UUID, thumbnail
     * URL and bought count to the caller of this activity.
     */
    public static final String POSTING_GIFT_ITEM_UUID_VALUE_KEY = "POSTING_GIFT_ITEM_UUID";
    public static final String POSTING_GIFT_ITEM_IMAGE_URL_VALUE_KEY = "POSTING_GIFT_ITEM_IMAGE";
    public static final String POSTING_GIFT_ITEM_COUNT_VALUE_KEY = "POSTING_GIFT_ITEM_COUNT";
    public PostingGiftItemLayout mGiftItemLayout = null;

    @Override public Class<ListViewItem_GiftData> getDataClass() { return ListViewItem_GiftData.class; }

    @Override
    public void createView()
    {
        // The wrapper FrameLayout becomes the row view; the gift layout is its only child and is
        // kept in mGiftItemLayout for setData.
        setView(new FrameLayout(getMLActivity()));
        mGiftItemLayout = new PostingGiftItemLayout(getMLActivity());
        getView().addView(mGiftItemLayout);
    }

    @Override
    public void setData(final ListViewItem_GiftData pData)
    {
        // A null row, or a row without a gift, leaves the layout untouched and sets no click
        // listener in this call.
        if(pData != null && pData.aSNItemGift != null)
        {
            mGiftItemLayout.setItemData(pData.aSNItemGift.mS3Key_Gift_ThumbnailImage.mCloudFrontUrl, pData.aSNItemGift.mItemName, pData.aSNItemGift.mItemPriceCoin);

            // The listener closes over pData, so the dialog and the request use the row data bound
            // at this call.
            mGiftItemLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    final PostingSendGiftLayout lContentLayout = new PostingSendGiftLayout(getMLActivity());
                    // The dialog layout gets the user's coin balance along with the gift's image,
                    // name, price and convert point.
                    lContentLayout.setItemDate(pData.aCurrentCoin, pData.aSNItemGift.mS3Key_Gift_ThumbnailImage.mCloudFrontUrl, pData.aSNItemGift.mItemName, pData.aSNItemGift.mItemPriceCoin, pData.aSNItemGift.mConvertPoint);

                    new DialogBasic2(getMLContent())
                            .setTitle(null)
                            .setConfirmText(LSA2.Detail.Posting34.get())
                            .setContentView(lContentLayout)
                            .setOnSubmitListener(new OnDialogResultListener<DialogBasic2>()
                            {
                                @Override
                                public void onDialogResult(final DialogBasic2 pDialog)
                                {
                                    // Cost is price times count. At 30 coins each, a count of 3
                                    // costs 90, so with 80 coins the check below returns and
                                    // nothing is sent.
                                    int lBuyGiftCount = lContentLayout.getItemCount();

                                    // Not enough coins for the selected amount
                                    if(pData.aSNItemGift.mItemPriceCoin * lBuyGiftCount > pData.aCurrentCoin)
                                    {
                                        return;
                                    }

                                    // A count of zero or less sends no request.
                                    if(lBuyGiftCount > 0)
                                    {
                                        final DialogPageLoading lLoading = new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
                                        lLoading.show();

                                        // The request names the posting, the count read from the
                                        // layout and the gift's item UUID.
                                        JMM_UserPosting_Gift lMessage = new JMM_UserPosting_Gift();
                                        lMessage.Call_UserPostingUUID = pData.aPostingUUID;
                                        lMessage.Call_ItemCount = lContentLayout.getItemCount();
                                        lMessage.Call_ItemUUID = pData.aSNItemGift.mItemUUID;
                                        Tool_App.createSender(lMessage).setResultListener(new OnJMMResultListener<JMM_UserPosting_Gift>()
                                        {
                                            @Override
                                            public void onResult(JMM_UserPosting_Gift pJMMResult)
                                            {
                                                // Result code 0 counts as success, and only then are
                                                // the purchase dialog dismissed and the extras
                                                // attached. Any other code sets RESULT_CANCELED with
                                                // no extras.
                                                if(pJMMResult.Reply_ZZ_ResultCode == 0)
                                                {
                                                    pDialog.dismiss();
                                                    Intent lResultData = new Intent();
                                                    lResultData.putExtra(POSTING_GIFT_ITEM_UUID_VALUE_KEY, pData.aSNItemGift.mItemUUID);
                                                    lResultData.putExtra(POSTING_GIFT_ITEM_IMAGE_URL_VALUE_KEY, pData.aSNItemGift.mS3Key_Gift_ThumbnailImage.mCloudFrontUrl);
                                                    lResultData.putExtra(POSTING_GIFT_ITEM_COUNT_VALUE_KEY, lContentLayout.getItemCount());
                                                    getMLActivity().setResult(Activity.RESULT_OK, lResultData);
                                                }else
                                                    getMLActivity().setResult(Activity.RESULT_CANCELED);

                                                // Runs on both outcomes: the loading dialog closes
                                                // and the hosting activity finishes, so its caller
                                                // receives the result set just above.
                                                lLoading.dismiss();
                                                getMLActivity().finish();
                                            }
                                        }).start();
                                    }
                                }
                            }).show();
                }
            });
        }
    }

    /**
     * Row data: the posting that receives the gift, the user's coin balance used for the
     * affordability check, and the gift on offer. The no-argument constructor leaves the gift
     * null, which setData treats as nothing to show.
     */
    public static class ListViewItem_GiftData extends JMStructure
    {
        public long aPostingUUID = 0;
        public int aCurrentCoin = 0;
        public SNItemGift aSNItemGift = null;

        public ListViewItem_GiftData() {}
        public ListViewItem_GiftData(long pPostingUUID, int pCurrentCoin, SNItemGift pData) { aPostingUUID = pPostingUUID; aCurrentCoin = pCurrentCoin; aSNItemGift = pData; }
    }
}
