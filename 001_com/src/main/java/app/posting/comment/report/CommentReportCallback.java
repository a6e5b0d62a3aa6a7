/*
 * Reacts to the end of a comment-report request. On success it logs one analytics event tagged
 * with the posting's UUID and a label chosen by matching the reason the user picked, then shows a
 * confirmation toast and closes the report dialog. On failure it runs the base failure handling
 * and still closes the dialog. The timeline item supplies both the chosen reason and the posting,
 * and the dialog is dismissed on both paths.
 */
package app.posting.comment.report;

import com.sm1.EverySing.Common.LSA2;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewitemPostingCommentTimeline$3;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;

public class CommentReportCallback extends LoadingCallback {

    /**
     * Source of the selected report reason and of the posting UUID sent with the analytics event.
     */
    public final ListViewitemPostingCommentTimeline$3 timelineItem;
    public final DialogBasic dialog;

    public CommentReportCallback(ListViewitemPostingCommentTimeline$3 timelineItem, DialogBasic dialog) {
        this.timelineItem = timelineItem;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(boolean result, MLContent_Loading loading) {
        // Reasons are tested in order by compareTo returning 0 against each localized label, and
        // the first match wins; a reason that matches none logs nothing but still gets the toast
        // and the dismissal below.
        if (timelineItem.reportOptions.selectedReason.compareTo( LSA2.Common.Comment_Report3.get()) == 0) {
            AnalyticsEvents.logEventWithTwoParams("posting_cmt_report", String.valueOf(timelineItem.commentTimeline.aPostingPresenter.userPosting.mUserPostingUUID.mUUID), "violence");
        } else if (timelineItem.reportOptions.selectedReason.compareTo( LSA2.Common.Comment_Report4.get()) == 0) {
            AnalyticsEvents.logEventWithTwoParams("posting_cmt_report", String.valueOf(timelineItem.commentTimeline.aPostingPresenter.userPosting.mUserPostingUUID.mUUID), "spam");
        } else if (timelineItem.reportOptions.selectedReason.compareTo( LSA2.Common.Comment_Report5.get()) == 0) {
            AnalyticsEvents.logEventWithTwoParams("posting_cmt_report", String.valueOf(timelineItem.commentTimeline.aPostingPresenter.userPosting.mUserPostingUUID.mUUID), "obscene");
        } else if (timelineItem.reportOptions.selectedReason.compareTo( LSA2.Common.Comment_Report6.get()) == 0) {
            AnalyticsEvents.logEventWithTwoParams("posting_cmt_report", String.valueOf(timelineItem.commentTimeline.aPostingPresenter.userPosting.mUserPostingUUID.mUUID), "kid_abusing");
        } else if (timelineItem.reportOptions.selectedReason.compareTo( LSA2.Common.Comment_Report7.get()) == 0) {
            AnalyticsEvents.logEventWithTwoParams("posting_cmt_report", String.valueOf(timelineItem.commentTimeline.aPostingPresenter.userPosting.mUserPostingUUID.mUUID), "impersonation");
        } else if (timelineItem.reportOptions.selectedReason.compareTo( LSA2.Common.Comment_Report8.get()) == 0) {
            // The Report8 and Report9 labels are both logged under the same "etc" tag.
            AnalyticsEvents.logEventWithTwoParams("posting_cmt_report", String.valueOf(timelineItem.commentTimeline.aPostingPresenter.userPosting.mUserPostingUUID.mUUID), "etc");
        } else if (timelineItem.reportOptions.selectedReason.compareTo( LSA2.Common.Comment_Report9.get()) == 0) {
            AnalyticsEvents.logEventWithTwoParams("posting_cmt_report", String.valueOf(timelineItem.commentTimeline.aPostingPresenter.userPosting.mUserPostingUUID.mUUID), "etc");
        }
        JMProject_AndroidApp.toast(LSA2.Common.Comment_Report14.get());
        this.dialog.dismiss();
    }

    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading loading) {
        // Base handling runs first and the dialog is dismissed afterwards, so the dialog does not
        // stay open after a failed report.
        super.onFailed(errorType, loading);
        this.dialog.dismiss();
    }
}
