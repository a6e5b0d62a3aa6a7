/*
 * Each click passes the held Setting1Inquiry to the static Setting1Inquiry.showKindsDialog. The
 * listener keeps no other state.
 */
package app.my.widget;

import android.view.View;

import com.sm1.EverySing.GNB05_My.view.Setting1Inquiry;

public class InquirySubmitClickListener implements View.OnClickListener {
    public final Setting1Inquiry inquiry;

    public InquirySubmitClickListener(Setting1Inquiry inquiry) {
        this.inquiry = inquiry;
    }

    @Override
    public void onClick(View view) {
        Setting1Inquiry.showKindsDialog(inquiry);
    }
}
