/*
 * Handles a tap on the inquiry-type option in a DialogList that picks E_InquiryType.Advertisement.
 * It writes the text from LSA2.My.Setting93_1 into the Setting1Inquiry's kindsText, stores the
 * type in its inquiryType field, then closes the dialog.
 */
package app.my.widget;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.GNB05_My.view.Setting1Inquiry;
import com.cyrerio.everysing.server.dbstr_enum.E_InquiryType;

public class InquiryAdvertisementClickListener implements View.OnClickListener {
    public final Setting1Inquiry inquiry;
    public final DialogList dialog;
    public InquiryAdvertisementClickListener(Setting1Inquiry inquiry, DialogList dialog) {
        this.inquiry = inquiry;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        inquiry.kindsText.setText(LSA2.My.Setting93_1.get());
        inquiry.inquiryType = E_InquiryType.Advertisement;
        // The label and the type are both set on the inquiry screen before the list closes, so
        // they always change together.
        dialog.dismiss();
    }
}
