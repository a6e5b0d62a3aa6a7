/*
 * Handles the Song inquiry choice. The click writes that kind's label into the Setting1Inquiry
 * kinds text, stores E_InquiryType.Song as inquiryType, and dismisses the given DialogList.
 */
package app.my.widget;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.GNB05_My.view.Setting1Inquiry;
import com.cyrerio.everysing.server.dbstr_enum.E_InquiryType;

public class InquirySongClickListener implements View.OnClickListener
{
    public final DialogList dialog;
    public final Setting1Inquiry inquiry;

    public InquirySongClickListener( Setting1Inquiry inquiry, DialogList dialog){
        this.inquiry = inquiry;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        inquiry.kindsText.setText(LSA2.My.Setting92.get());
        inquiry.inquiryType = E_InquiryType.Song;
        // Dismissed once the label and type agree.
        dialog.dismiss();
    }
}
