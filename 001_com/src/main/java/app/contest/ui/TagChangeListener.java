/*
 * Tag click handler for the apply view's tag list that works with TagSelectListener through the
 * host's selectionChanged flag; it relies on the select callback running before this one for the
 * same click.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.LSA2;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TagChangeListener implements TagFlowLayout.OnTagClickListener {
    public final ContestApplyView host;

    public TagChangeListener(ContestApplyView view) {
        host = view;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // A tag click without a selection change means the selection limit was reached
        if (!host.selectionChanged) {
            Tool_App.toast(LSA2.Contest.Apply39.get());
        }
        // Reset on every click so the next click starts from false.
        host.selectionChanged = false;
        return false;
    }
}
