/*
 * Runs the wrapped listener if one is present, then logs "ugcsong_cancel". InstEvalDialog puts it
 * on the left button when it was given a confirm listener but no cancel listener.
 */
package app.singing.eval;

import android.view.View;

import app.analytics.AnalyticsEvents;

public class CancelLoggingFallbackClickListener implements View.OnClickListener {
    public final InstEvalDialog dialog;
    public final View.OnClickListener listener;

    public CancelLoggingFallbackClickListener(InstEvalDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) listener.onClick(view);
        AnalyticsEvents.logEvent("ugcsong_cancel");
    }
}
