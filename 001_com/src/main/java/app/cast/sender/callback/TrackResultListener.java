/*
 * Logs at debug level whether a track-setting request succeeded and, on failure, also logs the
 * status and its code. The CastSession passed to the constructor is not kept.
 */
package app.cast.sender.callback;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import android.util.Log;

import app.util.text.StringUtils;

public class TrackResultListener implements ResultCallback<Result> {
	
	public TrackResultListener(CastSession setTrackResultListener) {
    }

    @Override
    public void onResult(Result result) {
    	
		String resultLog = StringUtils.newBuilderWithString("Setting track result was successful? ").append(result.getStatus().isSuccess()).toString();
		Log.d(CastSession.TAG, resultLog);
		// Failure is not retried or shown to the user; it only adds a second log line.
		if (!result.getStatus().isSuccess()) {
			Log.d(CastSession.TAG, StringUtils.newBuilderWithString("Failed since: ").append(result.getStatus()).append(" and status code:").append(result.getStatus().getStatusCode()).toString());
		}
    }
}
