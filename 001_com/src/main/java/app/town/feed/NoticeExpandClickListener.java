/*
 * Expands a clamped notice: it hides the "more" link and raises the line limit to 100 lines, so a
 * longer notice stays cut at 100.
 */
package app.town.feed;

import android.view.View;

public class NoticeExpandClickListener implements View.OnClickListener
{
    public final ClubTalkNoticeLayout notice;

    public NoticeExpandClickListener(ClubTalkNoticeLayout notice) {
        this.notice = notice;
    }

    @Override
    public void onClick(View v)
    {
        notice.moreText.setVisibility(View.GONE);
        this.notice.contentText.setMaxLines(100);
        this.notice.contentText.requestFocus();
    }
}
