/*
 * Forwards a click on layout2BtnLike to the same likeClickListener the like area uses, read at
 * click time; ignored when null.
 */
package app.posting.view2;

import android.view.View;

public class LikeTextClickListener implements View.OnClickListener {
    public final PostingActionLayout layout;

    public LikeTextClickListener(PostingActionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.likeClickListener != null)
            layout.likeClickListener.onClick(v);
    }
}
