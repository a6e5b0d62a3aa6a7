package app.now.data;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNMagazine;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * Shared holder for main screen lists. sInstance is volatile so a write is visible across threads.
 */
public class NowMainDataCache {
    public static volatile NowMainDataCache sInstance;
    public MLContent_Loading loading = null;

    public JMVector<SNUser> users;
    /**
     * Only songs starts non-null. users, magazines and userPostings stay null until assigned.
     */
    public JMVector<SNSong> songs = new JMVector<>();
    public JMVector<SNMagazine> magazines;
    public JMVector<SNUserPosting> userPostings;

    public JMM_Song_Get_List songListMessage = null;

    public NowMainDataCache(MLContent_Loading loading) {
        this.loading = loading;
    }
}
