/*
 * Loading callback that ends a club talk report: on completion it shows the report-confirmation
 * toast and then dismisses the report dialog it was given.
 */
package app.town.feed;

import com.sm1.EverySing.Common.LSA2;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import app.network.callback.LoadingCallback;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.lib.MLContent_Loading;

public class ClubTalkReportCallback extends LoadingCallback
{
    /**
     * Report dialog passed in by TalkReportSubmit; it is closed once the report completes.
     */
    public final DialogBasic dialog;

    public ClubTalkReportCallback(ClubTalkItemMenuListener.TalkReportSubmit submitListener, DialogBasic dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(boolean result, MLContent_Loading contents)
    {
        JMProject_AndroidApp.toast(LSA2.Common.Comment_Report14.get());
        dialog.dismiss();
    }
}
