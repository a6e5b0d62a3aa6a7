package app.sing.callback;

import com.sm1.EverySing.GNB00_Singing.SingMixingStudioParent;

import app.filter.listener.FilterCallback;

/**
 * Holds the mixing studio for a FilterCallback, and overrides none of the interface's methods.
 */
public class SingResultsPlayListener implements FilterCallback {
    public final SingMixingStudioParent studio;

    public SingResultsPlayListener(SingMixingStudioParent studio) {
        this.studio = studio;
    }
}
