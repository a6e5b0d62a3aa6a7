/*
 * Lets a touch anywhere on the posting view dismiss the sponsor tooltip overlay while it is
 * showing.
 */
package app.posting.view;

import android.view.MotionEvent;
import android.view.View;

import com.sm1.EverySing.GNB00_Posting.PostingParent;

public class PostingTouchListener implements View.OnTouchListener {

    private final PostingParent parent;

    public PostingTouchListener(PostingParent parent){
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e){
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.parent.sponsorTooltipOverlay != null && this.parent.sponsorTooltipOverlay.getVisibility() == View.VISIBLE) {
                this.parent.sponsorTooltipOverlay.setVisibility(View.GONE);
                // Returning true consumes the press that closed the tooltip. Every other touch
                // returns false and is handled normally.
                return true;
            }
        }

        return false;
    }
}
