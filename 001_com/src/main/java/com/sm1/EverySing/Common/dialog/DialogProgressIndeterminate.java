/*
 * Builds a blocking wait dialog on top of DialogBlank: a large, endlessly spinning progress bar
 * centred in the dialog root. All setup happens in the constructor, and no method here closes the
 * dialog.
 */
package com.sm1.EverySing.Common.dialog;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.lib.Tool_App;

public class DialogProgressIndeterminate extends DialogBlank {
    // Constructor ====================================================================================================
    public DialogProgressIndeterminate(MLContent arg_Parent) {
        super(arg_Parent);

        getRoot().setGravity(Gravity.CENTER);

        // With cancel disabled, the back key and outside taps do not dismiss it, so the code that
        // shows it must also close it.
        getDialog().setCancelable(false);

        // The third argument selects the platform's large progress style, and indeterminate mode
        // makes it spin without a progress value.
        mPB_ProgressBar = new ProgressBar(getMLActivity(), null, android.R.attr.progressBarStyleLarge);
        mPB_ProgressBar.setIndeterminate(true);
        LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins are given in dp (10 left and right, 3 top, 7 bottom) and converted to pixels
        // so that spacing matches across screen densities.
        localLayoutParams2.setMargins(Tool_App.getPixelFromDP(10.0F), Tool_App.getPixelFromDP(3.0F), Tool_App.getPixelFromDP(10.0F), Tool_App.getPixelFromDP(7.0F));
        getRoot().addView(mPB_ProgressBar, localLayoutParams2);
    }
    // ================================================================================================ Constructor ====

    // Member Variables ===============================================================================================
    private ProgressBar mPB_ProgressBar;
    // =============================================================================================== Member Variables ====
}
