package app.contest.ui;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Keeps the apply view for the flow layout's change callback.
 */
public class TagChangeListener implements TagFlowLayout.c {
    public final ContestApplyView host;

    public TagChangeListener(ContestApplyView view) {
        host = view;
    }
}
