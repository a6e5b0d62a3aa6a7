/*
 * Click listener of one audition row. On click it compares the current time with the audition's
 * end time and pushes one of two screens onto the ContentStack.
 */
package app.my.listener2;

import android.view.View;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.GNB05_My.MyAuditionApply;
import com.sm1.EverySing.GNB05_My.MyAuditionApplyExpire;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyAudition;
import com.cyrerio.everysing.server.structure.SNAudition;

import app.core.ContentStack;

/**
 * Opens an audition from the list: the apply screen while it runs, the closed notice once it has ended.
 */
public class AuditionClickListener implements View.OnClickListener {
    public final ListViewItemMyAudition row;
    public final ListViewItemMyAudition.ListViewItem_Audition_Data data;

    public AuditionClickListener(ListViewItemMyAudition row, ListViewItemMyAudition.ListViewItem_Audition_Data data) {
        this.row = row;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        SNAudition audition = data.aAudition;
        // Both sides are compared as plain long values, and only a strictly earlier current time
        // counts as running. For example, with an end of 1000, a current time of 999 opens
        // MyAuditionApply and a current time of 1000 opens MyAuditionApplyExpire.
        if (JMDate.getCurrentTime() < audition.mDateTime_End.getTime())
            ContentStack.openContent(new MyAuditionApply(audition));
        else
            ContentStack.openContent(new MyAuditionApplyExpire(audition));
    }
}
