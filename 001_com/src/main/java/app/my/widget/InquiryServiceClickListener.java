/*
 * Handles a tap on the inquiry-type option in a DialogList that picks E_InquiryType.Service. It
 * puts the text from LSA2.My.Setting91 into the Setting1Inquiry's kindsText, stores the type in
 * inquiryType, then dismisses the dialog.
 */
package app.my.widget;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.GNB05_My.view.Setting1Inquiry;
import com.cyrerio.everysing.server.dbstr_enum.E_InquiryType;

public class InquiryServiceClickListener implements View.OnClickListener {
    public final Setting1Inquiry inquiry;
    public final DialogList dialog;
    public InquiryServiceClickListener(Setting1Inquiry inquiry, DialogList dialog) {
        this.inquiry = inquiry;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        inquiry.kindsText.setText(LSA2.My.Setting91.get());
        inquiry.inquiryType = E_InquiryType.Service;
        // Dismissing last means the dialog closes only after both fields of the inquiry screen
        // have been updated.
        dialog.dismiss();
    }
}
