/*
 * Marker type that only keeps a talk item view; the class body declares no methods.
 */
package app.town.feed;

import app.club.ui.callback.ClubEventMarker;

public class ExpandableCommentListener implements ClubEventMarker {

    public final ClubTalkItemView holder;

    public ExpandableCommentListener(ClubTalkItemView holder) {
        this.holder = holder;
    }
}
