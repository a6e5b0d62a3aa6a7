package app.singing.eval;

import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain$7$1$2;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Singing;

import app.network.callback.LoadingCallback;

/**
 * Continues the start flow once loading ends. The ok flag is ignored.
 */
public class DismissOnCompleteCallback extends LoadingCallback {
    public final SingOptionMain$7$1$2 host;

    public DismissOnCompleteCallback(SingOptionMain$7$1$2 host) {
        this.host = host;
    }

    @Override
    public void onComplete(boolean ok, MLContent_Loading contentLoading) {
        // Dismisses first, then sets both reservation flags before the start call rather than
        // after it.
        host.val$a.dismiss();
        Manager_Singing.isReserving = true;
        Manager_Singing.reserveAfterLogin = false;
        SingOptionMain.onStartButtonClicked(host.this$2.this$1.this$0);
    }
}
