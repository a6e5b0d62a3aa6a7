/*
 * Links a terms view, which shows SNContestTerms entries and a boolean agreement outcome, with a
 * presenter that loads terms and submits agreement, both keyed by a contest UUID.
 */
package com.sm1.EverySing.GNB06_Contest.contract;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNContestTerms;

public interface ContestTermContract {

    interface ContestTermView {
        void setContestTerms(JMVector<SNContestTerms> contestTerms);
        void setContestAgreeResult(boolean isSuccess);
    }

    interface ContestTermPresenter {
        void getContestTermsList(long contestUUID);
        void setContestTermsAgree(long contestUUID, JMVector<SNContestTerms> ContestTerms);
    }
}
