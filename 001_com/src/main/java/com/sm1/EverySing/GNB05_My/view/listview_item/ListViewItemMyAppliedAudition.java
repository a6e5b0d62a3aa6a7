/*
 * Binds one applied-audition row. setData copies the audition name and the song name from
 * SNUser_Audition_Applied into an AppliedAuditionListItem. It then sets a click listener bound to
 * this row and the data. A null data object, or a null applied entry, returns without touching the
 * view.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.SNUser_Audition_Applied;

import app.my.state.AuditionState;
import app.my.listener2.AppliedAuditionClickListener;
import app.my.widget.AppliedAuditionListItem;

public class ListViewItemMyAppliedAudition extends CMListItemViewParent
{
    public AppliedAuditionListItem contentView = null;
    /**
     * Set only by the one-argument constructor; it stays null when the no-argument constructor is
     * used.
     */
    public AuditionState aPresenter = null;

    //------------------------------------------------------------------------------------------------------------------
    public ListViewItemMyAppliedAudition()
    {
    }
    public ListViewItemMyAppliedAudition(AuditionState presenter)
    {
        aPresenter = presenter;
    }

    @Override
    public void createView()
    {
        setView(new FrameLayout(getMLActivity()));
        contentView = new AppliedAuditionListItem(getMLActivity());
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

        if (aData.aAuditionApplied == null)
            return;

        contentView.setTitleText(aData.aAuditionApplied.mAuditionName);
        // mSong must be non-null here, because only the applied entry itself is checked above.
        contentView.setSongTitleText(aData.aAuditionApplied.mSong.mSongName);
        // A new listener is created on each bind, so it always refers to the data currently shown.
        contentView.setOnClickListener(new AppliedAuditionClickListener(this, aData));
    }

    public static class ListViewItem_Audition_Data extends JMStructure
    {
        public SNUser_Audition_Applied aAuditionApplied = null;
        public ListViewItem_Audition_Data() { ; }

        public ListViewItem_Audition_Data(SNUser_Audition_Applied aAuditionApplied)
        {
            this.aAuditionApplied = aAuditionApplied;
        }
    }
}
