/*
 * Binds one audition row. setData sets the list image, title and date range from SNAudition. It
 * also flags the audition as running when the current time lies strictly between start and end. It
 * returns early on null data or a null audition, and createView must already have created
 * contentView.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.SNAudition;

import app.my.widget.MyAuditionListItemView;
import app.my.listener2.AuditionClickListener;

public class ListViewItemMyAudition extends CMListItemViewParent
{
    public MyAuditionListItemView contentView = null;

    @Override
    public void createView()
    {
        setView(new FrameLayout(getMLActivity()));
        contentView = new MyAuditionListItemView(getMLActivity());
        ((FrameLayout) getView()).addView(contentView);
    }

    @Override
    public Class<ListViewItem_Audition_Data> getDataClass()
    {
        return ListViewItem_Audition_Data.class;
    }

    @Override
    public void setData(Object data)
    {
        ListViewItem_Audition_Data aData = (ListViewItem_Audition_Data)data;

        if (aData  == null)
            return;

        if (aData.aAudition == null)
            return;

        contentView.setImageView(aData.aAudition.mS3Key_List_Image.mCloudFrontUrl);

        // Running means start < now < end, with strict bounds. For example, with start 100 and end
        // 200 (ms), a time of 150 gives true, but exactly 100 or 200 gives false.
        boolean aIngState = false;
        // getCurrentTime is read twice, so the two comparisons may use slightly different
        // instants.
        if (aData.aAudition.mDateTime_Start.getTime() < JMDate.getCurrentTime() && JMDate.getCurrentTime() < aData.aAudition.mDateTime_End.getTime())
        {
            aIngState = true;
        } else
        {
            aIngState = false;
        }


        contentView.setIngImageView(aIngState);
        contentView.setTitleText(aData.aAudition.mName);


        // end year 2100 or later means no fixed end date
        if (aData.aAudition.mDateTime_End.getYear() >= 2100)
        {
            // Shows the start date, then " ~ ", then a localized label in place of an end date.
            contentView.setDateText(aData.aAudition.mDateTime_Start.toStringForDate() + " ~ " + LSA2.My.Event1_1.get());
        } else
        {
            contentView.setDateText(aData.aAudition.mDateTime_Start.toStringForDate() + " ~ " + aData.aAudition.mDateTime_End.toStringForDate());
        }
        // The listener receives this row and the current data, so each bind replaces the previous
        // row's handler.
        contentView.setOnClickListener(new AuditionClickListener(this, aData));
    }

    public static class ListViewItem_Audition_Data extends JMStructure
    {
        public SNAudition aAudition = null;
        public ListViewItem_Audition_Data() { ; }

        public ListViewItem_Audition_Data(SNAudition aAudition)
        {
            this.aAudition = aAudition;
        }
    }
}
