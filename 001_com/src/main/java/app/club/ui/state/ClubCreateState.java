package app.club.ui.state;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_Club_Check_Create;
import com.cyrerio.everysing.server.message.JMM_Club_Get_List;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNClubBanner;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

/**
 * Mutable state for club creation and the club lists. The constructor resets every flag, counter
 * and page index.
 */
public class ClubCreateState {

    public MLContent_Loading loading = null;
    public boolean isCreating;
    public boolean isChecking;
    public boolean isSubmitted;
    public SNClub club;
    public SNClubJoinRequest joinRequest;

    //==-------------------------------------------------------------==
    // 다음은 클럽 리스트 관련 변수들
    //==-------------------------------------------------------------==
    public int clubCount;
    /**
     * bannerList is never assigned in this class, so it starts null. clubCount is also left at its
     * default of 0.
     */
    public JMVector<SNClub> clubList;
    public JMVector<SNClubBanner> bannerList;

    public int pageIndex;
    public int totalCount;
    public JMM_Club_Get_List getListRequest = null;
    public JMM_Club_Get_List getListRequestPending = null;
    public JMM_Club_Check_Create checkCreateRequest = null;

    public boolean isClubListLoaded;
    /**
     * joinedClubList is created at declaration, while clubList is created in the constructor.
     */
    public JMVector<SNClub> joinedClubList = new JMVector<SNClub>();
    public boolean isJoinedClubLoaded;

    public ClubCreateState(MLContent_Loading loading) {

        this.clubList = new JMVector<SNClub>();
        // isCanceled is declared at the bottom of the class but is reset here along with the other
        // flags.
        this.isCanceled = false;
        this.isChecking = false;
        this.isCreating = false;
        this.isSubmitted = false;
        this.club = new SNClub();
        this.joinRequest = new SNClubJoinRequest();
        this.pageIndex = 0;
        this.totalCount = 0;
        // loading is set to null and then overwritten below, so it always ends up holding the
        // passed argument, even if that is null.
        this.loading = null;
        this.isClubListLoaded = false;
        this.isJoinedClubLoaded = false;

        this.loading = loading;
    }

    public boolean isCanceled;
}
