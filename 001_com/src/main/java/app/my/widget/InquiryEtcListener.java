/*
 * List option that switches the inquiry to the Etc type, shows the matching label, and closes the
 * type list.
 */
package app.my.widget;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.GNB05_My.view.Setting1Inquiry;
import com.cyrerio.everysing.server.dbstr_enum.E_InquiryType;

public class InquiryEtcListener implements View.OnClickListener {

    //  Instance
    public final Setting1Inquiry inquiry;
    public final DialogList dialog;

    public InquiryEtcListener(Setting1Inquiry inquiry, DialogList dialog) {
        this.inquiry = inquiry;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        inquiry.kindsText.setText(LSA2.My.Setting93_2.get());
        // Replaces any earlier selection; submission sends whatever type is stored last.
        inquiry.inquiryType = E_InquiryType.Etc;
        dialog.dismiss();
    }
}
