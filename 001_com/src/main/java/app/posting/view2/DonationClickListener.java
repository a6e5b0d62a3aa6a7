/*
 * Forwards a donation-area click to the layout's donationClickListener, read at click time so it
 * may be set later; a null listener ignores the click.
 */
package app.posting.view2;

import android.view.View;

public class DonationClickListener implements View.OnClickListener {
    public final PostingActionLayout postingActionLayout;

    public DonationClickListener(PostingActionLayout postingActionLayout) {
        this.postingActionLayout = postingActionLayout;
    }

    @Override
    public void onClick(View v) {
        if (postingActionLayout.donationClickListener != null)
           postingActionLayout.donationClickListener.onClick(v);
    }
}
