/*
 * Shows a single square thumbnail row. createView sizes an ImageView from one dimension resource,
 * used for both width and height, and adds a bottom margin. setData loads the URL at that same
 * size and attaches the click listener carried in ListViewItem_itemThumbnail_Data. createView must
 * run first, because setData writes into thumbnailImage.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class ListViewItemDetailThumbnail extends CMListItemViewParent
{
    public ImageView thumbnailImage = null;

    @Override
    public void createView()
    {

        setView(new FrameLayout(getMLActivity()));

        thumbnailImage = new ImageView(getMLActivity());
         // getDimension returns pixels as a float, and the int cast truncates them. The same value
         // serves as both width and height, so the image box is square.
         FrameLayout.LayoutParams aParams = new FrameLayout.LayoutParams((int)this.getMLActivity().getResources().getDimension(R.dimen.listview_item_item_thumbnail_imageview_width_height)
                 ,(int)this.getMLActivity().getResources().getDimension(R.dimen.listview_item_item_thumbnail_imageview_width_height));

        aParams.bottomMargin = (int)this.getMLActivity().getResources().getDimension(R.dimen.listview_item_item_thumbnail_imageview_bottom_margin);
        ((FrameLayout) getView()).addView(thumbnailImage,aParams);
    }

    @Override
    public Class<ListViewItem_itemThumbnail_Data> getDataClass()
    {
        return ListViewItem_itemThumbnail_Data.class;
    }

    @Override
    public void setData(Object aData)
    {
        ListViewItem_itemThumbnail_Data aObj = (ListViewItem_itemThumbnail_Data)aData;
        if(aObj != null)
        {
            // With a null URL no load is started, so the image keeps whatever the previous binding
            // put there.
            if (aObj.aThumbnailUrl != null)
            {
                int aSize = (int) this.getMLActivity().getResources().getDimension(R.dimen.listview_item_item_thumbnail_imageview_width_height);
                // Passes the same truncated pixel size used for the layout in createView as both
                // the width and the height.
                Manager_Glide.getInstance().loadUrlSized(thumbnailImage, aObj.aThumbnailUrl, aSize, aSize);
            }

            // A null listener is skipped rather than cleared, so a recycled row keeps any listener
            // it already had.
            if(aObj.aOnClickListener != null)
            {
                thumbnailImage.setOnClickListener(aObj.aOnClickListener);
            }
        }
    }


    public static class ListViewItem_itemThumbnail_Data extends JMStructure
    {
        public String aThumbnailUrl = null;
        public View.OnClickListener aOnClickListener = null;

        public ListViewItem_itemThumbnail_Data() { ; }

        public ListViewItem_itemThumbnail_Data(final String aThumbnailUrl , final View.OnClickListener aOnClickListener)
        {
            this.aThumbnailUrl = aThumbnailUrl;
            this.aOnClickListener = aOnClickListener;
        }
    }
}
