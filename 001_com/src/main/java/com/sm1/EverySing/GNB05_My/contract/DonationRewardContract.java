/*
 * Defines the two roles of a donation and reward screen: the presenter fetches tambourine figures
 * and page addresses, then pushes them into the view's setters and tab selection.
 */
package com.sm1.EverySing.GNB05_My.contract;

import com.cyrelix.lib.android.ml.MLActivity;

public interface DonationRewardContract {

    interface DonationRewardView {
        MLActivity getMLActivity();

        void setDonationData(int totalTambourine, int exchangableTambourine, int exchangedTambourine, int willExpireTambourine, String donatedWebUrl);
        void setRewardData(String prizeUrl);
        void showTab(int index);
    }

    interface DonationRewardPresenter {
        void destroy();
        void pause();
        void resume();
        void start();
        void getDataFromServer();
    }

}
