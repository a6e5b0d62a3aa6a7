package app.sing.callback;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB00_Singing.SingRecordParent$2$1;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;

/**
 * Handles the result of a record report request. On completion it logs an analytics event, shows a
 * confirmation toast and closes the report dialog. On failure it runs the base failure handling,
 * then closes the dialog. The dialog is reached through the holder's this$1.this$0 chain.
 */
public class RecordInquireCallback extends LoadingCallback {
    public final SingRecordParent$2$1 recordHolder;

    public RecordInquireCallback(SingRecordParent$2$1 recordHolder) {
        super();
        this.recordHolder = recordHolder;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading loading) {
        // The same steps run whichever value success has.
        AnalyticsEvents.logEvent("sing_inquire_complete");
        JMProject_AndroidApp.toast(LSA2.Song.Report9.get());
        recordHolder.this$1.this$0.reportDialog.dismiss();
    }

    @Override
    public void onFailed(LoadingCallback.ErrorType errorType, MLContent_Loading mlContent) {
        super.onFailed(errorType, mlContent);
        recordHolder.this$1.this$0.reportDialog.dismiss();
    }
}
