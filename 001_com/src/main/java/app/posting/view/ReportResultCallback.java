/*
 * Runs when a posting report request finishes. It matches the reason selected in the report dialog
 * against the localized report reason strings and logs a posting_report event with the current
 * posting UUID and a fixed English label. It then shows a confirmation toast and closes the
 * dialog.
 */
package app.posting.view;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_Posting.dialog.DialogReportPosting;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;

public class ReportResultCallback extends LoadingCallback {

    private final DialogReportPosting dialog;

    public ReportResultCallback(DialogReportPosting dialog){
        super();
        this.dialog = dialog;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading cmLoadingMLC){
        // Log the report reason chosen in the dialog
        if(this.dialog.selectedReason.compareTo(LSA2.Common.Comment_Report3.get()) == 0 ) {
            // The UUID comes from the static field on PostingParent, not from the dialog.
            AnalyticsEvents.logEventWithTwoParams("posting_report", String.valueOf(PostingParent.postingUUID), "violence");
        }else if(this.dialog.selectedReason.compareTo(LSA2.Common.Comment_Report4.get()) == 0 ) {
            AnalyticsEvents.logEventWithTwoParams("posting_report", String.valueOf(PostingParent.postingUUID), "spam");
        }else if(this.dialog.selectedReason.compareTo(LSA2.Common.Comment_Report5.get()) == 0 ) {
            AnalyticsEvents.logEventWithTwoParams("posting_report", String.valueOf(PostingParent.postingUUID), "obscene");
        }else if(this.dialog.selectedReason.compareTo(LSA2.Common.Comment_Report6.get()) == 0 ) {
            AnalyticsEvents.logEventWithTwoParams("posting_report", String.valueOf(PostingParent.postingUUID), "kid_abusing");
        }else if(this.dialog.selectedReason.compareTo(LSA2.Common.Comment_Report7.get()) == 0 ) {
            AnalyticsEvents.logEventWithTwoParams("posting_report", String.valueOf(PostingParent.postingUUID), "impersonation");
        }else if(this.dialog.selectedReason.compareTo(LSA2.Common.Comment_Report8.get()) == 0 ) {
            AnalyticsEvents.logEventWithTwoParams("posting_report", String.valueOf(PostingParent.postingUUID), "overpost");
        }else if(this.dialog.selectedReason.compareTo(LSA2.Common.Comment_Report9.get()) == 0 ) {
            AnalyticsEvents.logEventWithTwoParams("posting_report", String.valueOf(PostingParent.postingUUID), "etc");
        }

        // The toast and dismissal happen whether or not success is true.
        JMProject_AndroidApp.toast(LSA2.Common.Comment_Report14.get());
        this.dialog.dismiss();
    }
}
