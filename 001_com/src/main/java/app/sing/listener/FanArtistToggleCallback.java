/*
 * Completion handler for adding or removing the fan mark on an artist. It posts an app-wide
 * artist-fan refresh, then updates the artist screen's fan count text, the selected state and the
 * icon, and finally logs an add or delete event with the artist UUID.
 */
package app.sing.listener;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB03_Sing.SingCategoryArtistSongList;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;

public class FanArtistToggleCallback extends LoadingCallback {
    public final SingCategoryArtistSongList list;
    public final boolean adding;
    public FanArtistToggleCallback(SingCategoryArtistSongList list, boolean adding) {
        this.list = list;
        this.adding = adding;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading aLoadingProgressView) {
        // Posted before the local UI update. Other screens are told about the change whatever
        // value success has.
        Tool_App.postRefreshContents(Tool_App.RefreshContents_ArtistFanChanged);

        if(adding) {
            // The text is built from favoriteCount + 1 before the field is incremented, so the
            // label and the field agree. For example, a count of 10 shows 11 and then stores 11.
            list.fanCountText.setText(LSA2.Sing.Artist1.get(Tool_App.formatCountShort(list.favoriteCount + 1)));
            list.fanLayout.setSelected(true);
            list.fanImage.setImageResource(R.drawable.ic_fan_sel);
            list.favoriteCount++;
        } else {
            // Mirror of the add branch: a count of 10 shows 9 and then stores 9. Nothing here
            // stops the count from going below zero.
            list.fanCountText.setText(LSA2.Sing.Artist1.get(Tool_App.formatCountShort(list.favoriteCount-1)));
            list.fanLayout.setSelected(false);
            list.fanImage.setImageResource(R.drawable.ic_fan_nor);
            list.favoriteCount--;
        }
        AnalyticsEvents.logEventWithParam(adding ? "fan_artist_add" : "fan_artist_delete", Long.toString(list.aSNArtist.mArtistUUID.mUUID));
    }
}
