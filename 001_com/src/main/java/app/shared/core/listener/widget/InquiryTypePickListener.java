package app.shared.core.listener.widget;

import android.view.View;

import com.sm1.EverySing.GNB05_My.view.Setting1Inquiry;

/**
 * Inquiry-kind field of the customer-centre form: opens the list of inquiry kinds.
 */
public class InquiryTypePickListener implements View.OnClickListener {
    public final Setting1Inquiry view;

    public InquiryTypePickListener(Setting1Inquiry view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Setting1Inquiry.showKindsDialog(view);
    }
}
