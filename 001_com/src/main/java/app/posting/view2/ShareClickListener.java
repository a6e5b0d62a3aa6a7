/*
 * Forwards a share-area click to the layout's shareClickListener as read at click time; a null
 * listener ignores it.
 */
package app.posting.view2;

import android.view.View;

public class ShareClickListener implements View.OnClickListener {
    public final PostingActionLayout layout;

    public ShareClickListener(PostingActionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.shareClickListener != null)
            layout.shareClickListener.onClick(v);
    }
}
