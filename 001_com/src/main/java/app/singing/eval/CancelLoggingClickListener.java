/*
 * Click listener that runs the wrapped listener, when there is one, and then logs the
 * "ugcsong_cancel" analytics event.
 */
package app.singing.eval;

import android.view.View;

import app.analytics.AnalyticsEvents;

public class CancelLoggingClickListener implements View.OnClickListener {
    public final InstEvalDialog dialog;
    public final View.OnClickListener listener;

    public CancelLoggingClickListener(InstEvalDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The wrapped listener runs first, and the event is logged even when that listener is
        // null.
        if (listener != null) listener.onClick(view);
        AnalyticsEvents.logEvent("ugcsong_cancel");
    }
}
