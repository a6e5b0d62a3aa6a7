package app.posting.callback;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserDonation;

/**
 * Receives a donation list as a total plus the loaded entries, with load start and finish signals.
 */
public interface DonationListener {
    void onDonationsLoaded(int total, JMVector<SNUserDonation> donations);

    void onLoadStart();

    void onLoadFinish();

    // Told once PostingPresenter.loadOriginalPosting has the original posting of a duet.
    void onOriginalPostingLoaded();
}
