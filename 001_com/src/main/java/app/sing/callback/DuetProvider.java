package app.sing.callback;

import com.cyrerio.everysing.server.structure.SNDuet;

/**
 * Gives callers access to an SNDuet through a single getter.
 */
public interface DuetProvider {
    SNDuet getDuet();
}
