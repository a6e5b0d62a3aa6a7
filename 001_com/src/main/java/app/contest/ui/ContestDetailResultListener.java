/*
 * Waits for one activity result on behalf of the contest detail activity, and after a successful
 * result for request code 1 opens the entry popup.
 */
package app.contest.ui;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;

public class ContestDetailResultListener implements PreferenceManager.OnActivityResultListener {
    public final ContestDetailActivity activity;

    public ContestDetailResultListener(ContestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unregisters itself before checking the codes, so it handles at most one result whatever
        // the outcome.
        activity.getMLActivity().removeOnActivityResultListener(this);
        // The entry popup is shown only for request code 1 with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            ContestDetailActivity.showEntryPopupFor(activity);
        }
        // Returning false reports the request as not handled here.
        return false;
    }
}
