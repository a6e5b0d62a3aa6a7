/*
 * Holds the Now main screen's users, songs, magazines and postings together with the loading
 * content handed to callbacks. SongPageResult listens for a song-list reply: it stores a
 * successful reply's songs in the cache and then tells the callback whether more pages follow.
 * Only songs starts as an empty list; users, magazines and userPostings are null until assigned.
 */
package app.now.data;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import app.network.callback.LoadingCallback;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNMagazine;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class NowMainDataCache {
    public static volatile NowMainDataCache sInstance;
    public MLContent_Loading loading = null;

    public JMVector<SNUser> users;
    public JMVector<SNSong> songs = new JMVector<>();
    public JMVector<SNMagazine> magazines;
    public JMVector<SNUserPosting> userPostings;

    public JMM_Song_Get_List songListMessage = null;

    public NowMainDataCache(MLContent_Loading loading) {
        this.loading = loading;
    }

    /**
     * A page of songs: on success it replaces songs (the screen adds each page to its list). The
     * callback is told whether more pages follow, also after a failed reply.
     */
    public static class SongPageResult implements OnJMMResultListener {
        public final NowMainDataCache cache;
        public final LoadingCallback callback;

        public SongPageResult(NowMainDataCache cache, LoadingCallback callback) {
            this.cache = cache;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_Song_Get_List reply = (JMM_Song_Get_List) jmm;
            if (reply.isSuccess()) {
                // On a failed reply songs keeps its previous contents.
                cache.songs = reply.Reply_List_Songs;
            }
            // isNoMoreList is negated, so a reply marking the last page passes false. This call
            // runs for failed replies too, so the callback is told every time.
            callback.onComplete(!reply.isNoMoreList(), cache.loading);
        }
    }
}
