/*
 * Forwards taps on the supporter count area to the counting view's current donator listener, the
 * same target the photo relay uses; a null listener means the tap is ignored.
 */
package app.posting.view2;

import android.view.View;

public class DonatorCountClickRelay implements View.OnClickListener {
    public final PostingCountingView countingView;

    public DonatorCountClickRelay(PostingCountingView countingView) {
        this.countingView = countingView;
    }

    @Override
    public void onClick(View view) {
        if (countingView.donatorClickListener != null) {
            countingView.donatorClickListener.onClick(view);
        }
    }
}
