/*
 * Tapping a club notice's body opens its detail screen with the notice layout's club presenter,
 * and does nothing while the layout holds no talk.
 */
package app.town.feed;

import android.view.View;

import com.sm1.EverySing.GNB04_Town.ClubTalkDetail;
import app.core.ContentStack;

public class NoticeDetailClickListener implements View.OnClickListener
{
    public final ClubTalkNoticeLayout notice;

    public NoticeDetailClickListener(ClubTalkNoticeLayout notice) {
        this.notice = notice;
    }

    @Override
    public void onClick(View v)
    {
        if (this.notice.talk != null) {
            ContentStack.openContent(new ClubTalkDetail(this.notice.talk, this.notice.aClubInfoPresenter));
        }
    }
}
