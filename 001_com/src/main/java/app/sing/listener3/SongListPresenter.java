/*
 * Process-wide shared holder for artist, genre and song-list requests and their results, reached
 * through getInstance. The first call creates the single instance with its loading view, and every
 * later caller shares the same vectors, counters and selected artist.
 */
package app.sing.listener3;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_Artist_Get_Information;
import com.cyrerio.everysing.server.message.JMM_Artist_Get_List;
import com.cyrerio.everysing.server.message.JMM_Genre_Get_List;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Artist_Favorites_Add;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTag;

public class SongListPresenter {

    /**
     * Volatile so a thread reading it sees the fully constructed instance once it is set.
     */
    public static volatile SongListPresenter sInstance;


    public JMM_Artist_Get_List artistListRequest = null;
    public JMM_Song_Get_List songListRequest = null;
    public JMM_Genre_Get_List genreListRequest = null;
    public JMM_User_Artist_Favorites_Add favoritesAddRequest = null;
    public JMM_Artist_Get_Information artistInfoRequest = null;

    public JMVector<SNArtist> artists = new JMVector<>();
    public JMVector<SNSong> songs = new JMVector<>();
    public JMVector<SNSong> popularSongs = new JMVector<>();
    public JMVector<SNTag> tags = new JMVector<>();
    public SNArtist selectedArtist = new SNArtist();
    /**
     * Starts at zero and is not changed in this class.
     */
    public int requestCount = 0;

    public MLContent_Loading loading = null;

    public SongListPresenter(MLContent_Loading loading){
        this.loading = loading;
    }

    /**
     * The loading argument is used only by the first call that creates the instance; later calls
     * return the existing one and ignore it. The whole check runs under the class lock, and the
     * inner synchronized block re-enters the lock already held.
     */
    public static SongListPresenter getInstance(MLContent_Loading loading){
        // 인스턴스 중복 생성 막기
        synchronized(SongListPresenter.class){
            if(sInstance == null){
                synchronized(SongListPresenter.class){
                    if(sInstance == null){
                        sInstance = new SongListPresenter(loading);
                    }
                }
            }
            return sInstance;
        }
    }
}
