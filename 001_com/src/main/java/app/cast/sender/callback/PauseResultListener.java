/*
 * Result callback for a pause request on the owning CastSession: a failed status is reported
 * through showError with the pause-failure message and its status code, and success does nothing.
 */
package app.cast.sender.callback;

import com.sm1.EverySing.R;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public class PauseResultListener implements ResultCallback<Result> {
    public final CastSession owner;
    public PauseResultListener(CastSession session) {
        owner = session;
    }

    @Override
    public void onResult(Result result) {
        if (!result.getStatus().isSuccess()) {
            owner.showError(R.string.ccl_failed_to_pause, result.getStatus().getStatusCode());
        }
    }
}
