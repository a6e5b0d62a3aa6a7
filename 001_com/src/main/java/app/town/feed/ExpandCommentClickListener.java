/*
 * Handles a tap on "more" in a talk item: it hides the more text, raises the comment's line limit
 * to 100 and requests a new layout.
 */
package app.town.feed;

import android.view.View;

public class ExpandCommentClickListener implements View.OnClickListener {

    public final ClubTalkItemView holder;

    public ExpandCommentClickListener(ClubTalkItemView holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.moreText.setVisibility(View.GONE);
        holder.commentText.setMaxLines(100);
        holder.commentText.requestLayout();
    }
}
