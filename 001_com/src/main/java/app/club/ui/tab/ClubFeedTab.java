/*
 * Feed tabs, each pairing a numeric id with a localized title that is read once when the enum
 * initializes.
 */
package app.club.ui.tab;

import com.sm1.EverySing.Common.LSA2;

public enum ClubFeedTab {
    CLUB(0, LSA2.Town.Feed3.get()),
    TODAY(1, LSA2.Town.Feed4.get()),
    WEEKLY_HOT(2, LSA2.Town.Feed5.get()),
    MONTHLY_HOT(3, LSA2.Town.Feed6.get()),
    HALL_OF_FAME(4, LSA2.Town.Feed7.get()),
    /**
     * FEED's id is 100, outside the 0 to 4 run used by the other tabs.
     */
    FEED(100, LSA2.Town.Feed2.get());

    public int id;
    public String title;
    ClubFeedTab(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
