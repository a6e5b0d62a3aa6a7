package app.contest.ui;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

/**
 * Keeps the apply view for the flow layout's tag callbacks.
 */
public class TagSelectListener implements TagFlowLayout.OnSelectListener {
    public final ContestApplyView host;

    public TagSelectListener(ContestApplyView view) {
        host = view;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // Consumed and reset by the tag click listener; stays false when the adapter refused the selection.
        host.selectionChanged = true;
    }
}
