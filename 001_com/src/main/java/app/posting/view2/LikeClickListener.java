/*
 * Forwards a like-area click to the layout's likeClickListener as read at click time; a null
 * listener ignores it.
 */
package app.posting.view2;

import android.view.View;

public class LikeClickListener implements View.OnClickListener {
    public final PostingActionLayout layout;

    public LikeClickListener(PostingActionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.likeClickListener != null)
            layout.likeClickListener.onClick(v);
    }
}
