/*
 * Runs after the server confirms a click on a notification history entry and opens the screen that
 * entry points to. The target is chosen from the entry's type by ordinal: a posting, the user's
 * own channel, a club, ClubManageRequest's page, MyChannelBadgeMain, a lucky draw deep link, a
 * free deep link, or a toast. Type 5 first sends a secret share check whose reply is handled by
 * SecretShareCheckListener. A failed click reply only toasts the server message when present.
 */
package com.sm1.EverySing.GNB04_Town.presenter;

import com.sm1.EverySing.Common.LSA2;
import android.widget.Toast;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB04_Town.ClubMain;
import com.sm1.EverySing.GNB04_Town.ClubManageRequest;
import com.sm1.EverySing.GNB04_Town.view.AlarmActivity;
import com.sm1.EverySing.GNB05_My.MyChannelBadgeMain;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_PageType;
import com.cyrerio.everysing.server.message.JMM_Notification_History_Click;
import com.cyrerio.everysing.server.message.JMM_UserPosting_SecretShare_Check;
import com.cyrerio.everysing.server.structure.SNNotificationHistory;

import com.sm1.EverySing.lib.RunDeepLinkAndPush;
import app.core.ContentStack;

public class NotificationClickListener implements OnJMMResultListener {
    /**
     * The clicked entry; its fields supply the UUIDs, URLs and message used by each case.
     */
    public final SNNotificationHistory history;
    public final AlarmActivityPresenter presenter;

    public NotificationClickListener(AlarmActivityPresenter presenter, SNNotificationHistory history) {
        this.presenter = presenter;
        this.history = history;
    }

    @Override
    public void onResult(final JMM jmm) {
        JMM_Notification_History_Click get = ((JMM_Notification_History_Click) jmm);
        if (get.Reply_ZZ_ResultCode == 0) {
            AlarmActivity activity = (AlarmActivity) presenter.view;
            // Cases follow the ordinal of the notification history type
            switch (history.mNotificationHistoryType.ordinal()) {
                // Because the cases use ordinals, adding or reordering constants of the history
                // type enum changes which branch runs; ordinal 11 and any value above 14 fall to
                // default and do nothing.
                case 0:
                case 1:
                case 3:
                case 4:
                case 6:
                case 10:
                    PostingParent.openPostingByUUID(history.mUserPostingUUID, true);
                    break;
                case 2:
                    // Opens the channel of the signed-in user, not the channel of the entry's
                    // sender.
                    UserChannelParent.openUserChannel(Manager_User.getUserUUID(), true);
                    break;
                case 5: {
                    // When offline, this case only toasts and sends no check.
                    AlarmActivityPresenter clickPresenter = (AlarmActivityPresenter) activity.presenter;
                    if (!JMProject_AndroidApp.isNetworkAvailable()) {
                        JMProject_AndroidApp.toast(LSA2.Common.Loading2.get());
                        break;
                    }
                    JMM_UserPosting_SecretShare_Check check = new JMM_UserPosting_SecretShare_Check();
                    check.Call_UserPostingUUID = history.mUserPostingUUID;
                    // The check carries the posting and the sending user; SecretShareCheckListener
                    // decides from its reply whether to open the posting.
                    check.Call_User_From = history.mUserUUID_From;
                    Tool_App.createJMMSender(check).setResultListener(new SecretShareCheckListener(clickPresenter)).start();
                    break;
                }
                case 7:
                    ClubMain.openClub(history.mClubUUID, false);
                    break;
                case 8:
                    ClubManageRequest.openRequestPage(true);
                    break;
                case 9:
                    // Needs the user data to be loaded, because the nickname is read from it.
                    ContentStack.openContent(new MyChannelBadgeMain(Manager_User.getUserUUID(), Manager_User.userData.mUser.mNickName));
                    break;
                case 12:
                    // When the lucky draw was used, the deep link runs with its user UUID and URL;
                    // otherwise a localized toast is shown instead.
                    if (history.mIsLuckydrawUsed) {
                        RunDeepLinkAndPush.runDeepLink(E_PageType.Luckydraw, history.mLuckydrawUserUUID, history.mLuckydrawURL);
                        break;
                    }
                    Toast.makeText(activity.context, LSA2.Contest.More11.get(), Toast.LENGTH_SHORT).show();
                    break;
                case 13: {
                    String deepLinkURL = history.mDeepLinkURL;
                    // A null or empty deep link URL is ignored without any message.
                    if (deepLinkURL != null && !deepLinkURL.isEmpty()) {
                        RunDeepLinkAndPush.runDeepLink(deepLinkURL);
                    }
                    break;
                }
                case 14: {
                    String toastMessage = history.mToastMessage;
                    // A null or empty toast message likewise shows nothing.
                    if (toastMessage != null && !toastMessage.isEmpty()) {
                        JMProject_AndroidApp.toast(toastMessage);
                    }
                    break;
                }
                default:
                    break;
            }
        } else {
            if (get.Reply_ZZ_ResultMessage != null && !get.Reply_ZZ_ResultMessage.isEmpty()) {
                JMProject_AndroidApp.toast(get.Reply_ZZ_ResultMessage);
            }
        }
    }
}
