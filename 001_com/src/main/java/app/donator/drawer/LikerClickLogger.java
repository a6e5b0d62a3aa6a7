package app.donator.drawer;

import app.analytics.AnalyticsEvents;

/**
 * Logs taps on supporter rows. Likers log the same event under another name from within the
 * drawer.
 */
public class LikerClickLogger implements DonatorLikeDrawer.LikerClickListener {

    public final DonatorLikeDrawer drawer;

    public LikerClickLogger(DonatorLikeDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onLikerClick(long supporterId, int position) {

        // GA - string(마이팬=like_user, 서포터=supporter_user), string(페이지의 userUUID), string(팬/서포터 userUUID), int(팬 배열 index + 1), int(내 페이지 = 1, 타 유저의 페이지 = 0)
        AnalyticsEvents.logPostingMyfansEvent("posting_myfans_supporter_user", Long.toString(this.drawer.userId), Long.toString(supporterId), (position + 1), (this.drawer.isMine ? 1 : 0));
    }
}
