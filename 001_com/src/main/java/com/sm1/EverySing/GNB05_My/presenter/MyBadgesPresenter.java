/*
 * Fetches a user's badge data and reports each result to a LoadingCallback with the shared
 * loadingContent. loadHighLowCount sends a high/low count request and stores the two counts.
 * BadgeListResultListener stores the two badge lists from a list reply. Both report a server
 * failure as NO_DATA and leave the previous values in place, so fields should be read inside
 * onComplete.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_BadgeType;
import com.cyrerio.everysing.server.message.JMM_User_Badge_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Badge_HighLow_Get;
import com.cyrerio.everysing.server.structure.SNBadge;

import app.network.callback.LoadingCallback;

public class MyBadgesPresenter {

    public JMM_User_Badge_Get_List badgeListRequest = null;
    public JMM_User_Badge_HighLow_Get badgeHighLowRequest = null;

    /**
     * Empty until a list reply succeeds, then replaced by the reply's vectors.
     */
    public JMVector<SNBadge> battleBadges = new JMVector<>();
    public JMVector<SNBadge> rewardBadges = new JMVector<>();
    /**
     * Both counts stay 0 until a high/low reply succeeds.
     */
    public int highCount = 0;
    public int lowCount = 0;

    public MLContent_Loading loadingContent = null;

    public MyBadgesPresenter(MLContent_Loading loadingContent) {
        this.loadingContent = loadingContent;
    }

    public void loadHighLowCount(long artistUUID, E_BadgeType type, int step, int count, LoadingCallback callback) {
        // With the network off, NO request is built and the callback fires at once with
        // NETWORK_DISABLE.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, loadingContent);
            return;
        }
        badgeHighLowRequest = new JMM_User_Badge_HighLow_Get();
        // Parameters depend on the enum constant's name: if it contains "Battle" (case-sensitive),
        // artistUUID and count are sent and step is not; for any other type only step is sent.
        if (type.name().contains("Battle")) {
            badgeHighLowRequest.Call_ArtistUUID = artistUUID;
            badgeHighLowRequest.Call_Count = count;
        } else {
            badgeHighLowRequest.Call_Step = step;
        }
        badgeHighLowRequest.Call_BadgeType = type;
        Tool_App.createJMMSender(badgeHighLowRequest)
                .setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM target) {
                        JMM_User_Badge_HighLow_Get jmm = (JMM_User_Badge_HighLow_Get) target;
                        if (jmm.isSuccess()) {
                            highCount = jmm.Reply_Count_High;
                            lowCount = jmm.Reply_Count_Low;
                            callback.onComplete(false, loadingContent);
                        } else {
                            // On failure highCount and lowCount keep their previous values.
                            callback.onFailed(LoadingCallback.ErrorType.NO_DATA, loadingContent);
                        }
                    }
                }).start();
    }

    public static class BadgeListResultListener implements OnJMMResultListener {
        public final MyBadgesPresenter presenter;
        public final LoadingCallback callback;

        public BadgeListResultListener(MyBadgesPresenter presenter, LoadingCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onResult(JMM target) {
            JMM_User_Badge_Get_List jmm = (JMM_User_Badge_Get_List) target;
            if (jmm.isSuccess()) {
                // Both lists are taken from the same reply, so after success they always come from
                // one response.
                presenter.battleBadges = jmm.Reply_List_BattleBadges;
                presenter.rewardBadges = jmm.Reply_List_RewardBadges;
                callback.onComplete(false, presenter.loadingContent);
            } else {
                callback.onFailed(LoadingCallback.ErrorType.NO_DATA, presenter.loadingContent);
            }
        }
    }
}
