/*
 * Apply-flow listener that, when the contest apply view finishes, pops the top content from the
 * content stack.
 */
package app.my.listener2;

import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyRecord;
import com.sm1.EverySing.GNB06_Contest.Contest_apply_v;

import app.core.ContentStack;

public class ContestApplyCancelListener implements Contest_apply_v.ContestApplyListener {

    public ContestApplyCancelListener(ListViewItemMyRecord item) {
        super();
    }

    @Override
    public void onFinish() {
        ContentStack.popContent();
    }
}
