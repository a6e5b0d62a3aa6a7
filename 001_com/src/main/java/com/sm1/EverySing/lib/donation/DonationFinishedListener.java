/*
 * Single-method callback interface that receives one int coin count.
 */
package com.sm1.EverySing.lib.donation;

public interface DonationFinishedListener {
    void onDonationFinished(int coin);
}
