/*
 * Fetches the Now main screen's information in one request and keeps the parts of the reply: the
 * top banner, magazines, app updates and two user guides. requestMainInfo checks connectivity,
 * builds the request and starts a sender whose MainInfoResult writes the reply back into this
 * presenter. MainInfoResult then reports to the callback. Each request replaces mainInfoMessage,
 * so only the latest one is held.
 */
package app.now.data;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Main_Get_Information_Total_V2;
import com.cyrerio.everysing.server.structure.SNAppUpdate;
import com.cyrerio.everysing.server.structure.SNMagazine;
import com.cyrerio.everysing.server.structure.SNMainBanner;
import com.cyrerio.everysing.server.structure.SNUserGuide;

import app.network.callback.LoadingCallback;

public class NowMainDataPresenter {

    // 메인 정보
    public MLContent_Loading loading = null;
    /**
     * Holds the most recent request message; it is replaced on every call to requestMainInfo.
     */
    public JMM_Main_Get_Information_Total_V2 mainInfoMessage = null;

    public SNMainBanner aTopBanner = null;
    public JMVector<SNMagazine> aSNMagazines = new JMVector<>();
    public JMVector<SNAppUpdate> appUpdates = new JMVector<>();
    public SNUserGuide userGuide = null;

    /**
     * Takes the reply's updated guide, while userGuide takes the new one.
     */
    public SNUserGuide pendingUserGuide = null;

    public NowMainDataPresenter(MLContent_Loading loading) {
        this.loading = loading;
    }

    public void requestMainInfo(LoadingCallback callback) {
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            // Without a network the callback fails at once with NETWORK_DISABLE and no request is
            // built or sent.
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loading);
            return;
        }

        mainInfoMessage = new JMM_Main_Get_Information_Total_V2();
        // Every request made here is flagged as first and carries the current user's UUID.
        mainInfoMessage.Call_IsFirst = true;
        mainInfoMessage.Call_UserUUID = Manager_User.getUserUUID();

        Tool_App.createJMMSender(mainInfoMessage).setResultListener(new MainInfoResult(this, callback)).start();
    }

    /**
     * Reply to the main-info request: on success the banner, magazines, app updates and the new and
     * updated user guides replace the held ones.
     */
    public static class MainInfoResult implements OnJMMResultListener {
        public final NowMainDataPresenter presenter;
        public final LoadingCallback callback;

        public MainInfoResult(NowMainDataPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM jmm) {
            JMM_Main_Get_Information_Total_V2 reply = (JMM_Main_Get_Information_Total_V2) jmm;
            // Any nonzero result code is reported as NO_DATA, and the fields held from an earlier
            // reply stay as they were.
            if (reply.Reply_ZZ_ResultCode != 0) {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loading);
                return;
            }
            presenter.aTopBanner = reply.Reply_MainBanner;
            presenter.aSNMagazines = reply.Reply_List_Magazines;
            presenter.appUpdates = reply.Reply_List_AppUpdates;
            presenter.userGuide = reply.Reply_UserGuide_New;
            presenter.pendingUserGuide = reply.Reply_UserGuide_Update;
            // False is passed in the slot where the song page result passes whether more pages
            // follow.
            callback.onComplete(false, presenter.loading);
        }
    }
}
