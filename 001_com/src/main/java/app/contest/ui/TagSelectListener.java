package app.contest.ui;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Keeps the apply view for the flow layout's tag callbacks.
 */
public class TagSelectListener implements TagFlowLayout.b {
    public final ContestApplyView host;

    public TagSelectListener(ContestApplyView view) {
        host = view;
    }
}
