// Check listener of the audition form's YouTube terms box: checking it shows the YouTube notice in a one-button dialog.
package app.my.widget;

import android.view.View;

import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.lib.Tool_App;

public class YoutubeCheckNoticeListener implements View.OnClickListener {
    public final MyAuditionApplyLayout applyLayout;

    public YoutubeCheckNoticeListener(MyAuditionApplyLayout applyLayout) {
        this.applyLayout = applyLayout;
    }

    @Override
    public void onClick(View v) {
        // Only checking shows the notice; unchecking shows nothing.
        if (applyLayout.youtubeCheckBox.isCheckBoxCheck()) {
            DialogBasic dialog = new DialogBasic(Tool_App.getCurrentMLContent());
            dialog.setContentType(DialogBasic.ContentType.TEXT);
            dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
            dialog.titleView.setText(LSA2.My.Audition10.get());
            dialog.contentTextView.setText(LSA2.My.Audition12.get());
            dialog.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
                @Override
                public void onDialogResult(DialogBasic pDialogBasic) {
                    // The button only closes the dialog; the box stays checked.
                    pDialogBasic.dismiss();
                }
            });
            dialog.show();
        }
    }
}
