package app.sing;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB00_Singing.SingRecordParent;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;

import app.network.callback.LoadingCallback;

/**
 * Result of a song report sent from the singing screen: a completed report is acknowledged with a
 * toast and the report dialog closes. Failures keep the dialog open for another try.
 */
public class ReportLoadingCallback extends LoadingCallback {
    public final SingRecordParent parent;

    public ReportLoadingCallback(SingRecordParent parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(boolean bIsRefresh, MLContent_Loading l) {
        JMProject_AndroidApp.toast(LSA2.Common.Comment_Report14.get());
        if (parent.reportDialog != null)
            parent.reportDialog.dismiss();
    }
}
