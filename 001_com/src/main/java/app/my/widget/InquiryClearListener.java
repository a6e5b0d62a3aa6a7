/*
 * Confirm action that empties the inquiry content field and closes the dialog.
 */
package app.my.widget;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.view.Setting1Inquiry;

public class InquiryClearListener implements View.OnClickListener {

    //  Instance
    public final Setting1Inquiry inquiry;
    public final DialogBasic dialog;

    public InquiryClearListener(Setting1Inquiry inquiry, DialogBasic dialog) {
        this.inquiry = inquiry;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty content field blocks submission until new text is entered.
        inquiry.contentInput.setText("");
        dialog.dismiss();
    }
}
