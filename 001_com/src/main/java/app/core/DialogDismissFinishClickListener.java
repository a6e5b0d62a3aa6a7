/*
 * Click handler that dismisses the given dialog first and then finishes the activity returned by
 * the web view screen's getMLActivity().
 */
package app.core;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.lib.CommonWebViewActivity;

public class DialogDismissFinishClickListener implements View.OnClickListener {
    public final CommonWebViewActivity activity;
    public final DialogBasic dialog;

    public DialogDismissFinishClickListener(CommonWebViewActivity activity, DialogBasic dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.getMLActivity().finish();
    }
}
