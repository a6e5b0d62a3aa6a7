/*
 * Forwards a duet-area click to the layout's duetClickListener as set at click time; with none
 * set, nothing happens.
 */
package app.posting.view2;

import android.view.View;

public class DuetClickListener implements View.OnClickListener {
    public final PostingActionLayout layout;

    public DuetClickListener(PostingActionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.duetClickListener != null)
            layout.duetClickListener.onClick(v);
    }
}
