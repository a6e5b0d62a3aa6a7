/*
 * Sends a reservation-cancel message to the cast receiver when a booked song's cancel control is
 * clicked. The click reads the item's booked JSON and parses its "mSong" into an SNSong. It adds
 * the type, the re-serialized song and the reserve index to the user info built by CastSongSender,
 * then sends the result as one string.
 */
package app.chromecast.booked;

import android.view.View;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.GNB01_Chromecast.view.listview_item.ListViewItemChromecastBookedSong;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.ChromecastManager;
import app.cast.sender.CastSongSender;

import org.json.JSONObject;

public class BookedSongCancelListener implements View.OnClickListener {

    public final ListViewItemChromecastBookedSong song;

    public BookedSongCancelListener(ListViewItemChromecastBookedSong song) {
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        ChromecastManager manager = ChromecastManager.getInstance();
        JSONObject reserveInfo = song.bookedData;
        CastSongSender castSongSender = manager.castSongSender;
        // Without a cast sender there is nowhere to send the cancel, so the click does nothing.
        if (castSongSender == null) {
            return;
        }
        // Any failure while parsing the song, building the JSON or sending is caught below and
        // only logged, so the click itself never throws.
        try {
            SNSong tempSong = new SNSong();
            tempSong.fromJSON(reserveInfo.optString("mSong", ""));
            String mReserveIDX = reserveInfo.optString("mReserveIDX", "");
            JSONObject tempPlayerObject = castSongSender.normalizeUserInfo(reserveInfo);
            tempPlayerObject.put("type", "reservedCancel");
            tempPlayerObject.put("mSong", tempSong.toJSON());
            tempPlayerObject.put("mReserveIDX", mReserveIDX);
            castSongSender.sendMessage(tempPlayerObject.toString());
        } catch (Throwable t) {
            JMLog.ex(t);
        }
    }
}
