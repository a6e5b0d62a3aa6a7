/*
 * Forwards taps on the supporter photo area to whatever donator listener the counting view holds
 * at tap time, and does nothing while that listener is null.
 */
package app.posting.view2;

import android.view.View;

public class DonatorClickRelay implements View.OnClickListener {
    public final PostingCountingView countingView;

    public DonatorClickRelay(PostingCountingView countingView) {
        this.countingView = countingView;
    }

    @Override
    public void onClick(View view) {
        if (countingView.donatorClickListener != null) {
            countingView.donatorClickListener.onClick(view);
        }
    }
}
