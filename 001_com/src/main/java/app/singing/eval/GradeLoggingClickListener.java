/*
 * Click listener that runs the wrapped listener, if there is one, and then logs "ugcsong_grade"
 * with the dialog's rating as text and its gradeTag.
 */
package app.singing.eval;

import android.view.View;

import app.analytics.AnalyticsEvents;

public class GradeLoggingClickListener implements View.OnClickListener {
    public final InstEvalDialog dialog;
    public final View.OnClickListener listener;

    public GradeLoggingClickListener(InstEvalDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) listener.onClick(view);
        // rating and gradeTag are read at click time, so the value last passed to setRating is
        // logged. With no setRating call, the double default is logged as "0.0".
        AnalyticsEvents.logEventWithTwoParams(
                "ugcsong_grade",
                String.valueOf(dialog.rating),
                dialog.gradeTag
        );
    }
}
