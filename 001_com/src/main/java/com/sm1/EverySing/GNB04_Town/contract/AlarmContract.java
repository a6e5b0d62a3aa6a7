/*
 * Pairs a view interface with a presenter interface for a notification and donation screen. The
 * presenter side exposes requests for history and donation lists, single-item details, a reply
 * message and a secret-posting check. The view side exposes the callbacks that receive those lists
 * with a more-data flag, details, progress visibility, network errors, popup dismissal and the
 * secret-posting result.
 */
package com.sm1.EverySing.GNB04_Town.contract;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNDonationMessage;
import com.cyrerio.everysing.server.structure.SNNotificationHistory;

public interface AlarmContract
{

    interface AlarmView
    {
        void setVisibleProgressBar(boolean isVisible);

        void showNetworkErrorView();

        void dismissPopup(boolean isSlide);

        void setNotiHistoryData(JMVector<SNNotificationHistory> pDatas, boolean pHasMore);

        void setDonateData(JMVector<SNDonationMessage> pDatas, boolean pHasMore);

        void setNotiDetail(SNNotificationHistory pData);

        void setDonateDetail(SNDonationMessage pData, boolean pIsSender);

        void goSecretPosting(boolean pShow, long pPostingUUID);

    }

    interface AlarmPresenter
    {
        void start();

        void getNotiHistoryList(boolean pIsRefresh);

        void getDonateList(boolean pIsRefresh);

        void getNotiDetail(SNNotificationHistory pHistory);

        void getDonateDetail(SNDonationMessage pMessage);

        void sendReplyMsg(long pReceiver);

        void checkSecretPosting(long pPostingUUID, long pUserFrom);

    }
}
