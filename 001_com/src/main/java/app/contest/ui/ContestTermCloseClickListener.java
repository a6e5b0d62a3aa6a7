/*
 * Closes the contest terms screen on tap. It returns RESULT_OK with a result extra of false, then
 * finishes the activity that hosts the termView's content.
 */
package app.contest.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sm1.EverySing.GNB06_Contest.view.ContestTermView;

public class ContestTermCloseClickListener implements View.OnClickListener {

        // Final
        public final ContestTermView termView;

        public ContestTermCloseClickListener( ContestTermView termView ) {
            this.termView = termView;
        }

        @Override
        public void onClick( View view ) {
            Intent intent = new Intent();
            intent.putExtra( "result", false );
            // RESULT_OK is sent even on close, so callers tell closing from agreeing only by the
            // result extra.
            termView.getMLContent().getMLActivity().setResult( Activity.RESULT_OK, intent );
            termView.getMLContent().getMLActivity().finish();
        }

    }
