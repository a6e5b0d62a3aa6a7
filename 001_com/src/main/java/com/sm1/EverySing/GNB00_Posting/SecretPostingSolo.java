/*
 * Finished solo posting in secret-posting mode: stores one SNUserPosting and reports isDuet false,
 * so SecretPostingFinishedParent builds the solo form of its header. openPosting creates it for
 * E_DuetType.Solo. A null posting from the no-argument constructor fails once on0Create reads the
 * song name.
 */
package com.sm1.EverySing.GNB00_Posting;

import com.cyrerio.everysing.server.structure.SNUserPosting;

public class SecretPostingSolo extends SecretPostingFinishedParent {
    public SNUserPosting aUserPosting = null;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    public SecretPostingSolo() {

    }

    public SecretPostingSolo(SNUserPosting userPosting) {
        aUserPosting = userPosting;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void on0Create() {
        super.on0Create();
    }

    @Override
    public boolean isDuet() {
        return false;
    }

    @Override
    public SNUserPosting getUserPosting() {
        return aUserPosting;
    }
}
