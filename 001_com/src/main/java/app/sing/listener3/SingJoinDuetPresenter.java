/*
 * Holder for the posting lists of the join-a-duet screens: the total sing request, the
 * sing-with-star and duet-join list requests, and the postings taken from their replies. It has no
 * logic, so the vectors start empty and are filled by whoever handles the replies.
 */
package app.sing.listener3;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_Sing_Total;
import com.cyrerio.everysing.server.message.JMM_UserPosting_DuetJoin_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserPosting_SingWithStar_Get_List;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class SingJoinDuetPresenter {
    public MLContent_Loading loading = null;

    public JMM_Sing_Total singTotalRequest = null;
    public JMM_UserPosting_SingWithStar_Get_List singWithStarRequest = null;
    public JMM_UserPosting_DuetJoin_Get_List duetJoinRequest = null;

    public JMVector<SNUserPosting> singPostings = new JMVector<>();
    public JMVector<SNUserPosting> singWithStarPostings = new JMVector<>();
    public JMVector<SNUserPosting> duetJoinPostings = new JMVector<>();
    public JMVector<SNUserPosting> otherPostings = new JMVector<>();

    /**
     * Only the loading view is set; request fields stay null until a caller assigns them.
     */
    public SingJoinDuetPresenter(MLContent_Loading loading) {
        this.loading = loading;
    }

}
