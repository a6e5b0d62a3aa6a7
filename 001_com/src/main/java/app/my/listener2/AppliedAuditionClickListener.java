/*
 * Click listener of one row in the applied-audition list. On click it pushes MyAuditionAppliedForm
 * onto the ContentStack, built from the row data.
 */
package app.my.listener2;

import android.view.View;

import com.sm1.EverySing.GNB05_My.MyAuditionAppliedForm;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyAppliedAudition;

import app.core.ContentStack;

/**
 * Opens the form the user sent for one applied audition.
 */
public class AppliedAuditionClickListener implements View.OnClickListener {
    public final ListViewItemMyAppliedAudition row;
    public final ListViewItemMyAppliedAudition.ListViewItem_Audition_Data data;

    public AppliedAuditionClickListener(ListViewItemMyAppliedAudition row, ListViewItemMyAppliedAudition.ListViewItem_Audition_Data data) {
        this.row = row;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The form gets the applied-audition record exactly as the row data holds it. This
        // listener reads nothing else from the row or its data.
        ContentStack.openContent(new MyAuditionAppliedForm(data.aAuditionApplied));
    }
}
