/*
 * Groups a view interface taking a coin count and a verification flag with its presenter
 * interface.
 */
package com.sm1.EverySing.lib.donation;

public interface DonationContract {
    interface DonationView {
        void setMyCoin(int myCoin);
        void isVerifiedUser(boolean isVerified);
    }

    interface DonationPresenter {
        void getMyCoin();
    }
}
