/*
 * Shows an SNItem's score sections as a three-column grid of thumbnails, with a SpriteGridLayout
 * overlay stacked on top of it in the same FrameLayout. Tapping a thumbnail makes the overlay
 * visible and asks it to draw that section's first score file as a sprite at the thumbnail's grid
 * index. Tapping the overlay clears the sprite and hides it again, and dismissing the dialog also
 * clears it. The inherited cancel button is hidden, and submit only dismisses.
 */
package com.sm1.EverySing.GNB05_My.dialog;

import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import app.my.widget.SpriteGridLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasicEmpty;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLGridListView;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemDetailThumbnail;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNItemScore;
import com.cyrerio.everysing.server.structure.SNItemScoreSection;

public class DialogMyScorePreview extends DialogBasicEmpty
{
    /**
     * This is assigned near the end of the constructor, after the click listeners that read it are
     * created. Those listeners only read it when clicked, and by then it is set.
     */
    public SpriteGridLayout previewView = null;
    public DialogMyScorePreview(MLContent content, SNItem item)
    {
        super(content);

        String itemName = item.mItemName;
        titleView.setText(itemName);
        // With cancel gone, submit is the only button left, and it just closes the dialog.
        cancelButton.setVisibility(View.GONE);
        this.setOnSubmitListener(new OnDialogResultListener()
        {
            @Override
            public void onDialogResult(Dialog__Progenitor dialog__Progenitor)
            {
                DialogBasicEmpty dialog = (DialogBasicEmpty) dialog__Progenitor;

                dialog.dismiss();
            }
        });

        // previewView is read through the enclosing instance when the dialog is dismissed, not
        // when the listener is created, so it is already assigned by then.
        setOnDismissListener(new OnDialogResultListener()
        {
            public void clearPreview()
            {
                previewView.clearSprite();
            }

            @Override
            public void onDialogResult(Dialog__Progenitor dialog__Progenitor)
            {
                DialogBasicEmpty dialog = (DialogBasicEmpty) dialog__Progenitor;
                clearPreview();
            }
        });

        this.rootLayout.setBackgroundColor(Color.WHITE);
        // The base dialog's content is dropped and its padding zeroed, so the frame built below
        // fills the area edge to edge.
        contentLayout.removeAllViews();
        contentLayout.setPadding(0, 0, 0, 0);

        // Children of a FrameLayout stack in the order they are added, so the overlay added later
        // draws over the grid.
        FrameLayout contentFrame = new FrameLayout(getMLActivity());
        // Set Data into list view
        RectF gridBounds = new RectF(
                (int) getMLActivity().getResources().getDimension(R.dimen.item_shop_my_score_item_thumbnails_layout_left_right_padding),
                (int) getMLActivity().getResources().getDimension(R.dimen.item_shop_my_score_item_thumbnails_layout_top_padding),
                (int) getMLActivity().getResources().getDimension(R.dimen.item_shop_my_score_item_thumbnails_layout_left_right_padding),
                (int) getMLActivity().getResources().getDimension(R.dimen.item_shop_my_score_item_thumbnails_layout_bottom_padding)
        );
        // The column count of 3 must match previewView.columns.
        MLGridListView imageListView = new MLGridListView(getMLContent(), E_ListviewType.NORMAL, E_ListviewRefreshStyle.DEFAULT,
                3,
                getMLActivity().getResources().getDimension(R.dimen.item_shop_my_score_item_thumbnail_grid_gap_padding),
                gridBounds);
        // gridBounds holds left, top, right and bottom padding values rather than coordinates,
        // with left and right read from the same dimension. The same object is given to the
        // overlay, so sprite cells line up with the thumbnails.
        contentFrame.addView(imageListView.getView());
        // A thumbnail item is added before any data is added.
        imageListView.addCMListItem(new ListViewItemDetailThumbnail());

        // With no sections the grid is left empty and unresized, and the duet section is skipped
        // as well, since it is only added inside this block.
        if (item.mList_ItemScoreSections != null && item.mList_ItemScoreSections.size() > 0)
        {
            // item list view
            imageListView.clear();
            // gettingStart and gettingEnd bracket the batch of additions to the list.
            imageListView.gettingStart();
            for (int i = 0; i < item.mList_ItemScoreSections.size(); i++)
            {
                // The copy lets the anonymous listener capture the loop index. Thumbnail i then
                // asks the overlay for sprite cell i, so the sprite appears at the same position
                // as the thumbnail.
                int thisI = i;
                SNItemScoreSection itemSection = item.mList_ItemScoreSections.get(i);
                imageListView.addItem(new ListViewItemDetailThumbnail.ListViewItem_itemThumbnail_Data(itemSection.mS3Key_Thumbnail.mCloudFrontUrl, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        previewView.setVisibility(View.VISIBLE);
                        if (itemSection.mList_ScoreFiles != null && itemSection.mList_ScoreFiles.size() > 0)
                        {
                            // Only the first score file of a section is previewed. A section whose
                            // list is null or empty still shows the overlay, but draws nothing on
                            // it.
                            SNItemScore score = itemSection.mList_ScoreFiles.get(0);
                            previewView.showSprite(thisI, score.mS3Key_Image.mCloudFrontUrl, score.mImageWidth, score.mImageHeight, score.mFrameCount, score.mFrameColumn, score.mFrameRow);
                        }
                    }
                }));
            }
            if (item.mItemScoreSection_Duet != null)
            {
                imageListView.addItem(new ListViewItemDetailThumbnail.ListViewItem_itemThumbnail_Data(item.mItemScoreSection_Duet.mS3Key_Thumbnail.mCloudFrontUrl, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        previewView.setVisibility(View.VISIBLE);
                        if (item.mItemScoreSection_Duet.mList_ScoreFiles != null && item.mItemScoreSection_Duet.mList_ScoreFiles.size() > 0)
                        {
                            SNItemScore score = item.mItemScoreSection_Duet.mList_ScoreFiles.get(0);
                            // The duet thumbnail is added after every regular section, so its
                            // index is the section count. For example, with four sections at
                            // indexes 0 to 3, the duet uses index 4.
                            previewView.showSprite(item.mList_ItemScoreSections.size(), score.mS3Key_Image.mCloudFrontUrl, score.mImageWidth, score.mImageHeight, score.mFrameCount, score.mFrameColumn, score.mFrameRow);
                        }
                    }
                }));
            }
            imageListView.gettingEnd();
            // The grid is sized to fit all of its items, so it shows every row inside a
            // wrap-content parent instead of scrolling.
            imageListView.setListViewHeightBasedOnItems();
        }

        previewView = new SpriteGridLayout(getMLActivity());
        int marginY = (int) getMLActivity().getResources().getDimension(R.dimen.listview_item_item_thumbnail_imageview_bottom_margin);
        int spacingX = (int) getMLActivity().getResources().getDimension(R.dimen.item_shop_my_score_item_thumbnail_grid_gap_padding);
        int marginX = (int) getMLActivity().getResources().getDimension(R.dimen.listview_item_item_thumbnail_imageview_width_height);
        int spacingY = (int) getMLActivity().getResources().getDimension(R.dimen.listview_item_item_thumbnail_imageview_width_height);
        // cellHeight and cellWidth read the same dimension, so each sprite cell is square. marginX
        // and marginY both take the thumbnail image size, and spacingY takes the image's bottom
        // margin.
        int cellHeight = (int) getMLActivity().getResources().getDimension(R.dimen.item_shop_item_detail_preview_item_width_height);
        int cellWidth = (int) getMLActivity().getResources().getDimension(R.dimen.item_shop_item_detail_preview_item_width_height);
        previewView.gridBounds = gridBounds;
        previewView.columns = 3;
        previewView.spacingY = marginY;
        previewView.spacingX = spacingX;
        previewView.marginX = marginX;
        previewView.marginY = spacingY;
        previewView.cellWidth = cellHeight;
        previewView.cellHeight = cellWidth;
        // The overlay starts hidden and only appears when a thumbnail is clicked.
        previewView.setVisibility(View.GONE);
        previewView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                previewView.clearSprite();
                previewView.setVisibility(View.GONE);
            }
        });
        // MATCH_PARENT makes the overlay cover the whole frame, whose height comes from the grid,
        // so any tap on it closes the preview.
        contentFrame.addView(previewView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        contentLayout.addView(contentFrame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }
}
