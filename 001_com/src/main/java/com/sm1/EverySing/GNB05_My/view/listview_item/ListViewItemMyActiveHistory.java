/*
 * Binds one row of the user's town-action history. setData takes the SNUser_TownAction from
 * ListViewItem_ActiveHistory_Data and formats its time. It loads the posting image with a
 * placeholder and renders the message as HTML. It then makes the whole row clickable through a
 * listener bound to this row and the data. createView must run first so that contentView exists. A
 * null action returns before any view is touched.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.text.Html;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNUser_TownAction;

import app.my.listener2.ActiveHistoryClickListener;
import app.my.widget.MyActiveHistoryItemView;

public class ListViewItemMyActiveHistory extends CMListItemViewParent
{
    public MyActiveHistoryItemView contentView = null;

    //------------------------------------------------------------------------------------------------------------------
    public ListViewItemMyActiveHistory()
    {
    }

    @Override
    public void createView()
    {
        setView(new FrameLayout(getMLActivity()));
        contentView = new MyActiveHistoryItemView(getMLActivity());
        ((FrameLayout) getView()).addView(contentView);
    }

    @Override
    public Class<ListViewItem_ActiveHistory_Data> getDataClass()
    {
        return ListViewItem_ActiveHistory_Data.class;
    }

    @Override
    public void setData(Object data)
    {
        ListViewItem_ActiveHistory_Data aData = (ListViewItem_ActiveHistory_Data)data;

        if (aData.aUserHistory == null)
            return;

        String aFormatDate = null;
        // The cutoff is one week before now, in milliseconds: 1000*60*60*24*7 = 604,800,000, which
        // fits in an int before being widened for the long subtraction.
        long aBeforeTime = JMDate.getCurrentTime() - (1000 * 60 * 60 * 24 * 7);

        // older than a week: full date, otherwise relative time
        if (aData.aUserHistory.mDateTime_TownAction.getTime() < aBeforeTime)
        {
            aFormatDate = aData.aUserHistory.mDateTime_TownAction.toStringForDateTime();
        } else
        {
            aFormatDate = aData.aUserHistory.mDateTime_TownAction.formatBefore();
        }

        // The posting-image key must be non-null; only the URL inside it may be null.
        String aImageUrl = aData.aUserHistory.mS3Key_PostingImage.mCloudFrontUrl;
        String aMessage = aData.aUserHistory.mMessage;
        ActiveHistoryClickListener aListener = new ActiveHistoryClickListener(this, aData);

        if (aImageUrl != null)
        {
            int aSize = (int) contentView.getContext().getResources().getDimension(R.dimen.my_active_history_item_width_height);
            // Loads at a square size taken from one dimension resource, passing a default drawable
            // as the placeholder.
            Manager_Glide.getInstance().loadUrlSizedWithPlaceholder(contentView.imageView, aImageUrl, aSize, aSize, R.drawable.img_default_town_honor_duet);
        }
        if (aMessage != null)
        {
            // Html.fromHtml parses the message as markup, so tags become styling and entities are
            // decoded instead of being shown literally.
            contentView.textView.setText(Html.fromHtml(aMessage));
        }
        if (aFormatDate != null)
        {
            contentView.timeView.setText(aFormatDate);
        }
        contentView.rootView.setOnClickListener(aListener);
    }

    /**
     * Wrapper handed to setData; a null aUserHistory makes the row skip binding entirely.
     */
    public static class ListViewItem_ActiveHistory_Data
    {
        public SNUser_TownAction aUserHistory = null;
        public ListViewItem_ActiveHistory_Data(SNUser_TownAction history)
        {
            aUserHistory = history;
        }

        public ListViewItem_ActiveHistory_Data()
        {
            ;
        }
    }
}
