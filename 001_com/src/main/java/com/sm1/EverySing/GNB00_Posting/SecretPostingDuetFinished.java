/*
 * Finished duet posting opened in secret-posting mode: wraps one SNUserPosting and reports isDuet
 * true, so SecretPostingFinishedParent builds its shared solo-and-duet header in duet form.
 * openPosting creates it for E_DuetType.Duet. The no-argument constructor leaves the posting null,
 * and SecretPostingParent.on0Create reads that posting for the title.
 */
package com.sm1.EverySing.GNB00_Posting;

import com.cyrerio.everysing.server.structure.SNUserPosting;

public class SecretPostingDuetFinished extends SecretPostingFinishedParent {
    public SNUserPosting aUserPosting = null;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    public SecretPostingDuetFinished() {

    }

    public SecretPostingDuetFinished(SNUserPosting userPosting) {
        aUserPosting = userPosting;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void on0Create() {
        super.on0Create();
    }

    @Override
    public boolean isDuet() {
        return true;
    }

    @Override
    public SNUserPosting getUserPosting() {
        return aUserPosting;
    }
}
