/*
 * Runnable that limits an item's comment to three lines and shows its "more" link when the text
 * runs longer, and hides the link otherwise.
 */
package app.town.feed;

import android.view.View;

public class ClubTalkExpandRunnable implements Runnable
{
    public final ClubTalkItemView itemView;

    public ClubTalkExpandRunnable(ClubTalkItemView itemView) {
        this.itemView = itemView;
    }


    @Override
    public void run() {
        // getLineCount reports the last layout, so this check only means something once the text
        // has been laid out.
        if (itemView.commentText.getLineCount() > 3)
        {
            itemView.commentText.setMaxLines(3);
            itemView.moreText.setVisibility(View.VISIBLE);
            return;
        }
        itemView.moreText.setVisibility(View.GONE);
    }
}
