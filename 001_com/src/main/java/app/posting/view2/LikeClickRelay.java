/*
 * Forwards taps on the like count area to the counting view's current like listener, read at tap
 * time; a null listener makes taps do nothing.
 */
package app.posting.view2;

import android.view.View;

public class LikeClickRelay implements View.OnClickListener {
    public final PostingCountingView countingView;

    public LikeClickRelay(PostingCountingView countingView) {
        this.countingView = countingView;
    }

    @Override
    public void onClick(View view) {
        if (countingView.likeClickListener != null) {
            countingView.likeClickListener.onClick(view);
        }
    }
}
