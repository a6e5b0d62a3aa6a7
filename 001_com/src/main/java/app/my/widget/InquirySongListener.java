/*
 * List option that selects the Song inquiry type, updates the type label, and dismisses the list
 * dialog.
 */
package app.my.widget;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.GNB05_My.view.Setting1Inquiry;
import com.cyrerio.everysing.server.dbstr_enum.E_InquiryType;

public class InquirySongListener implements View.OnClickListener {

    //  Instance
    public final Setting1Inquiry inquiry;
    public final DialogList dialog;

    public InquirySongListener(Setting1Inquiry inquiry, DialogList dialog) {
        this.inquiry = inquiry;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        inquiry.kindsText.setText(LSA2.My.Setting92.get());
        // The type stays on the inquiry screen until another option replaces it.
        inquiry.inquiryType = E_InquiryType.Song;
        dialog.dismiss();
    }
}
